/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * activity.NoteNewActivity.
 */
package com.iflytek.cloud;

/**
 * An error of the speech engines; the stand-in raises none.
 */
public class SpeechError extends Exception {

    private static final long serialVersionUID = 1L;
}
