/*
 * Stand-in for TakePhoto (com.jph.takephoto), written for this project from its callers:
 * util.TakePhotoUtils.
 */
package com.jph.takephoto.compress;

/**
 * How a picture would be compressed; the stand-in keeps but does not apply it.
 */
public class CompressConfig {

    private int mMaxSize;
    private int mMaxPixel;
    private boolean mEnableReserveRaw;

    private CompressConfig() {
    }

    /**
     * Whether the uncompressed file is kept.
     */
    public void enableReserveRaw(boolean enableReserveRaw) {
        mEnableReserveRaw = enableReserveRaw;
    }

    public static class Builder {

        private final CompressConfig mConfig = new CompressConfig();

        /**
         * Largest size in bytes.
         */
        public Builder setMaxSize(int maxSize) {
            mConfig.mMaxSize = maxSize;
            return this;
        }

        /**
         * Largest length in pixels of the longer side.
         */
        public Builder setMaxPixel(int maxPixel) {
            mConfig.mMaxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            mConfig.mEnableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            return mConfig;
        }
    }
}
