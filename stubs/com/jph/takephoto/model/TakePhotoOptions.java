/*
 * Stand-in for TakePhoto (com.jph.takephoto), written for this project from its callers:
 * util.TakePhotoUtils.
 */
package com.jph.takephoto.model;

/**
 * Gallery and correction choices; the stand-in keeps but does not apply them.
 */
public class TakePhotoOptions {

    private boolean mWithOwnGallery;
    private boolean mCorrectImage;

    private TakePhotoOptions() {
    }

    public static class Builder {

        private final TakePhotoOptions mOptions = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            mOptions.mWithOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            mOptions.mCorrectImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return mOptions;
        }
    }
}
