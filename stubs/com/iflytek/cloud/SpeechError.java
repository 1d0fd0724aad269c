/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * activity.NoteNewActivity.
 */
package com.iflytek.cloud;

/**
 * An error of the speech engines, with a numeric code.
 */
public class SpeechError extends Exception {

    private static final long serialVersionUID = 1L;

    private final int mErrorCode;

    public SpeechError(int code, String description) {
        super(description);
        mErrorCode = code;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
