package com.minolor.onenote.bean;

import java.io.Serializable;

/**
 * A font of the font list: its display name and file name (path), whether it is chosen and on
 * disk, and the state of its download (the status constants of FontActivity / DownloadService,
 * progress in percent). Serializable, so it can travel as an Intent extra.
 */
public class FontBean implements Serializable {

    private String name;
    private String path;
    private boolean check;
    private boolean exist;
    private int downloadStatus;
    private int progress;

    public FontBean(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public FontBean(String name, String path, boolean check, boolean exist) {
        this.name = name;
        this.path = path;
        this.check = check;
        this.exist = exist;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
