/*
 * Stops any page load that hits a TLS certificate error by cancelling it instead of proceeding;
 * the null check skips a missing handler.
 */
package com.w.jzyb.hsjs;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WVViewClient extends WebViewClient {

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (sslErrorHandler != null) {
            sslErrorHandler.cancel();
        }
    }
}
