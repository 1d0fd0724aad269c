/*
 * Maps the 16 Theme values to style resources and applies one to an activity, and reads the saved
 * theme number back from SPHelper as a Theme. Valid numbers are 0 to 15; a stored number outside
 * that range, or none, comes back as THEME01. changeTheme only calls setTheme, which Android
 * applies to views inflated afterwards, so it has to run before the activity sets its content
 * view.
 */
package com.minolor.onenote.util;

import android.app.Activity;

import com.minolor.onenote.R;
import com.minolor.onenote.constant.C;
import com.minolor.onenote.model.helper.SPHelper;

public class ThemeUtil {

    public static void changeTheme(Activity activity, Theme theme) {
        // A null activity is ignored.
        if (activity != null) {
            // Each Theme constant has its own case, so this initial value matters only when no
            // case matches.
            int style = R.style.Theme001;
            switch (theme) {
                case THEME01:
                    style = R.style.Theme001;
                    break;
                case THEME02:
                    style = R.style.Theme002;
                    break;
                case THEME03:
                    style = R.style.Theme003;
                    break;
                case THEME04:
                    style = R.style.Theme004;
                    break;
                case THEME05:
                    style = R.style.Theme005;
                    break;
                case THEME06:
                    style = R.style.Theme006;
                    break;
                case THEME07:
                    style = R.style.Theme007;
                    break;
                case THEME08:
                    style = R.style.Theme008;
                    break;
                case THEME09:
                    style = R.style.Theme009;
                    break;
                case THEME10:
                    style = R.style.Theme010;
                    break;
                case THEME11:
                    style = R.style.Theme011;
                    break;
                case THEME12:
                    style = R.style.Theme012;
                    break;
                case THEME13:
                    style = R.style.Theme013;
                    break;
                case THEME14:
                    style = R.style.Theme014;
                    break;
                case THEME15:
                    style = R.style.Theme015;
                    break;
                case THEME16:
                    style = R.style.Theme016;
                    break;
            }

            activity.setTheme(style);
        }
    }


    /**
     * 通过share preferences获取当前theme
     *
     * @return
     */

    public static Theme getCurrentTheme() {
        // Reads C.SP_THEME, the key SPHelper.setThemeStatus writes. When nothing is stored,
        // THEME01's value 0 is used.
        int value = SPHelper.getInstance().getThemeStatus(C.SP_THEME, Theme.getDefault().getIntValue());
        // e.g. 10 (0x0a) maps to THEME11, while 16 or -1 maps to THEME01.
        return Theme.mapValueToTheme(value);
    }


    /**
     * theme colors
     */
    public static enum Theme {
        THEME01(0x00),
        THEME02(0x01),
        THEME03(0x02),
        THEME04(0x03),
        THEME05(0x04),
        THEME06(0x05),
        THEME07(0x06),
        THEME08(0x07),
        THEME09(0x08),
        THEME10(0x09),
        THEME11(0x0a),
        THEME12(0x0b),
        THEME13(0x0c),
        THEME14(0x0d),
        THEME15(0x0e),
        THEME16(0x0f);
        /**
         * The number stored in preferences for this theme.
         */
        private int mValue;

        private Theme(int iValue) {
            this.mValue = iValue;
        }

        /**
         * Linear search over all 16 constants, falling back to THEME01 when nothing matches.
         */
        public static Theme mapValueToTheme(int value) {
            Theme[] themes = Theme.values();
            for (Theme theme : themes) {

                if (value == theme.getIntValue()) {
                    return theme;
                }
            }
            return THEME01;
        }

        /**
         * Package-private, so code outside this package cannot call it directly.
         */
        static Theme getDefault() {
            return THEME01;
        }

        public int getIntValue() {
            return mValue;
        }
    }


}
