/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * iflysdk.AIUIUtils.
 */
package com.iflytek.aiui;

/**
 * A command sent to an AIUIAgent.
 */
public class AIUIMessage {

    public AIUIMessage(int msgType, int arg1, int arg2, String params, byte[] data) {
    }
}
