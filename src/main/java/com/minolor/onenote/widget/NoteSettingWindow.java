/*
 * Popup for styling a note's text: a size slider, a two-row color grid and a one-row font strip.
 * Choices are not returned to the caller but posted on the default EventBus as TextStyleEvent or
 * TextFontEvent, so subscribers elsewhere apply them. The constructor stores the current size and
 * color, initColorDatas builds the color and font lists and then calls initPopupWindow, which
 * creates the views over those lists. The window is not focusable, leaving key input with the
 * activity, and is sized from the display height.
 */
package com.minolor.onenote.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.minolor.onenote.R;
import com.minolor.onenote.adapter.NoteTextColorAdapter;
import com.minolor.onenote.adapter.NoteTextFontAdapter;
import com.minolor.onenote.bean.FontBean;
import com.minolor.onenote.bean.TextColorBean;
import com.minolor.onenote.constant.C;
import com.minolor.onenote.event.TextFontEvent;
import com.minolor.onenote.event.TextStyleEvent;
import com.minolor.onenote.util.FileUtil;
import com.minolor.onenote.util.LogUtil;
import com.minolor.onenote.util.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoteSettingWindow extends PopupWindow {

    private static final String TAG = "NoteSettingWindow";
    private Activity context;
    private RecyclerView mRecyclerColor;
    private List<TextColorBean>mColorDatas=new ArrayList<>();
    private List<FontBean>mFontDatas=new ArrayList<>();
    private int curentIndex;
    private NoteTextColorAdapter mColorAdapter;
    /**
     * Current size in pixels; initSeekBar converts it to sp to place the slider.
     */
    private float textSize;
    /**
     * A resolved color value, compared against each resolved entry of colorArr to pre-check the
     * matching swatch.
     */
    private int textColor;
    private RecyclerView mRecyclerFont;
    private NoteTextFontAdapter mFontAdapter;
    private SeekBar mSeekBar;
    private View contentView;

    public NoteSettingWindow(Activity context, float textSize, int textColor, int foucusIndex) {
        super(context);
        curentIndex=foucusIndex;
        this.textSize=textSize;
        this.textColor=textColor;
        this.context=context;
        initColorDatas();
    }


    /**
     * Color resources in display order; index i here becomes position i in mColorDatas and in the
     * grid. Being a field initializer, it is filled before the constructor body calls
     * initColorDatas.
     */
    private int[]colorArr=new int[]{
            R.color.color_001,
            R.color.color_002,
            R.color.color_003,
            R.color.color_004,
            R.color.color_005,
            R.color.color_006,
            R.color.color_007,
            R.color.color_008,
            R.color.color_009,
            R.color.color_010,
            R.color.color_011,
            R.color.color_012,
            R.color.color_013,
            R.color.color_014,
            R.color.color_015,
            R.color.color_016,
            R.color.colorPrimaryRed,
            R.color.colorPrimaryGreen,
            R.color.colorPrimaryLightRed,
            R.color.text_color_gray,
            R.color.colorPrimaryBlue,
            R.color.has_new_version_color,
            R.color.black,
            R.color.gray};

    private void initColorDatas() {
        for (int i=0;i<colorArr.length;i++){
            LogUtil.v(TAG,"shuzu s::"+colorArr[i]);
            int color= ContextCompat.getColor(context,colorArr[i]);
            // Each entry whose resolved color equals the current color is checked, so two
            // resources with the same value are both checked and an unmatched color leaves none
            // checked.
            if (textColor==color){
                mColorDatas.add(new TextColorBean(color,true));
            }else {
                mColorDatas.add(new TextColorBean(color,false));
            }
        }

        // The list always starts with a default-font entry and ends with a "+" entry, both with an
        // empty path; with 3 font files the strip shows 5 items.
        mFontDatas.add(new FontBean("默认字体",""));
        String[] fontFiles = FileUtil.getFontFiles(context);
        for (int i = 0; i < fontFiles.length; i++) {
            mFontDatas.add(new FontBean(getNameFromPath(fontFiles[i]), fontFiles[i]));
        }
        mFontDatas.add(new FontBean("+", ""));
        initPopupWindow();
    }

    /**
     * Exact match of the path against C.FONT_LIST, returning the name at the same index in
     * C.FONT_NAME_LIST, so the two arrays must stay aligned; a path with no match gets the
     * fallback label.
     */
    private String getNameFromPath(String path) {
        for (int i = 0; i < C.FONT_LIST.length; i++) {
            if (C.FONT_LIST[i].equals(path)) {
                return C.FONT_NAME_LIST[i];
            }
        }
        return "外星字体";
    }

    private void initPopupWindow(){

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.note_new_setting_window, null);

        initView(contentView);

        // Used for the window height: with h = 1920, 2 * 1920 / 5 is 768 in integer division, plus
        // 50 gives 818 pixels.
        int h = context.getWindowManager().getDefaultDisplay().getHeight();

        // 设置PopupWindow的View
        this.setContentView(contentView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight((2*h/5)+50);
        // 设置PopupWindow弹出窗体不可获取焦点
        this.setFocusable(false);
        // Because the window is not focusable, touches outside it can still reach the activity
        // while the popup stays open.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置透明背景
        this.setBackgroundDrawable(dw);
        // 设置动画
        this.setAnimationStyle(R.style.PopupMenuStyle);

    }

    private void initView(View view) {
        initSeekBar(view);
        initColorRecycler(view);
        initFontRecycler(view);
    }

    private void initFontRecycler(View view) {
        mRecyclerFont = view.findViewById(R.id.recyclerFont);
        // One row scrolling sideways, so each font is one column.
        GridLayoutManager manager = new GridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerFont.setLayoutManager(manager);
        mFontAdapter = new NoteTextFontAdapter(R.layout.item_font_window, mFontDatas);
        mRecyclerFont.setAdapter(mFontAdapter);

        mFontAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every entry, including the default and "+" items with empty paths, posts the
                // same event type, so subscribers tell them apart by name or path.
                EventBus.getDefault().post(new TextFontEvent(mFontDatas.get(position).getName(), mFontDatas.get(position).getPath()));
            }
        });

    }

    private void initColorRecycler(View view) {
        mRecyclerColor = view.findViewById(R.id.recycler);
        // Two rows scrolling sideways; the 24 colors fill 12 columns.
        GridLayoutManager manager = new GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerColor.setLayoutManager(manager);
        mColorAdapter = new NoteTextColorAdapter(R.layout.item_color_window, mColorDatas);
        mRecyclerColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The color tap posts size 0 with the chosen color, while the slider posts a size
                // with color 0.
                EventBus.getDefault().post(
                        new TextStyleEvent(
                                0,
                                mColorDatas.get(position).getColor()));
                // The check mark moves in the data first, then the whole grid is redrawn to show
                // it.
                updateData(position);
                mColorAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initSeekBar(View view) {
        mSeekBar = view.findViewById(R.id.note_seekbar);
        // Slider progress p stands for a size of p + 10 sp, clamped at 0: a size of 16 sp gives
        // progress 6 and one of 8 sp gives 0. It is set before the listener is attached, so no
        // event fires during setup.
        mSeekBar.setProgress(UIUtil.px2sp(context, textSize)-10 < 0 ? 0 : UIUtil.px2sp(context, textSize)-10);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for any progress change, user-driven or not, and maps progress back to sp
                // by adding 10, so progress 6 posts size 16.
                EventBus.getDefault().post(new TextStyleEvent
                        (progress + 10, 0));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Keeps exactly one checked entry: the tapped position is checked and every other entry
     * cleared.
     */
    private void updateData(int position){
        for (int i=0;i<mColorDatas.size();i++){
            if (i==position){
                mColorDatas.get(position).setChecked(true);
            }else {
                mColorDatas.get(i).setChecked(false);
            }
        }
    }

    //显示popupWindow
    public void showPopupWindow(View parent){

        // Toggles like the other popups, but without dimming the activity.
        if(!this.isShowing()){
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }else{
            this.dismiss();
        }
    }
}
