/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * iflysdk.ToVoiceUtils.
 */
package com.iflytek.cloud;

import android.content.Context;

/**
 * Text to speech. There is no audio here: startSpeaking at once reports that speaking began and
 * completed.
 */
public class SpeechSynthesizer extends SpeechParameters {
    private SpeechSynthesizer() {
    }

    /**
     * A new synthesizer; listener, if not null, is told onInit(0) at once.
     */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            listener.onInit(0);
        }
        return synthesizer;
    }

    /**
     * Returns 0 (success) after telling listener onSpeakBegin() then onCompleted(null).
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) {
            listener.onSpeakBegin();
            listener.onCompleted(null);
        }
        return 0;
    }

    public void stopSpeaking() {
    }

    public void pauseSpeaking() {
    }

    public void resumeSpeaking() {
    }

    public boolean destroy() {
        setParameter("params", null);
        return true;
    }
}
