/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * iflysdk.ToVoiceUtils.
 */
package com.iflytek.cloud;

/**
 * Hears a SpeechSynthesizer; error is null when speaking completed well.
 */
public interface SynthesizerListener {

    void onSpeakBegin();

    void onCompleted(SpeechError error);
}
