package com.minolor.onenote.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class AppUtil {
    /**
     * 是否安装了某个应用
     */

    public static boolean isInstallApp(Context context, String pkgName) {
        // A blank name returns false without asking PackageManager; otherwise the result is true
        // only when the package has a launch intent, so an installed package with no launcher
        // activity counts as absent.
        return !isSpace(pkgName) && context.getPackageManager().getLaunchIntentForPackage(pkgName) != null;
    }

    /**
     * True for null, empty or all-whitespace input, e.g. " \t" gives true while " a" returns false
     * at the second character.
     */
    private static boolean isSpace(final String string) {
        if (string == null) {
            return true;
        }
        for (int i = 0, len = string.length(); i < len; ++i) {
            if (!Character.isWhitespace(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 启动应用商店的详情页
     *
     * @param context
     * @param appPkg    你要去评论的app包名
     * @param marketPkg 你打开哪个市场的页面的包名(eg:360、wandoujia)
     */
    public static void launchAppStoreDetail(Context context, String appPkg, String marketPkg) {
        try {
            // Does nothing when appPkg is empty or a named marketPkg has no launchable app; an
            // empty marketPkg opens the system's default market.
            if (!TextUtils.isEmpty(appPkg) && (TextUtils.isEmpty(marketPkg) || AppUtil.isInstallApp(context, marketPkg))) { //验证是否已经安装目标市场,有的话直接打开
                Uri uri = Uri.parse("market://details?id=" + appPkg);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (!TextUtils.isEmpty(marketPkg)) { //如果未设置目标市场,那么启动系统默认的
                    // Pins the intent to that store; without a package Android picks the handler
                    // or asks the user.
                    intent.setPackage(marketPkg);
                }
                // Needed because context may not be an Activity, and starting an activity from
                // another kind of context without this flag throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // For example, an ActivityNotFoundException when nothing handles the market scheme
            // ends up here and is only printed.
            e.printStackTrace();
        }

    }


    public interface MarketPackageName {

        /*-------应用宝-------*/
        String YYB = "com.tencent.android.qqdownloader";
        /*-------小米市场-------*/
        String XIAOMI = "com.xiaomi.market";
        /*-------360手机助手-------*/
        String QH360 = "com.qihoo.appstore";
        /*-------百度手机助手-------*/
        String BAIDU = "com.baidu.appsearch";
        /*-------安卓市场-------*/
        String ANDROID = "com.hiapk.marketpho";
        /*-------豌豆荚-------*/
        String WANDOUJIA = "com.wandoujia.phoenix2";
        /*-------华为市场-------*/
        String HUAWEI = "com.huawei.appmarket";
        /*-------三星市场-------*/
        String SAMSUNG = "com.sec.android.app.samsungapps";
        /*-------安智市场-------*/
        String ANZHI = "cn.goapk.market";
        /*-------googleplay-------*/
        String GOOGLE = "com.android.vending";
        /*-------应用汇-------*/
        String YYH = "com.yingyonghui.market";
        /*-------中兴市场-------*/
        String ZTE = "zte.com.market";
        /*-------OPPO市场-------*/
        String OPPO = "com.oppo.market";
        /*-------联想乐商店-------*/
        String LENOVO = "com.lenovo.leos.appstore";
        /*-------VIVO市场-------*/
        String VIVO = "com.bbk.appstore";

        /**
         * Holds all 15 constants above in declaration order.
         */
        String[] MARKETS = {YYB, XIAOMI, QH360, BAIDU, ANDROID, WANDOUJIA, HUAWEI, SAMSUNG, ANZHI, GOOGLE, YYH, ZTE, OPPO, LENOVO, VIVO};
    }
}
