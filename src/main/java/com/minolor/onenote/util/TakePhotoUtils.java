/*
 * Starts a TakePhoto camera capture or gallery pick with cropping, saving the result as a
 * timestamped JPEG under onediary/header/image on external storage. startTakePhoto sets the
 * compression and TakePhoto options on the given instance, then calls the pick method.
 */
package com.minolor.onenote.util;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;

public class TakePhotoUtils {

    /**
     * 启动相机/图库
     * @param isCapture true=相机拍照 false=图库
     */
    public static void startTakePhoto(TakePhoto takePhoto,boolean isCapture) {
        // The name is made unique by the current time in milliseconds, e.g. millis 123456 gives
        // onediary_123456.jpg.
        File file = new File(Environment.getExternalStorageDirectory(), "/onediary/header/image/" + "onediary_" + System.currentTimeMillis() + ".jpg");
        // Creates any missing folders on the way to the image file.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        // false takes the branch that calls onEnableCompress with a null config.
        configCompress(takePhoto,false);//暂不压缩处理
        // false takes the setCorrectImage(true) branch.
        configTakePhotoOption(takePhoto,false);//true:使用自带相册 false使用系统相册
        if (isCapture) { //true=相机拍照 false=图库
            // Cropping options are always built here, since getCropOptions is passed true.
            takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions(true));
        } else {
            takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions(true));
        }

    }

    private static void configTakePhotoOption(TakePhoto takePhoto, boolean isCrop) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();

        if (isCrop) {
            builder.setWithOwnGallery(true);//使用自带相册
        } else {
            builder.setCorrectImage(true);
        }
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 压缩
     */
    private static void configCompress(TakePhoto takePhoto, boolean isNeed) {
        if (!isNeed) {
            takePhoto.onEnableCompress(null, false);
        } else {
            // 50 * 1024 = 51200 is the size limit; the pixel limit is the larger of width and
            // height, 144 here.
            int maxSize = 50 * 1024;
            int width = 144;
            int height = 144;
            boolean showProgressBar = true;
            boolean enableRawFile = false;
            CompressConfig compressConfig;
            compressConfig = new CompressConfig.Builder().setMaxSize(maxSize)
                    .setMaxPixel(width >= height ? width : height)
                    .enableReserveRaw(enableRawFile)
                    .create();
            compressConfig.enableReserveRaw(enableRawFile);
            takePhoto.onEnableCompress(compressConfig, showProgressBar);
        }
    }



    private static CropOptions getCropOptions(boolean isNeed) {
        // Null when no crop is wanted.
        if (!isNeed) return null;
        CropOptions.Builder builder = new CropOptions.Builder();
        // An aspect of 400:400 is square, and the output is 200 by 200.
        builder.setAspectX(400).setAspectY(400).setOutputX(200).setOutputY(200).setWithOwnCrop(false);
        return builder.create();
    }


}
