/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * app.App.
 */
package com.iflytek.cloud;

import android.content.Context;

/**
 * Holds the app-wide SDK set-up. There is no cloud here: the parameters are only kept.
 */
public class SpeechUtility {

    private static SpeechUtility sUtility;
    private final String mParams;

    private SpeechUtility(String params) {
        mParams = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        sUtility = new SpeechUtility(params);
        return sUtility;
    }
}
