/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * iflysdk.AIUIUtils (through AIUIListener).
 */
package com.iflytek.aiui;

/**
 * What an AIUIAgent would tell its listener; the stand-in sends none.
 */
public class AIUIEvent {
}
