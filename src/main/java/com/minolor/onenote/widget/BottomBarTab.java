/*
 * Builds a tab view in code: a 24 dp icon above a 12 sp title, centred in a vertical LinearLayout.
 * Its colours follow its selected state. The setSelected override tints the icon with an SRC_IN
 * filter and colours the title the same, so the icon keeps its shape while its pixels take the tab
 * colour.
 */
package com.minolor.onenote.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minolor.onenote.R;

/**
 * One tab of the BottomBar: an icon above a title. Selected, both take the theme's colorPrimary;
 * otherwise R.color.tab_unselect.
 */
public class BottomBarTab extends LinearLayout {

    private ImageView mIcon;
    private TextView mTitle;

    public BottomBarTab(Context context, @DrawableRes int icon, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // Converts 24 dp to pixels at the display density, for example 72 px at a density of 3.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        mIcon = new ImageView(context);
        mIcon.setImageResource(icon);
        addView(mIcon, new LayoutParams(iconSize, iconSize));

        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Has to come after mIcon and mTitle are created, because the override uses both. It sets
        // the starting unselected colour.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? getPrimaryColor()
                : ContextCompat.getColor(getContext(), R.color.tab_unselect);
        mIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        mTitle.setTextColor(color);
    }

    /**
     * Resolves colorPrimary through the context's theme.
     */
    private int getPrimaryColor() {
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        // With references resolved, a colorPrimary that points to a colour resource has a
        // resourceId and is read from that resource. A literal colour has resourceId 0 and keeps
        // its ARGB value in data.
        if (value.resourceId != 0) {
            return ContextCompat.getColor(getContext(), value.resourceId);
        }
        return value.data;
    }
}
