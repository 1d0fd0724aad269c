/*
 * Creates AlertDialog builders styled for a theme, either one passed in or the current theme read
 * from preferences through ThemeUtil.
 */
package com.minolor.onenote.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.minolor.onenote.R;

/**
 * dialog  不用自定义布局就可以自己在style里面修改其背景以达到change theme的目的
 */
public class DialogUtil {

    public static AlertDialog.Builder makeDialog(Context mContext, ThemeUtil.Theme theme) {
        AlertDialog.Builder build = null;
        // Only THEME01 has a case, so every theme currently produces a DialogBlue builder.
        int style = R.style.DialogBlue;
        switch (theme) {
            case THEME01:
                style = R.style.DialogBlue;
                break;
        }
        build = new AlertDialog.Builder(mContext, style);
        return build;

    }

    /**
     * 通过share preferences获取当前theme
     *
     * @param mContext
     * @return 构造dialogBuild
     */
    public static AlertDialog.Builder Builder(Context mContext) {
        // Falls back to THEME01 when no theme or an unknown number is stored.
        ThemeUtil.Theme theme = ThemeUtil.getCurrentTheme();
        return makeDialog(mContext, theme);
    }


}
