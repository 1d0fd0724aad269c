package com.minolor.onenote.iflysdk;

import android.app.Activity;
import android.widget.Toast;

/**
 * Called when the speech component is missing. It only tells the user so; nothing is downloaded
 * or installed.
 */
public class ApkInstaller {

    private Activity mActivity;

    public ApkInstaller(Activity activity) {
        this.mActivity = activity;
    }

    public void install() {
        Toast.makeText(mActivity, "语音组件未安装", Toast.LENGTH_SHORT).show();
    }
}
