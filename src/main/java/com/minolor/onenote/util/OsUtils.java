package com.minolor.onenote.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class OsUtils {

    /**
     * @return the app's versionName, or "" if the package cannot be found
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
