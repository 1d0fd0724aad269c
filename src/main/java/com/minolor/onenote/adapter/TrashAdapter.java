package com.minolor.onenote.adapter;

import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.minolor.onenote.R;
import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.util.CalendarUtil;
import com.minolor.onenote.util.FileUtil;
import com.minolor.onenote.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Random;

/**
 * Shows a trashed note on the same card as NoteAdapter (title, content, colours, fonts, last
 * update). Only the "more" button reacts, through the child click listener; the card itself opens
 * nothing.
 */
public class TrashAdapter extends BaseQuickAdapter<NoteBean, BaseViewHolder> {

    private int[] imgBgs = {
            R.drawable.item_note_card_normal, R.drawable.item_note_card_old, R.drawable.item_note_card_very_old, R.drawable.item_note_card_very_very_old
    };

    private Random mRandom = new Random();

    public TrashAdapter(@LayoutRes int layoutResId, @Nullable List<NoteBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteBean item) {
        helper.setText(R.id.tv_title, item.title)
                .setTextColor(R.id.tv_title, item.titleTextColor)
                .setText(R.id.tv_content, item.content)
                .setTextColor(R.id.tv_content, item.contentTextColor)
                .setText(R.id.tv_last_update, CalendarUtil.convertTime(item.updateTime))
                .setTextColor(R.id.tv_last_update, ContextCompat.getColor(mContext, R.color.tab_unselect))
                .addOnClickListener(R.id.btn_note_more);

        setFont(helper.getView(R.id.tv_title), item.titleTextFontPath);
        setFont(helper.getView(R.id.tv_content), item.contentTextFontPath);

        helper.setBackgroundRes(R.id.item_root_ll, imgBgs[mRandom.nextInt(imgBgs.length)]);
    }

    /**
     * Resets the recycled view to the default typeface, then applies the font only when a path is
     * set; a file that is not a font is logged and the view keeps the default.
     */
    private void setFont(TextView textView, String fontPath) {
        textView.setTypeface(Typeface.DEFAULT);
        if (TextUtils.isEmpty(fontPath)) {
            return;
        }
        try {
            textView.setTypeface(Typeface.createFromFile(FileUtil.getFontPath(mContext, fontPath)));
        } catch (Exception e) {
            LogUtil.e(TAG, fontPath + " path not font!");
        }
    }
}
