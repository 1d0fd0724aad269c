/*
 * Forwards v, d, i and e messages to android.util.Log only while one static flag is set. The flag
 * is shared by the whole process, so a single setDebugEnable call affects every caller.
 */
package com.minolor.onenote.util;

import android.util.Log;

/**
 * Logs through android.util.Log only while enabled (off until setDebugEnable(true)).
 */
public class LogUtil {

    private static boolean sDebug = false;

    public static void setDebugEnable(boolean enable) {
        sDebug = enable;
    }

    /**
     * While disabled, messages are dropped, not buffered.
     */
    public static void v(String tag, String msg) {
        if (sDebug) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sDebug) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sDebug) {
            Log.e(tag, msg);
        }
    }
}
