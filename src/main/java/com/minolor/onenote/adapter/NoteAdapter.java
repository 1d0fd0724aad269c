/*
 * Renders each NoteBean as a list card showing the title, the content and the formatted update
 * time, each in the note's own colors with optional custom fonts. A throttled tap on the card
 * opens NoteDetailActivity with the note. The more button is exposed as a child click for the host
 * to handle. The card background is drawn at random from four drawables on every bind.
 */
package com.minolor.onenote.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.minolor.onenote.R;
import com.minolor.onenote.activity.NoteDetailActivity;
import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.constant.C;
import com.minolor.onenote.util.CalendarUtil;
import com.minolor.onenote.util.FileUtil;
import com.minolor.onenote.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class NoteAdapter extends BaseQuickAdapter<NoteBean, BaseViewHolder> {

    /**
     * Card backgrounds indexed 0 to 3. The random index in convert must stay within this length,
     * so adding a drawable here also means widening the nextInt bound.
     */
    private int[] imgBgs ={
            R.drawable.item_note_card_normal, R.drawable.item_note_card_old, R.drawable.item_note_card_very_old, R.drawable.item_note_card_very_very_old
    };

    private Random mRandom = new Random();

    public NoteAdapter(@LayoutRes int layoutResId, @Nullable List<NoteBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NoteBean item) {
        // The more button is registered as a child click, so taps on it go to the adapter's
        // item-child click listener rather than opening the note. The time label always uses the
        // fixed tab_unselect color.
        helper.setText(R.id.tv_title, item.title)
                .setTextColor(R.id.tv_title, item.titleTextColor)
                .setText(R.id.tv_content, item.content)
                .setTextColor(R.id.tv_content, item.contentTextColor)
                .setText(R.id.tv_last_update, CalendarUtil.convertTime(item.updateTime))
                .setTextColor(R.id.tv_last_update, ContextCompat.getColor(mContext, R.color.tab_unselect))
                .addOnClickListener(R.id.btn_note_more);

        // Rows are recycled, so both views start from the default typeface. A font is applied
        // only when a path is set. If the file cannot be loaded as a font, the error is logged
        // and the view keeps the default typeface.
        ((TextView) helper.getView(R.id.tv_title)).setTypeface(Typeface.DEFAULT);
        ((TextView) helper.getView(R.id.tv_content)).setTypeface(Typeface.DEFAULT);
        if(!TextUtils.isEmpty(item.titleTextFontPath)){
            try {
                TextView titleTv = helper.getView(R.id.tv_title);
                // The stored value goes through FileUtil.getFontPath before loading. Any exception
                // from either call lands in the catch below.
                Typeface tf = Typeface.createFromFile(FileUtil.getFontPath(mContext, item.titleTextFontPath));
                titleTv.setTypeface(tf);
            } catch (Exception e) {
                LogUtil.e(TAG, item.titleTextFontPath+" path not font!");
            }
        }

        if(!TextUtils.isEmpty(item.contentTextFontPath)){
            try {
                TextView contentTv = helper.getView(R.id.tv_content);
                Typeface tf = Typeface.createFromFile(FileUtil.getFontPath(mContext, item.contentTextFontPath));
                contentTv.setTypeface(tf);
            } catch (Exception e) {
                LogUtil.e(TAG, item.contentTextFontPath+" path not font!");
            }
        }

        // Taps within one second of the first are dropped, so a quick double tap opens the detail
        // screen once. The note itself goes in the extra C.NOTE_DETAIL.
        RxView.clicks(helper.getView(R.id.rl_layout))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(mContext, NoteDetailActivity.class);
                        // The whole NoteBean goes into the Intent, so it has to be Serializable or
                        // Parcelable for putExtra to accept it.
                        intent.putExtra(C.NOTE_DETAIL, item);
                        mContext.startActivity(intent);
                    }
                });

        // nextInt(4) yields 0 to 3, one value per entry of imgBgs. A new index is drawn on each
        // bind, so a card can change background when its row is bound again.
        int index = mRandom.nextInt(4);
        helper.setBackgroundRes(R.id.item_root_ll, imgBgs[index]);

    }
}
