/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * iflysdk.AIUIUtils.
 */
package com.iflytek.aiui;

import android.content.Context;

/**
 * The semantic-understanding agent. There is no semantic service here: messages are taken and no
 * event is sent.
 */
public class AIUIAgent {

    public static AIUIAgent createAgent(Context context, String params, AIUIListener listener) {
        return new AIUIAgent();
    }

    public void sendMessage(AIUIMessage message) {
    }

    public void destroy() {
    }
}
