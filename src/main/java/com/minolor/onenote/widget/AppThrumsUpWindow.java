/*
 * Shows a full-width bottom popup listing the app stores installed on the device in a four-column
 * grid, and hands this app's package plus the tapped store's package to
 * AppUtil.launchAppStoreDetail. The constructor records the package name, initMarketData fills
 * mMarketList and then calls initPopupWindow, which inflates the layout and has initView bind that
 * same list to the adapter. Showing the popup dims the host activity through setBackgroundAlpha,
 * and the overridden dismiss sets the alpha back to 1, so the activity window's attributes are
 * state shared by both paths. Tapping an item launches the store and then dismisses the window.
 */
package com.minolor.onenote.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.minolor.onenote.R;
import com.minolor.onenote.adapter.AppThrumsUpAdapter;
import com.minolor.onenote.bean.MarketBean;
import com.minolor.onenote.util.AppUtil;
import com.minolor.onenote.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用商店点赞
 */
public class AppThrumsUpWindow extends PopupWindow {

    private static final String TAG = "AppThrumsUpWindow";
    private RecyclerView mRecyclerView;
    private Activity context;
    private View contentView;
    /**
     * The same list instance is handed to the adapter in initView, so it is fully filled before
     * the adapter exists and nothing later needs notifyDataSetChanged; the field initializer runs
     * before the constructor body, so the list exists when initMarketData adds to it.
     */
    private List<MarketBean>mMarketList=new ArrayList<>();
    private AppThrumsUpAdapter mAdapter;
    /**
     * Set once in the constructor and read only in the item click handler as the package whose
     * store page is requested.
     */
    private String APP_PACKAGE_NAME;

    public AppThrumsUpWindow(Activity context) {
        super(context);
        this.context=context;
        APP_PACKAGE_NAME = context.getPackageName();//获取当前包名
        initMarketData();
    }

    /**
     * Walks MARKETS in array order, so the grid order follows that array, not the order of the
     * cases below. A package is added only if it is installed and has a matching case; an
     * installed package with no case is skipped, and a package listed twice in MARKETS would
     * appear twice. With nothing installed the grid is simply empty.
     */
    private void initMarketData() {
        //判断安装了哪些应用市场
        for (int i=0;i<AppUtil.MarketPackageName.MARKETS.length;i++){
            //判断为true则表示应用已经安装
            if (AppUtil.isInstallApp(context, AppUtil.MarketPackageName.MARKETS[i])){
                // A String switch compares with equals; each case supplies an icon, a label and
                // the same package string, which the click handler later passes on as the market.
                switch (AppUtil.MarketPackageName.MARKETS[i]){
                    case "com.tencent.android.qqdownloader":
                        mMarketList.add(new MarketBean(R.drawable.ic_logo_yyb,"应用宝",
                                "com.tencent.android.qqdownloader"));
                        break;
                    case "com.xiaomi.market":
                        mMarketList.add(new MarketBean(R.drawable.ic_logo_xiaomi, "小米商店",
                                "com.xiaomi.market"));
                        break;
                    case "com.huawei.appmarket":
                        mMarketList.add(new MarketBean(R.drawable.ic_logo_huawei, "华为商店",
                                "com.huawei.appmarket"));
                        break;
                    case "com.qihoo.appstore":
                        mMarketList.add(new MarketBean(R.drawable.ic_logo_360, "360助手",
                                "com.qihoo.appstore"));
                        break;
                    case "com.android.vending":
                        mMarketList.add(new MarketBean(R.drawable.ic_logo_gp, "谷歌商店",
                                "com.android.vending"));
                        break;
                    case "com.wandoujia.phoenix2":
                        mMarketList.add(new MarketBean(R.drawable.ic_logo_wdj, "豌豆荚",
                                "com.wandoujia.phoenix2"));
                        break;
                    case "com.baidu.appsearch":
                        mMarketList.add(new MarketBean(R.drawable.ic_logo_baidu, "百度助手",
                                "com.baidu.appsearch"));
                        break;
                    case "com.yingyonghui.market":
                        mMarketList.add(new MarketBean(R.drawable.ic_logo_yyh, "应用汇",
                                "com.yingyonghui.market"));
                        break;
                    case "cn.goapk.market":
                        mMarketList.add(new MarketBean(R.drawable.ic_logo_anzhi, "安智市场",
                                "cn.goapk.market"));
                        break;
                    case "com.hiapk.marketpho":
                        mMarketList.add(new MarketBean(R.drawable.ic_logo_android, "安卓市场",
                                "com.hiapk.marketpho"));
                        break;
                    case "com.sec.android.app.samsungapps":
                        mMarketList.add(new MarketBean(R.drawable.ic_logo_samsung, "三星助手",
                                "com.sec.android.app.samsungapps"));
                        break;
                    case "com.oppo.market":
                        mMarketList.add(new MarketBean(R.drawable.ic_logo_oppo, "OPPO商店",
                                "com.oppo.market"));
                        break;
                    case "zte.com.market":
                        mMarketList.add(new MarketBean(R.drawable.ic_logo_zte, "中兴商店",
                                "zte.com.market"));
                        break;
                    case "com.bbk.appstore":
                        mMarketList.add(new MarketBean(R.drawable.ic_logo_vivo, "vivo商店",
                                "com.bbk.appstore"));
                        break;
                    case "com.lenovo.leos.appstore":
                        mMarketList.add(new MarketBean(R.drawable.ic_logo_lenovo, "乐商店",
                                "com.lenovo.leos.appstore"));
                        break;
                }
            }
        }
        // Called last so the list is complete before initView hands it to the adapter.
        initPopupWindow();
    }


