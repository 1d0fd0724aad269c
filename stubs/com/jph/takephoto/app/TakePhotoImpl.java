/*
 * Stand-in for TakePhoto (com.jph.takephoto), written for this project from its callers:
 * util.TakePhotoUtils and fragment.MyFragment.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * TakePhoto bound to a fragment: starts the system camera (ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT)
 * or the system gallery (ACTION_GET_CONTENT for images) from it. The crop, option and compress
 * settings are kept but not applied.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 0x3101;
    private static final int REQUEST_GALLERY = 0x3102;

    private final Fragment mFragment;
    private final TakeResultListener mListener;
    /**
     * Kept only in memory: the library's TakePhoto can save and restore this Uri through
     * onSaveInstanceState and onCreate, which this stub lacks, so a re-created host loses it and
     * onActivityResult then reports a failure.
     */
    private Uri mOutPutUri;
    private CropOptions mCropOptions;
    private TakePhotoOptions mTakePhotoOptions;
    private CompressConfig mCompressConfig;
    private boolean mShowCompressDialog;

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        mFragment = fragment;
        mListener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mCropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        mFragment.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mCropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        mFragment.startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        mTakePhotoOptions = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        mCompressConfig = config;
        mShowCompressDialog = showCompressDialog;
    }

    /**
     * Handles only the requests this object started. The result names the file of the output
     * Uri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
            return;
        }
        if (mOutPutUri == null) {
            // This object did not start the request (the host was re-created meanwhile).
            mListener.takeFail(null, "no output file was set");
            return;
        }
        File file = new File(mOutPutUri.getPath());
        TResult result = new TResult(new TImage(file.getPath()));
        if (requestCode == REQUEST_GALLERY) {
            try {
                copy(data == null ? null : data.getData(), file);
            } catch (IOException e) {
                file.delete();
                mListener.takeFail(result, "could not copy the picked picture: " + e.getMessage());
                return;
            }
        }
        if (file.exists()) {
            mListener.takeSuccess(result);
        } else {
            mListener.takeFail(result, "no picture at " + file.getPath());
        }
    }

    private void copy(Uri from, File to) throws IOException {
        if (from == null) {
            throw new FileNotFoundException("no picture was picked");
        }
        InputStream in = mFragment.getActivity().getContentResolver().openInputStream(from);
        if (in == null) {
            throw new FileNotFoundException("cannot open " + from);
        }
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
