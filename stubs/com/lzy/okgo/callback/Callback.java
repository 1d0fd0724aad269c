/*
 * Stand-in for OkGo (com.lzy.okgo), written for this project from its callers:
 * service.DownloadService (through FileCallback).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/**
 * Hears how a request goes; every method runs on the main thread.
 */
public interface Callback<T> {

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void downloadProgress(Progress progress);
}