    /**
     * The window spans the screen width and is as tall as the market grid.
     */
    private void initPopupWindow(){

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout's own root size attributes are not applied; the
        // window's width and height set below decide the size instead.
        contentView = inflater.inflate(R.layout.app_thrums_up_window, null);

        initView(contentView);

        // 设置PopupWindow的View
        this.setContentView(contentView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Together with the transparent background set below, this lets a touch outside the popup
        // or the back key close it; that path goes through the overridden dismiss, so the dim is
        // removed as well.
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
        mRecyclerView=view.findViewById(R.id.recycler_view);
        // Four columns laid out top to bottom, so for example 6 installed stores give two rows of
        // 4 and 2, and the window's height follows from the wrap-content setting.
        GridLayoutManager manager = new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new AppThrumsUpAdapter(R.layout.item_thrums_up_window, mMarketList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //在不同应用商店下点赞和评分
                String market = mMarketList.get(position).getMktPkg();
                LogUtil.d(TAG,"market="+mMarketList.get(position).getName()+":"+market);
                LogUtil.d(TAG,"packagename="+ APP_PACKAGE_NAME);
                // The host activity is the context, so the store is launched from it.
                AppUtil.launchAppStoreDetail(context,APP_PACKAGE_NAME, market);
                // Dismissing after the launch also restores the activity's alpha through the
                // override below.
                AppThrumsUpWindow.this.dismiss();

            }
        });
    }

    //显示popupWindow
    public void showPopupWindow(View parent){

        // Acts as a toggle: calling it while the popup is showing hides it instead of showing it
        // again.
        if(!this.isShowing()){
            //popupwindow弹出时的背景色
            setBackgroundAlpha(context,0.5f);
            // The activity is dimmed first, then the popup is anchored to the bottom edge with no
            // offset.
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }else{
            this.dismiss();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha   屏幕透明度0.0-1.0 1表示完全不透明
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // Changing the returned attributes has no effect until they are passed back through
        // setAttributes at the end.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Exact float comparison: only exactly 1 clears the dim flag, so 0.5f adds FLAG_DIM_BEHIND
        // with alpha 0.5, while 1.0f clears it and makes the window fully opaque again.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Runs for every dismissal path, including outside touches, and resets alpha to 1 even if
        // the popup was never dimmed.
        super.dismiss();
        //设置popupwindow背景色为透明
        setBackgroundAlpha(context,1.0f);
    }
}
