/*
 * Writes Android log messages under the permission helper's tag, but only while the helper
 * singleton reports debug mode. Each message is prefixed with the calling file and method, read
 * from the current thread's stack.
 */
package com.bravinix.permission.util;

import android.util.Log;

import com.bravinix.permission.PermissionHelper;

/**
 * 日志工具
 *
 */
public class LogUtil {

    final static String TAG = PermissionHelper.TAG;

    public static void e(String error) {
        if (PermissionHelper.getInstance().isDebug()) {
            Log.e(TAG, buildLogMsg(error));
        }
    }

    public static void w(String warn) {
        if (PermissionHelper.getInstance().isDebug()) {
            Log.w(TAG, buildLogMsg(warn));
        }
    }

    public static void i(String info) {
        if (PermissionHelper.getInstance().isDebug()) {
            Log.i(TAG, buildLogMsg(info));
        }
    }

    public static void d(String debug) {
        if (PermissionHelper.getInstance().isDebug()) {
            Log.d(TAG, buildLogMsg(debug));
        }
    }

    public static void v(String verbose) {
        if (PermissionHelper.getInstance().isDebug()) {
            Log.v(TAG, buildLogMsg(verbose));
        }
    }

    /**
     * The fixed stack depth assumes a call through one of the level wrappers above, so calling
     * this directly points the prefix at the wrong frame.
     */
    public static String buildLogMsg(String message) {
        // 调用栈第 4 层为调用日志方法的位置
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];
        // A caller in MainActivity.java, method onCreate, logging "ok" gives
        // "[MainActivity::onCreate]ok".
        return "[" + ste.getFileName().replace(".java", "") + "::" + ste.getMethodName() + "]" + message;
    }

}
