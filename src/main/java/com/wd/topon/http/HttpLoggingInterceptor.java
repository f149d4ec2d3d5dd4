package com.wd.topon.http;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs OkHttp traffic to a java.util.logging.Logger named by the tag, at the colour level. NONE
 * (the default) logs nothing; BASIC logs the request line and response status.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE,
        BASIC
    }

    /**
     * NONE makes the interceptor a pass-through until setPrintLevel is called.
     */
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private Logger logger;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Returns before any log string is built, so NONE costs only the proceed.
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        // Only the method and URL are logged. Headers and bodies are never read, so the body stays
        // intact for the caller.
        logger.log(colorLevel, "--> " + request.method() + ' ' + request.url());
        Response response = chain.proceed(request);
        // response.request() is the request that produced this response, so its URL may differ
        // from the first line after redirects.
        logger.log(colorLevel, "<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url());
        return response;
    }
}
