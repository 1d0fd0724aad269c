/*
 * Bottom popup showing the note menu layout, whose voice row gets a caller-supplied click listener
 * and which is shown raised from the bottom edge by a given offset. Everything is built in the
 * constructor, so setOnClickLisener works right after construction.
 */
package com.minolor.onenote.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.minolor.onenote.R;

public class VoiceWindow extends PopupWindow {
    private Activity context;
    private View contentView;
    private LinearLayout voiceLayout;

    public VoiceWindow(Activity context) {
        super(context);
        this.context=context;
        initPopupWindow();
    }

    private void initPopupWindow(){

        View view= LayoutInflater.from(context).inflate(R.layout.note_new_bottom_menu,null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.PopupMenuStyle);

        voiceLayout=view.findViewById(R.id.vioce_ll);
        this.setContentView(view);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * A later call replaces the earlier listener; nothing happens if the layout has no vioce_ll
     * view.
     */
    public void setOnClickLisener(View.OnClickListener lisener){
        if (voiceLayout!=null){
            voiceLayout.setOnClickListener(lisener);
        }
    }

    public void showPopupWindow(View parent,int height){
        // With bottom gravity a positive y lifts the window, and Math.abs makes -300 and 300 both
        // lift it by 300 pixels.
        this.showAtLocation(parent, Gravity.BOTTOM, 0, Math.abs(height));
    }
}
