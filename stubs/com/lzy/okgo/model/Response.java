/*
 * Stand-in for OkGo (com.lzy.okgo), written for this project from its callers:
 * service.DownloadService.
 */
package com.lzy.okgo.model;

/**
 * The outcome of a request: a body on success, an exception on error, and the HTTP status code
 * (0 when no response came).
 */
public class Response<T> {

    private final T mBody;
    private final int mCode;
    private final Throwable mException;

    public Response(T body, int code, Throwable exception) {
        mBody = body;
        mCode = code;
        mException = exception;
    }

    @Override
    public String toString() {
        return "Response{code=" + mCode + ", body=" + mBody + ", exception=" + mException + "}";
    }
}
