/*
 * Hooks a WebView's chrome events into AndroidWebViewActivity. Full-screen video views are shown
 * and hidden by that activity, page-load progress is logged, and a blank bitmap stands in for the
 * default video poster.
 */
package com.w.jzyb.hsjs;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.w.jzyb.AndroidWebViewActivity;

public class WVChromeClient extends WebChromeClient {
    private Context context;
    private AndroidWebViewActivity activity;

    public WVChromeClient(Context context, AndroidWebViewActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        Log.d("MainActivity", "newProgress：" + newProgress);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Used whenever a video has no poster of its own; a freshly created 10x10 ARGB_8888 bitmap
        // holds only transparent pixels.
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        activity.showCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        activity.hideCustomView();
    }
}
