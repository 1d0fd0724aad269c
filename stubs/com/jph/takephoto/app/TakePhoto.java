/*
 * Stand-in for TakePhoto (com.jph.takephoto), written for this project from its callers:
 * util.TakePhotoUtils and fragment.MyFragment.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

/**
 * Gets a picture from the camera or the gallery into a file.
 */
public interface TakePhoto {

    /**
     * Takes a picture with the camera into outPutUri.
     */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /**
     * Picks a picture from the gallery and copies it into outPutUri.
     */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    void setTakePhotoOptions(TakePhotoOptions options);

    /**
     * config null means no compression.
     */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    /**
     * To be called from the host's onActivityResult.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Hears the outcome of a pick.
     */
    interface TakeResultListener {

        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
