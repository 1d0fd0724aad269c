/*
 * Stand-in for OkGo (com.lzy.okgo), written for this project from its callers:
 * service.DownloadService.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET request. execute() downloads the body on a background thread with HttpURLConnection
 * (which honours the http.proxyHost / http.proxyPort system properties) into the file a
 * FileCallback names; all callbacks run on the main thread.
 */
public class GetRequest<T> {

    private static final int TIMEOUT_MS = 60 * 1000;
    /**
     * Least time between two progress reports while reading.
     */
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final String mUrl;

    public GetRequest(String url) {
        mUrl = url;
    }

    /**
     * The tag is ignored here, so nothing can cancel this request by it, unlike OkGo, which keeps
     * the tag so requests can later be cancelled by it.
     */
    public GetRequest<T> tag(Object tag) {
        return this;
    }

    /**
     * Only downloadProgress, onSuccess and onError are ever called on the callback here, unlike
     * OkGo, which also calls onStart before the request and onFinish after it.
     */
    public void execute(final FileCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(handler, callback);
            }
        }, "OkGo-" + mUrl).start();
    }

    private void download(Handler handler, final FileCallback callback) {
        File dir = new File(callback.getDestFileDir());
        final File file = new File(dir, callback.getDestFileName());
        int code = 0;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(mUrl).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            code = conn.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
            }
            long length = conn.getContentLengthLong();
            long totalSize = length > 0 ? length : -1;
            dir.mkdirs();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            long currentSize = 0;
            long lastReport = 0;
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    currentSize += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        postProgress(handler, callback, file, currentSize, totalSize);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            postProgress(handler, callback, file, currentSize, totalSize);
            final Response<File> response = new Response<File>(file, code, null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(response);
                }
            });
        } catch (IOException e) {
            file.delete();
            postError(handler, callback, code, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void postProgress(Handler handler, final FileCallback callback, File file,
                              long currentSize, long totalSize) {
        final Progress progress = new Progress();
        progress.filePath = file.getAbsolutePath();
        progress.currentSize = currentSize;
        progress.totalSize = totalSize;
        progress.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.downloadProgress(progress);
            }
        });
    }

    private void postError(Handler handler, final FileCallback callback, int code, Throwable e) {
        final Response<File> response = new Response<File>(null, code, e);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
            }
        });
    }
}
