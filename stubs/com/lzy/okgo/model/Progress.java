/*
 * Stand-in for OkGo (com.lzy.okgo), written for this project from its callers:
 * service.DownloadService.
 */
package com.lzy.okgo.model;

/**
 * How far a download is. totalSize is -1 while the length is unknown, and fraction is then 0.
 */
public class Progress {

    public String filePath;
    /**
     * currentSize / totalSize, from 0 to 1.
     */
    public float fraction;
    public long currentSize;
    public long totalSize;
}
