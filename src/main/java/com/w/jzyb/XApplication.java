/*
 * Application class that stores itself in a static field and passes a fixed set of string
 * resources to BaseApp.initSetKey in onCreate. It also offers initSdk for setup that runs later.
 * initSdk reaches that static field through initOkGo, so it depends on onCreate having run first;
 * SplashActivity calls it only after the consent step.
 */
package com.w.jzyb;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.wd.topon.BaseApp;
import com.wd.topon.http.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class XApplication extends BaseApp {

    /**
     * Set in onCreate and never cleared; getInstance returns null before then.
     */
    private static XApplication instance;

    public static XApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        instance = this;

        ICON = R.mipmap.icon;

        // ICON and initSetKey come from BaseApp. The 25 strings are passed by position, so their
        // order must match initSetKey's parameters exactly.
        initSetKey(instance.getString(R.string.spure_name),
                instance.getString(R.string.openinstall_key),
                instance.getString(R.string.AD_XINXILIU),
                instance.getString(R.string.NUM),
                instance.getString(R.string.HttpUrl),
                instance.getString(R.string.WX_APPID),
                instance.getString(R.string.APP_ID),
                instance.getString(R.string.APPKEY),
                instance.getString(R.string.AD_JL),
                instance.getString(R.string.AD_CP),
                instance.getString(R.string.AD_SPLASH),
                instance.getString(R.string.AD_BANNER),
                instance.getString(R.string.HB_APP_ID),
                instance.getString(R.string.HB_APPKEY),
                instance.getString(R.string.HB_ZYID),
                instance.getString(R.string.SW_APP_ID),
                instance.getString(R.string.SW_APPKEY),
                instance.getString(R.string.XS_APP_ID),
                instance.getString(R.string.XS_APPKEY),
                instance.getString(R.string.XS_MG_APP_ID),
                instance.getString(R.string.XS_MG_APPKEY),
                instance.getString(R.string.DL_APP_ID),
                instance.getString(R.string.DL_APPKEY),
                instance.getString(R.string.XW_APP_ID),
                instance.getString(R.string.XW_APPKEY)
        );

    }


    /**
     * Static and unguarded, so each call repeats all four setup steps in this order.
     */
    public static void initSdk() {
        initOkGo();
        Login();
        initTopOn();
        initUM();

    }

    private static void initOkGo() {
        // At level NONE the interceptor is installed but prints nothing; this value is the single
        // switch for HTTP logging.
        HttpLoggingInterceptor.Level loggingLevel = HttpLoggingInterceptor.Level.NONE;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(loggingLevel);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        // Read, write and connect are each capped at 10 seconds.
        builder.readTimeout(10000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(10000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        // With NO_CACHE and a retry count of 0, each request goes to the network exactly once, and
        // a failure is not repeated.
        OkGo.getInstance().init(instance)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(0);

    }

}
