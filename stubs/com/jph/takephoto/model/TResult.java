/*
 * Stand-in for TakePhoto (com.jph.takephoto), written for this project from its callers:
 * fragment.MyFragment.
 */
package com.jph.takephoto.model;

/**
 * The outcome of a pick.
 */
public class TResult {

    private final TImage mImage;

    public TResult(TImage image) {
        mImage = image;
    }

    public TImage getImage() {
        return mImage;
    }
}
