/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * iflysdk.AIUIUtils (through AIUIListener).
 */
package com.iflytek.aiui;

/**
 * What an AIUIAgent tells its listener.
 */
public class AIUIEvent {

    public int eventType;
    public String info;
    public byte[] data;

    public AIUIEvent(int eventType, String info, byte[] data) {
        this.eventType = eventType;
        this.info = info;
        this.data = data;
    }
}
