/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * iflysdk.AIUIUtils.
 */
package com.iflytek.aiui;

/**
 * Hears the events of an AIUIAgent.
 */
public interface AIUIListener {
    void onEvent(AIUIEvent event);
}
