/*
 * Builds paths in the app's private font directory and lists or measures the font files there.
 * Each path is a plain string join of getFilesDir, C.FONT_PATH and a file name with no separator
 * added, so the separators have to come from C.FONT_PATH. DownloadService saves downloaded fonts
 * to the same directory.
 */
package com.minolor.onenote.util;

import android.content.Context;

import com.minolor.onenote.constant.C;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;

public class FileUtil {


    /**
     * Gives the same result as createFontPath.
     */
    public static String getFontPath(Context con, String fontName) {
        StringBuffer sb = new StringBuffer(getFontDir(con));
        sb.append(fontName);
        return sb.toString();
    }

    public static String createFontPath(Context con, String fontName) {
        StringBuffer sb = new StringBuffer(getFontDir(con));
        sb.append(fontName);
        return sb.toString();
    }

    public static String getFontDir(Context con) {
        StringBuffer sb = new StringBuffer(String.valueOf(con.getFilesDir()));
        sb.append(C.FONT_PATH);
        return sb.toString();
    }

    /**
     * Creates the directory first so an absent folder yields an empty list; File.list still
     * returns null if the path is not a directory or cannot be read.
     */
    public static String[] getFontFiles(Context context) {
        File fontDir = new File(getFontDir(context));
        if (!fontDir.exists()) {
            fontDir.mkdirs();
        }
        return fontDir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String fileName) {
                // The match is case-sensitive, so a file named A.TTF is left out.
                String suffix = ".ttf"; //过滤文件字尾
                return fileName.endsWith(suffix);
            }
        });
    }

    public static long getFileSize(Context context,String fontName){
        return getFileSize(new File(getFontPath(context,fontName)));
    }


    /**
     * 获取指定文件大小
     *
     * @param file
     * @return 文件大小，文件不存在或读取失败时为0
     */
    public static long getFileSize(File file) {
        // Stays 0 for a null file, a missing file or an IOException.
        long size = 0;
        try {
            if (file != null && file.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(file);
                size = fis.available();
                fis.close();
            }
        } catch (IOException e) {
        }
        return size;
    }
}
