/*
 * Renders the font picker list, where each FontBean shows its own name drawn in the font it names.
 * Every bind first restores the default typeface, black color and 15dip size, then branches on the
 * name. The entry named 默认字体 keeps those defaults, and the entry named + is restyled as a larger
 * grey add button. Any other entry with a non-empty path gets its font loaded from file.
 */
package com.minolor.onenote.adapter;

import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.minolor.onenote.R;
import com.minolor.onenote.bean.FontBean;
import com.minolor.onenote.util.FileUtil;
import com.minolor.onenote.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoteTextFontAdapter extends BaseQuickAdapter<FontBean, BaseViewHolder> {

    private static final String TAG = "NoteTextFontAdapter";

    public NoteTextFontAdapter(@LayoutRes int layoutResId, @Nullable List<FontBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FontBean item) {
        TextView tv = helper.getView(R.id.item_font_text);
        LogUtil.i(TAG, item.getName() + "：："+ item.getPath());
        //设置默认的
        tv.setTypeface(Typeface.DEFAULT);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        // Style is chosen by exact name text. A font entry whose file fails to load stays in the
        // default typeface and only logs its path.
        if(!item.getName().equals("默认字体")){
            if(item.getName().equals("+")){
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_gray));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
            }else{
                if(!TextUtils.isEmpty(item.getPath())){
                    try {
                        Typeface tf = Typeface.createFromFile(FileUtil.getFontPath(mContext, item.getPath()));
                        tv.setTypeface(tf);
                    } catch (Exception e) {
                        LogUtil.e(TAG, item.getPath()+" resource not font!");
                    }
                }
            }
        }
        tv.setText(item.getName());
    }
}
