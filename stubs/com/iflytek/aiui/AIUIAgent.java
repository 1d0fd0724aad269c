/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * iflysdk.AIUIUtils.
 */
package com.iflytek.aiui;

import android.content.Context;

/**
 * The semantic-understanding agent. There is no cloud here: each message is answered at once by an
 * event with the message's msgType as eventType, its params as info and its data as data, so
 * callers can see what was sent. After destroy() no events come.
 */
public class AIUIAgent {

    private AIUIListener mListener;

    private AIUIAgent(AIUIListener listener) {
        mListener = listener;
    }

    public static AIUIAgent createAgent(Context context, String params, AIUIListener listener) {
        return new AIUIAgent(listener);
    }

    public void sendMessage(AIUIMessage message) {
        if (mListener != null) {
            mListener.onEvent(new AIUIEvent(message.msgType, message.params, message.data));
        }
    }

    public void destroy() {
        mListener = null;
    }
}
