/*
 * Opens the page for an appId sent by the server. Each intent carries the appId and the app name
 * as the "appId" and "title" extras. Most ids only choose the target class and then reach the
 * single startActivity call at the end. Ids 1002, 1009 and 1011 instead call their own start
 * method with a Bundle and return early, so those two extras never reach them. An id that isn't
 * listed returns without opening anything.
 */
package com.lorvoza.app.payment.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvoza.app.payment.bean.PageClassData;
import com.lorvoza.app.payment.module.article.ArticleDetailsActivity;
import com.lorvoza.app.payment.module.article.BannerDetailsActivity;
import com.lorvoza.app.payment.module.home.e_tunnel.EtunnelWebview;
import com.lorvoza.app.payment.module.home.entity.HotsInfo;
import com.lorvoza.app.payment.module.home.peoplepay.PeoplepayActivity;
import com.lorvoza.app.payment.module.home.xi_hai.XiHaiAnActivity;
import com.lorvoza.app.payment.module.service.WebViewTitleActivity;
import com.lorvoza.app.payment.module.tickets.SeawaterActivity;
import com.lorvoza.app.payment.module.webpay.CellphoneActivity;
import com.lorvoza.app.payment.module.webpay.JinWeathActivity;
import com.lorvoza.app.payment.module.webpay.ManSocialWebActivity;
import com.lorvoza.app.payment.module.webpay.WaterWebActivity;
import com.lorvoza.app.payment.module.webpay.WestTourActivity;

/**
 * 首页、生活、西海岸的应用入口：按服务端给的 appId 打开对应页面（需要登录的入口由调用方先判断）
 * 1001 水务、1002 供热、1003 旅游、1004 订票（西海岸），1005 手机充值、1006 金融、1007 人社、
 * 1008 社保、1009 过境速通、1010 西海岸、1011 生活缴费、1012 资讯、1013 活动
 */
public class ActivityGoPageUtils {

    /**
     * Casts a HotsInfo entry and hands it to the PageClassData version.
     */
    public static void goActivityPage(Context context, HotsInfo info) {
        goActivityPage(context, (PageClassData) info);
    }

    public static void goActivityPage(Context context, PageClassData data) {
        // A null appId has to be rejected here, because a switch on a null String throws
        // NullPointerException.
        if (data == null || data.getAppId() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("appId", data.getAppId());
        intent.putExtra("title", data.getAppName());
        switch (data.getAppId()) {
            case "1001":
                intent.setClass(context, WaterWebActivity.class);
                break;
            case "1002":
                // Heating opens the same page as 1011. The only difference is the "paytype" value
                // "warm" in the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("paytype", "warm");
                PeoplepayActivity.start(context, bundle);
                return;
            case "1003":
                intent.setClass(context, WestTourActivity.class);
                break;
            case "1004":
                intent.setClass(context, SeawaterActivity.class);
                break;
            case "1005":
                intent.setClass(context, CellphoneActivity.class);
                break;
            case "1006":
                intent.setClass(context, JinWeathActivity.class);
                break;
            case "1007":
                intent.setClass(context, ManSocialWebActivity.class);
                break;
            case "1008":
                // This web page also gets its address as the "url" extra, on top of the title.
                intent.putExtra("url", "http://zhrs.qingdao.gov.cn/zfbApp/");
                intent.setClass(context, WebViewTitleActivity.class);
                break;
            case "1009":
                EtunnelWebview.start(context, new Bundle());
                return;
            case "1010":
                intent.setClass(context, XiHaiAnActivity.class);
                break;
            case "1011":
                PeoplepayActivity.start(context, new Bundle());
                return;
            case "1012":
                intent.setClass(context, ArticleDetailsActivity.class);
                break;
            case "1013":
                intent.setClass(context, BannerDetailsActivity.class);
                break;
            // Any id not listed above, for example "1014", returns without starting an activity.
            default:
                return;
        }
        // Only the cases that set a target class and break reach this line.
        context.startActivity(intent);
    }
}
