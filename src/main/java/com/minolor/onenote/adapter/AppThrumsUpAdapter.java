/*
 * Binds each MarketBean to one grid cell. The bean's icon resource goes into item_market_icon and
 * its name into item_market_tv, while the row layout and the list come from the caller.
 */
package com.minolor.onenote.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.minolor.onenote.R;
import com.minolor.onenote.bean.MarketBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 图标墙的适配器，我只写了名称和图标，图标我直接存的资源ID，大家自行扩展
 */
public class AppThrumsUpAdapter extends BaseQuickAdapter<MarketBean, BaseViewHolder> {



    public AppThrumsUpAdapter(@LayoutRes int layoutResId, @Nullable List<MarketBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketBean item) {
        helper.setImageResource(R.id.item_market_icon, item.getIconResId())
                .setText(R.id.item_market_tv, item.getName());
    }
}
