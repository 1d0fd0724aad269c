/*
 * Drives PermissionHelper against Robolectric's shadow permission state for RECORD_AUDIO and
 * appends each callback to one string, so a test checks the order of callbacks by comparing that
 * string. request builds a helper for a fresh request with request code 7 and a chosen
 * force-accepting setting. result feeds a permission result back as if the system dialog had
 * answered.
 */
package com.bravinix.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.bravinix.permission.callback.PermissionDetailCallback;
import com.minolor.onenote.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PermissionHelperTest extends AppTestCase {

    private static final String AUDIO = PermissionModel.RECORD_AUDIO;
    private static final String[] PERMS = {AUDIO};
    private final StringBuilder log = new StringBuilder();
    /**
     * One activity per test instance. shadowOf(activity) exposes the last permission request it
     * sent.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private PermissionHelper request(boolean force) {
        PermissionHelper helper = PermissionHelper.getInstance().with(activity).setPermissions(AUDIO)
                .setRequestCode(7).setForceAccepting(force).setPermissonCallback(new PermissionDetailCallback() {
                    public void onPermissionGranted() { log.append("granted "); }
                    public void onPermissionReject() { log.append("reject "); }
                    public void onPermissionExplained(String[] p) { log.append("explain").append(Arrays.toString(p)).append(' '); }
                });
        helper.requestPermissions();
        return helper;
    }

    /**
     * Always reports against PERMS, so only the request code and the result array vary.
     */
    private static void result(PermissionHelper helper, int code, int... results) {
        helper.onRequestPermissionsResult(code, PERMS, results);
    }

    @Test
    public void grantedAndDeniedReachTheCallbackWithoutLogging() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AUDIO);
        request(false);
        // With the permission already granted, the callback fires, nothing is logged and no
        // request reaches the activity.
        assertTrue(ShadowLog.getLogsForTag(PermissionHelper.TAG).isEmpty());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(AUDIO);
        PermissionHelper helper = request(false);
        assertArrayEquals(PERMS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Traced against the expected log: the first granted came from the already-granted
        // request, code 8 adds nothing, a denied result and an empty result array each add reject,
        // and a granted result adds granted.
        result(helper, 8, PackageManager.PERMISSION_GRANTED);
        result(helper, 7, PackageManager.PERMISSION_DENIED);
        result(helper, 7);
        result(helper, 7, PackageManager.PERMISSION_GRANTED);
        assertEquals("granted reject reject granted ", log.toString());
    }

    @Test
    public void rationaleIsExplainedAndForceAcceptingAsksAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(AUDIO);
        // With the rationale flag set, the helper calls onPermissionExplained with the permissions
        // instead of asking the activity, so no request is recorded yet.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(AUDIO, true);
        PermissionHelper helper = request(true);
        assertEquals("explain[android.permission.RECORD_AUDIO] ", log.toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // With force accepting on, a denial re-sends the request instead of calling reject. After
        // it is turned off, the next denial reports reject.
        result(helper, 7, PackageManager.PERMISSION_DENIED);
        assertArrayEquals(PERMS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        helper.setForceAccepting(false);
        result(helper, 7, PackageManager.PERMISSION_DENIED);
        assertEquals("explain[android.permission.RECORD_AUDIO] reject ", log.toString());
    }
}
