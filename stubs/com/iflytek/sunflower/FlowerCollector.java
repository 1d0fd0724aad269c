/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * iflysdk.SpeechUtils and iflysdk.ToVoiceUtils.
 */
package com.iflytek.sunflower;

import android.content.Context;

/**
 * Usage statistics; there is nothing to send them to, so events are dropped.
 */
public class FlowerCollector {

    public static void onEvent(Context context, String eventId) {
    }
}
