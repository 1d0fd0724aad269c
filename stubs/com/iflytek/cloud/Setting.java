/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * app.App.
 */
package com.iflytek.cloud;

/**
 * SDK settings; the stand-in logs nothing, so the flag is only kept.
 */
public class Setting {

    private static boolean sShowLog = true;

    public static void setShowLog(boolean showLog) {
        sShowLog = showLog;
    }
}
