/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * activity.NoteNewActivity and iflysdk.JsonParser.
 */
package com.iflytek.cloud;

/**
 * One dictation result as JSON: an "sn" number and the words in ws[].cw[].w.
 */
public class RecognizerResult {

    private final String mJson;

    public RecognizerResult(String json) {
        mJson = json;
    }

    public String getResultString() {
        return mJson;
    }
}
