/*
 * Routes ad requests from screens to TopOnAdUtils by a numeric ad type, through one shared
 * instance. Each getInstance call rebinds that instance to the given activity, so every later call
 * uses whichever activity was passed last. The banner, interstitial and initTD entry points run
 * only when Utils.isZc(activity) is true. In a debug build most paths skip the ad network and
 * report a synthetic result through gotoSuccess.
 */
package com.wd.topon;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeView;
import com.wd.topon.models.UserBean;
import com.wd.topon.utils.ListDataSave;
import com.wd.topon.utils.Utils;

public class AdUtils {

    private static AdUtils adUtils;
    private Activity activity;



    public static AdUtils getInstance(Activity activity){
        if (adUtils == null) adUtils = new AdUtils();
        adUtils.setActivity(activity);
        return adUtils;
    }
    private void setActivity(Activity activity){
        this.activity = activity;
    }

    /*******************************************穿山甲****************************************************/


    //初始化选择广告
    public void setCsjjhId(int id, ICallBack<BackBean> callBack){
        if (Utils.isZc(activity)) {
            initTD(id, callBack);
        }
    }
    // 102 走类型 2，其余走随机广告并重置随机广告状态
    public void initTD(int id, ICallBack<BackBean> callBack){
        // Id 102 maps to type 2, and any other id passes through unchanged as the type (id 5
        // requests type 5). For other ids, the BaseApp fields are reset only after the request has
        // been issued.
        switch (id){
            case 102:
                initCsj(2, callBack);
                break;
            default:
                initRandomAd(id, callBack);
                BaseApp.mRdidType = 1;
                BaseApp.mRdidMsg = "";
                break;
        }
    }

    // 插屏广告
    public void setCqp() {
        if (Utils.isZc(activity))
            setCsjCqp(new ICallBack<BackBean>() {
                @Override
                public void onCallBack(BackBean msg) {
                }
            });
    }

    // 启动页广告
    public void setSplash(ICallBack<BackBean> callBack, FrameLayout rlSplashContainer) {
        initTopOnSplash(callBack, rlSplashContainer);
    }

    // 插屏广告
    public void setCsjCqp(ICallBack<BackBean> callBack) {
        initCsj(6, callBack);
    }

    // 获取banner广告
    public void setBanner(ICallBack<BackBean> backBeanICallBack) {
        if (Utils.isZc(activity))
            initCsj(3, backBeanICallBack);
    }



    /***************************************穿山甲End*****************************************/

    private void initTopOnSplash(ICallBack<BackBean> callBack, FrameLayout rlSplashContainer) {
        // Unlike the banner and interstitial paths, the splash runs without the isZc check; a
        // debug build reports success at once so the splash flow can continue.
        if (Utils.isApkInDebug(activity)) {
            gotoSuccess(callBack);
        } else {
            TopOnAdUtils.getInstance(activity).topOnAdSplaash(callBack, rlSplashContainer);
        }
    }

    // 信息流
    public void initTopOnXinXiLiu(ICallBack<BackBean> backBeanICallBack, ATNativeView nativeAdView, View thirdViews) {
        // In a debug build nothing is loaded and the callback is never invoked.
        if(!Utils.isApkInDebug(activity)) {
            TopOnAdUtils.getInstance(activity).topOnAdXinxiliu(backBeanICallBack, nativeAdView, thirdViews);
        }
    }

    //红包奖励
    public void initHbLoad(ICallBack<BackBean> backBeanICallBack) {
        // There is no debug or isZc check here, so the reward load always goes to TopOnAdUtils.
        TopOnAdUtils.getInstance(activity).hbLoad(backBeanICallBack, "123456");
    }

    //穿山甲广告
    private void initCsj(int type, ICallBack<BackBean> callBack) {
        if(Utils.isApkInDebug(activity)){
            gotoSuccess(callBack);
        }else {
            TopOnAdUtils.getInstance(activity).topOnAd("123456", type, callBack);
        }
    }

    private void initRandomAd(int type, ICallBack<BackBean> callBack){
        initCsj(type, callBack);
    }

    protected UserBean userinfo() {
        // Returns the stored user only when both openId and unionId are non-empty; a missing list
        // or either blank id yields null.
        ListDataSave dataSave = new ListDataSave(activity);
        if (dataSave.getDataList() != null) {
            UserBean user = dataSave.getDataList();
            if (!TextUtils.isEmpty(user.getOpenId()) && !TextUtils.isEmpty(user.getUnionId())) {
                return user;
            }
        }
        return null;
    }


    private void gotoSuccess(ICallBack<BackBean> callBack){
        // Status and code 4 mark the debug shortcut; the callback runs synchronously on the
        // caller's thread.
        BackBean backBean = new BackBean();
        backBean.setStatus(4);
        backBean.setCode(4);
        callBack.onCallBack(backBean);
    }

}
