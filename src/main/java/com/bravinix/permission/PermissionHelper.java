package com.bravinix.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.bravinix.permission.callback.PermissionCallback;
import com.bravinix.permission.callback.PermissionDetailCallback;
import com.bravinix.permission.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission requests. Set up a request with the chained setters, call
 * requestPermissions(), and forward the activity's onRequestPermissionsResult here. The callback
 * hears onPermissionGranted or onPermissionReject; a PermissionDetailCallback also hears
 * onPermissionExplained when a rationale should be shown first.
 */
public class PermissionHelper {

    public static final String TAG = "PermissionHelper";

    private static PermissionHelper mInstance;

    private boolean debug = false;
    private Activity mActivity;
    private String[] mPermissions = new String[0];
    private int mRequestCode;
    private boolean mForceAccepting;
    private PermissionCallback mCallback;

    private PermissionHelper() {
    }

    public static synchronized PermissionHelper getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionHelper();
        }
        return mInstance;
    }

    public boolean isDebug() {
        return debug;
    }

    public PermissionHelper with(Activity activity) {
        this.mActivity = activity;
        return this;
    }

    public PermissionHelper setPermissions(String... permissions) {
        this.mPermissions = permissions;
        return this;
    }

    public PermissionHelper setRequestCode(int requestCode) {
        this.mRequestCode = requestCode;
        return this;
    }

    /**
     * When true, a denied permission is asked for again as long as the system still lets the app
     * ask.
     */
    public PermissionHelper setForceAccepting(boolean forceAccepting) {
        this.mForceAccepting = forceAccepting;
        return this;
    }

    public PermissionHelper setPermissonCallback(PermissionCallback callback) {
        this.mCallback = callback;
        return this;
    }

    /**
     * Grants at once when every permission is already held. Otherwise a PermissionDetailCallback
     * hears onPermissionExplained if a rationale should be shown, and the request stops there;
     * else the system dialog is asked for the missing permissions.
     */
    public void requestPermissions() {
        String[] denied = getDeniedPermissions(mPermissions);
        if (denied.length == 0) {
            LogUtil.d("all permissions granted");
            if (mCallback != null) {
                mCallback.onPermissionGranted();
            }
            return;
        }
        if (mCallback instanceof PermissionDetailCallback) {
            String[] explained = getRationalePermissions(denied);
            if (explained.length > 0) {
                LogUtil.d("explain permissions " + Arrays.toString(explained));
                ((PermissionDetailCallback) mCallback).onPermissionExplained(explained);
                return;
            }
        }
        LogUtil.d("request permissions " + Arrays.toString(denied));
        ActivityCompat.requestPermissions(mActivity, denied, mRequestCode);
    }

    /**
     * Forward the activity's result here. Results for other request codes are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty result (the request was interrupted) counts as not granted.
        if (denied.isEmpty() && grantResults.length > 0) {
            LogUtil.d("permissions granted " + Arrays.toString(permissions));
            if (mCallback != null) {
                mCallback.onPermissionGranted();
            }
            return;
        }
        String[] deniedArray = denied.toArray(new String[denied.size()]);
        LogUtil.d("permissions denied " + Arrays.toString(deniedArray));
        if (mForceAccepting && getRationalePermissions(deniedArray).length > 0) {
            ActivityCompat.requestPermissions(mActivity, deniedArray, mRequestCode);
            return;
        }
        if (mCallback != null) {
            mCallback.onPermissionReject();
        }
    }

    private String[] getDeniedPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[denied.size()]);
    }

    private String[] getRationalePermissions(String[] permissions) {
        List<String> rationale = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
                rationale.add(permission);
            }
        }
        return rationale.toArray(new String[rationale.size()]);
    }
}
