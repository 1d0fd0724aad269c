/*
 * Shows each TextColorBean as a color swatch. The root layout's background is the bean's color,
 * and the color_check mark is shown when isChecked is true.
 */
package com.minolor.onenote.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.minolor.onenote.R;
import com.minolor.onenote.bean.TextColorBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoteTextColorAdapter extends BaseQuickAdapter<TextColorBean, BaseViewHolder> {

    public NoteTextColorAdapter(@LayoutRes int layoutResId, @Nullable List<TextColorBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TextColorBean item) {

        helper.setBackgroundColor(R.id.root_layout, item.getColor());

        // Both branches set visibility, so a recycled cell never keeps a stale check mark.
        if(item.isChecked()){
            helper.setVisible(R.id.color_check, true);
        }else{
            helper.setVisible(R.id.color_check, false);
        }

    }
}
