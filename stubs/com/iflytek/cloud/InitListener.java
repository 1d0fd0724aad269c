/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * iflysdk.SpeechUtils, iflysdk.ToVoiceUtils and activity.NoteNewActivity.
 */
package com.iflytek.cloud;

/**
 * Told when an engine is ready; code 0 means success.
 */
public interface InitListener {
    void onInit(int code);
}
