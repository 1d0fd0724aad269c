/*
 * Binds NoteBean items into a timeline row showing the title, the content and the update time
 * split into weekday, day, month-year and clock time. Text colors and optional custom fonts come
 * from the note, and fonts are reset to the default typeface on each bind. Taps on the content
 * area are throttled to one per second and passed to an OnContentClickLisenter that the host sets
 * after construction. Until one is set, taps do nothing.
 */
package com.minolor.onenote.adapter;

import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.minolor.onenote.R;
import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.util.CalendarUtil;
import com.minolor.onenote.util.FileUtil;
import com.minolor.onenote.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TimeAdapter extends BaseQuickAdapter<NoteBean, BaseViewHolder> {


    /**
     * Callback for a tap on a row's content area. It receives the whole row view, not the tapped
     * child, along with the bound note.
     */
    public interface OnContentClickLisenter{
        void OnItemClick(View v, NoteBean info);
    }

    private OnContentClickLisenter mLisenter;
    /**
     * Replaces any previous listener. Passing null stops click delivery, since the tap handler
     * checks for null.
     */
    public void setOnContentClickListener(OnContentClickLisenter l){
        mLisenter = l;
    }

    public TimeAdapter(@LayoutRes int layoutResId, @Nullable List<NoteBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final NoteBean item) {
        // All date parts come from the same updateTime. Week, day and month-year take the note's
        // content color, while the clock time uses the fixed tab_unselect color.
        helper.setText(R.id.tv_title, item.title).setTextColor(R.id.tv_title, item.titleTextColor)
                .setText(R.id.tv_content, item.content).setTextColor(R.id.tv_content, item.contentTextColor)
                .setText(R.id.tv_week, CalendarUtil.getWeek(item.updateTime))
                .setText(R.id.tv_day, CalendarUtil.getDay(item.updateTime))
                .setText(R.id.tv_month, CalendarUtil.getMonthYear(item.updateTime))
                .setText(R.id.tv_hour, CalendarUtil.getTime(item.updateTime))
                .setTextColor(R.id.tv_week, item.contentTextColor)
                .setTextColor(R.id.tv_day, item.contentTextColor)
                .setTextColor(R.id.tv_month, item.contentTextColor)
                .setTextColor(R.id.tv_hour, ContextCompat.getColor(mContext, R.color.tab_unselect));

        // Rows are recycled, so both views start from the default typeface. Fonts are applied
        // only when a path is set. If the file cannot be loaded as a font, the error is logged
        // and the view keeps the default typeface.
        ((TextView) helper.getView(R.id.tv_title)).setTypeface(Typeface.DEFAULT);
        ((TextView) helper.getView(R.id.tv_content)).setTypeface(Typeface.DEFAULT);
        if(!TextUtils.isEmpty(item.titleTextFontPath)){
            try {
                TextView titleTv = helper.getView(R.id.tv_title);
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

        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after the rows are bound still receives their taps. The callback gets helper.itemView
        // rather than the clicked content layout.
        RxView.clicks(helper.getView(R.id.item_content_layout))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mLisenter != null) {
                            mLisenter.OnItemClick(helper.itemView, item);
                        }
                    }
                });
    }
}
