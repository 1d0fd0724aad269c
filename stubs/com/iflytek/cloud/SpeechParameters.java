/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * the parameter store that SpeechRecognizer and SpeechSynthesizer share.
 */
package com.iflytek.cloud;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the parameters a recognizer or synthesizer was given.
 */
abstract class SpeechParameters {

    private final Map<String, String> mParams = new HashMap<>();

    /**
     * Sets one parameter; key "params" with a null value clears them all, and a null value
     * removes key.
     */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            mParams.clear();
        } else if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
        return true;
    }
}
