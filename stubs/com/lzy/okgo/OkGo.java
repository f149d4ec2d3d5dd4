// Stand-in for the OkGo library (no registry serves it): keeps the global OkHttp client and request settings.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.cache.CacheMode;

import okhttp3.OkHttpClient;

public final class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1L;
    private int retryCount = 3;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public synchronized OkGo init(Application app) {
        context = app;
        return this;
    }

    public synchronized OkGo setOkHttpClient(OkHttpClient client) {
        if (client == null) {
            throw new IllegalArgumentException("okHttpClient == null");
        }
        okHttpClient = client;
        return this;
    }

    public synchronized OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public synchronized OkGo setCacheTime(long time) {
        cacheTime = time;
        return this;
    }

    public synchronized OkGo setRetryCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("retryCount must be >= 0");
        }
        retryCount = count;
        return this;
    }

    public synchronized Context getContext() {
        return context;
    }

    /** The client set through setOkHttpClient, or a default client made on first use. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public synchronized CacheMode getCacheMode() {
        return cacheMode;
    }

    public synchronized long getCacheTime() {
        return cacheTime;
    }

    public synchronized int getRetryCount() {
        return retryCount;
    }
}
