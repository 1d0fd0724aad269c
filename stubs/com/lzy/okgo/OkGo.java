/*
 * Stand-in for OkGo (com.lzy.okgo), written for this project from its callers: app.App and
 * service.DownloadService.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;

/**
 * Entry point: a singleton to init once, and get() to build a download request.
 */
public class OkGo {

    private static OkGo sInstance;

    private OkGo() {
    }

    public static synchronized OkGo getInstance() {
        if (sInstance == null) {
            sInstance = new OkGo();
        }
        return sInstance;
    }

    public OkGo init(Application app) {
        return this;
    }

    /**
     * A GET request for url; nothing is sent before execute().
     */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<T>(url);
    }
}
