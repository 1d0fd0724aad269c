package com.minolor.onenote.util;

import android.content.Context;

/**
 * Converts between sp and px with the display's scaled density.
 */
public class UIUtil {

    /**
     * For example 16 sp at a scaled density of 3 gives 48 px.
     */
    public static int sp2px(Context context, float spValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * For example 48 px at a scaled density of 3 gives 16 sp.
     */
    public static int px2sp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }
}
