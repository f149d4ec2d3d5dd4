/*
 * Loads the intent's "url" extra into a WebView built in code, with JavaScript and DOM storage on,
 * and lets the chrome client switch a view to fullscreen through showCustomView and
 * hideCustomView. While a custom view is up, customView is non-null, its holder sits on the window
 * decor above all content, and the window carries FLAG_FULLSCREEN. hideCustomView undoes these
 * steps and then tells the stored callback. The back key reads the same state, so fullscreen is
 * left before page history is used.
 */
package com.w.jzyb;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.w.jzyb.hsjs.WVChromeClient;
import com.w.jzyb.hsjs.WVViewClient;

/**
 * Shows the "url" extra in the system WebView, the counterpart of the X5 WebViewActivity.
 */
public class AndroidWebViewActivity extends AppCompatActivity {

    private WebView webView;
    /**
     * Non-null exactly while a custom view is shown; showCustomView, hideCustomView and onKeyUp
     * all use it as the fullscreen flag.
     */
    private View customView;
    /**
     * Kept so that hideCustomView removes the same holder instance that showCustomView added to
     * the decor.
     */
    private FrameLayout fullscreenContainer;
    /**
     * Callback of the current show; hideCustomView calls it once the view is gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WVViewClient());
        webView.setWebChromeClient(new WVChromeClient(this, this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second show is refused at once through its own callback.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The holder goes on the decor view rather than into the content, so with
        // COVER_SCREEN_PARAMS it covers the whole window, the WebView included.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new WebViewActivity.FullscreenHolder(this);
        fullscreenContainer.addView(view, WebViewActivity.COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, WebViewActivity.COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    public void hideCustomView() {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // The fields are cleared before the callback runs, so the activity already counts as not
        // fullscreen when the callback is told.
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // With FLAG_FULLSCREEN as the mask, only that bit changes: false sets it and hides the
        // status bar, true clears it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Every back key is consumed and returns true, so super never sees it; other keys go to super
     * unchanged.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back leaves fullscreen first, then goes back in history, then closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView();
            } else if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
