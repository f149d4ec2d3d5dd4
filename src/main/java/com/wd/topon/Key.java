/*
 * Process-wide static store for app configuration: the ids and keys for the server, WeChat and
 * each ad network. The mutable fields start empty and are filled by BaseApp.initSetKey at startup,
 * and BaseApp's setup methods read them afterwards. AD_JLCJ and isDy are final, so initSetKey
 * cannot change them.
 */
package com.wd.topon;

public class Key {
    public static String HttpUrl = "";
    public static String APP_ID = "";
    public static String APPKEY = "";
    public static String AD_JL = "";
    public static String AD_CP = "";
    public static String AD_SPLASH = "";
    public static String AD_BANNER = "";

    //红包广告
    public static String HB_ZYID = "";
    public static String HB_APP_ID = "";
    public static String HB_APPKEY = "";

    public static final String AD_JLCJ = "";

    //wx app id
    public static String WX_APPID = "";

    //topOn 信息流广告
    public static String AD_XINXILIU = "";

    //分享代码
    public static String SHARE = "";

    //app名称
    public static String NAME = "";

    public static String NUM = "";

    //是否打印
    public static final boolean isDy = true;

    //swmg广告id
    public static String SW_MG_APP_ID = "";

    //swmg广告appkey
    public static String SW_MG_APPKEY = "";

    //dl广告id
    public static String DL_APP_ID = "";

    //dl广告appkey
    public static String DL_APPKEY = "";


    //xw广告id
    public static String XW_APP_ID = "";

    //xw广告appkey
    public static String XW_APPKEY = "";

    //sw广告id
    public static String SW_APP_ID = "";

    //sw广告appkey
    public static String SW_APPKEY = "";

    //xs广告id
    public static String XS_APP_ID = "";

    //xs广告appkey
    public static String XS_APPKEY = "";
}
