/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * iflysdk.SpeechUtils.
 */
package com.iflytek.cloud;

import android.content.Context;

/**
 * Dictation without a dialog. There is no microphone here: startListening only tells the listener
 * that speech began, and stopListening that it ended; no words ever come.
 */
public class SpeechRecognizer extends SpeechParameters {
    private RecognizerListener mListener;

    private SpeechRecognizer() {
    }

    /**
     * A new recognizer; listener, if not null, is told onInit(0) at once.
     */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(0);
        }
        return recognizer;
    }

    /**
     * Starts a session and returns 0 (success).
     */
    public int startListening(RecognizerListener listener) {
        mListener = listener;
        if (listener != null) {
            listener.onBeginOfSpeech();
        }
        return 0;
    }

    /**
     * Ends a running session, telling its listener that speech ended.
     */
    public void stopListening() {
        RecognizerListener listener = mListener;
        mListener = null;
        if (listener != null) {
            listener.onEndOfSpeech();
        }
    }

    /**
     * Drops a running session without telling its listener.
     */
    public void cancel() {
        mListener = null;
    }

    public boolean destroy() {
        mListener = null;
        setParameter("params", null);
        return true;
    }
}
