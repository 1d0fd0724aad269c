/*
 * Stand-in for TakePhoto (com.jph.takephoto), written for this project from its callers:
 * fragment.MyFragment.
 */
package com.jph.takephoto.model;

/**
 * A picked picture.
 */
public class TImage {

    private final String mOriginalPath;

    public TImage(String originalPath) {
        mOriginalPath = originalPath;
    }

    /**
     * The path of the picture's file.
     */
    public String getOriginalPath() {
        return mOriginalPath;
    }
}
