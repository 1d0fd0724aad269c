/*
 * Downloads a font file named by a FontBean from C.FONT_BASE_URL into the app's font directory and
 * reports progress by posting that same FontBean on EventBus. onStartCommand takes the bean from
 * the intent and passes it to startDownload. That method first rejects any path that would resolve
 * outside the font directory, then starts an OkGo request. Its callbacks set the exist flag,
 * progress and status on the bean before each post, so subscribers tell events apart by
 * downloadStatus using the constants declared here.
 */
package com.minolor.onenote.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.minolor.onenote.bean.FontBean;
import com.minolor.onenote.constant.C;
import com.minolor.onenote.util.FileUtil;
import com.minolor.onenote.util.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class DownloadService extends Service {
    private static final String TAG = "DownloadService";
    /**
     * Status codes carried in the posted FontBean's downloadStatus.
     */
    public static final int START = 0;
    public static final int DOWNLOAD_SUCESS = 1;
    public static final int DOWNLOADING = 2;
    public static final int DOWNLOAD_PAUSE = 3;
    public static final int DOWNLOAD_FAIL = -1;


    public DownloadService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can be handed a null intent; nothing is downloaded then.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        final FontBean fontBean = (FontBean) intent.getSerializableExtra(C.FONT_DOWNLOAD);
        // The C.FONT_DOWNLOAD extra must be present, because startDownload uses it without a null
        // check.
        startDownload(fontBean);
        return super.onStartCommand(intent, flags, startId);
    }

    public void startDownload(final FontBean fontBean) {
        // The check runs before any network use, and a rejection is posted in the same shape as a
        // network failure: exist false, status DOWNLOAD_FAIL.
        if (!isInFontDir(fontBean.getPath())) {
            LogUtil.e(TAG, "font file download === invalid path:" + fontBean.getPath());
            fontBean.setExist(false);
            fontBean.setDownloadStatus(DOWNLOAD_FAIL);
            EventBus.getDefault().post(fontBean);
            return;
        }
        // The request is tagged with the path so OkGo can find it by that tag, and FileCallback
        // saves the body under the font directory with the path as its file name, e.g. path a.ttf
        // is fetched from C.FONT_BASE_URL + "a.ttf".
        OkGo.<File>get(C.FONT_BASE_URL + fontBean.getPath())
                .tag(fontBean.getPath())
                .execute(new FileCallback(FileUtil.getFontDir(this), fontBean.getPath()) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        LogUtil.i(TAG, "font file download === file:" + response.toString());
                        fontBean.setExist(true);
                        fontBean.setDownloadStatus(DOWNLOAD_SUCESS);
                        EventBus.getDefault().post(fontBean);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        LogUtil.i(TAG, "font file download ==1== progress:" + progress.filePath);
                        LogUtil.i(TAG, "font file download ==1== progress:" + progress.fraction);
                        // Logs the bean's previous percentage, before this callback updates it.
                        LogUtil.i(TAG, "font file download ==2== progress:" + fontBean.getProgress());
                        LogUtil.i(TAG, "font file download ==3== progress:" + progress.currentSize * 100 / progress.totalSize);
                        // fraction runs from 0 to 1 and the cast truncates, e.g. 0.456 becomes 45.
                        fontBean.setProgress((int) (progress.fraction * 100.0f));
                        fontBean.setDownloadStatus(DOWNLOADING);
                        EventBus.getDefault().post(fontBean);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        LogUtil.e(TAG, "font file download === e:" + response.toString());
                        fontBean.setExist(false);
                        fontBean.setDownloadStatus(DOWNLOAD_FAIL);
                        EventBus.getDefault().post(fontBean);
                    }
                });
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing, so a name like ../x.ttf
     * ends up outside dir and fails. The appended separator keeps a sibling folder whose name only
     * starts with the same text from matching, and rejects a name that resolves to dir itself. A
     * null name or an IOException also gives false.
     */
    private boolean isInFontDir(String fileName) {
        if (fileName == null) {
            return false;
        }
        try {
            File dir = new File(FileUtil.getFontDir(this)).getCanonicalFile();
            File file = new File(dir, fileName).getCanonicalFile();
            return file.getPath().startsWith(dir.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it only works when started.
        return null;
    }


}
