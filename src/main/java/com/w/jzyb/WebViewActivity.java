/*
 * Hosts an X5 WebView that loads the url extra, with three buttons and a banner area driven by
 * AdUtils callbacks. onCreate configures settings and loads the page. It then installs a client
 * that keeps navigation in the view and cancels on certificate errors. It also installs a chrome
 * client that grants permissions only to bundled asset pages and switches to a landscape
 * fullscreen layer for custom views. showCustomView and hideCustomView share customView,
 * fullscreenContainer and customViewCallback. onKeyUp checks customView first, so Back leaves
 * fullscreen before it steps back in history or closes.
 */
package com.w.jzyb;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.nativead.api.ATNativeView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wd.topon.AdUtils;
import com.wd.topon.BackBean;
import com.wd.topon.ICallBack;
import com.wd.topon.TToastNew;
import com.wd.topon.utils.Utils;

public class WebViewActivity extends AppCompatActivity {

    private WebView webView;
    private String url;
    private FrameLayout fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Used for both the holder and the decor view, so the custom view fills the whole window.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Non-null exactly while a fullscreen view is shown; showCustomView sets it and hideCustomView
     * clears it.
     */
    private View customView;
    FrameLayout mBannerContainer;
    private TextView tv_xx;
    private TextView tv_cp;
    private TextView tv_jl;
    ATNativeView native_ad_view;
    View native_selfrender_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        StatusBarUtil.StatusBarHeiZi(this);
        StatusBarUtil.transparencyBar(this);
        // No fallback is applied when the extra is missing; both MainActivity and SplashActivity
        // put a url extra.
        url = getIntent().getStringExtra("url");
        // 获得控件
        webView = findViewById(R.id.webView);
        tv_xx = findViewById(R.id.tv_xx);
        tv_cp = findViewById(R.id.tv_cp);
        tv_jl = findViewById(R.id.tv_jl);
        native_ad_view = findViewById(R.id.native_ad_view);
        native_selfrender_view = findViewById(R.id.native_selfrender_view);
        mBannerContainer = findViewById(R.id.bannerContainer);


        //WebView加载web资源
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//可以打开窗口
        webSettings.setJavaScriptEnabled(true);//调用JS方法.设置是否支持Javascript
        webSettings.setUseWideViewPort(true);// 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of system WebView contents follows Utils.isApkInDebug; the call is
            // skipped below KITKAT, where this static setter does not exist.
            android.webkit.WebView.setWebContentsDebuggingEnabled(Utils.isApkInDebug(this));
        }
        webView.requestFocus(); // 当页面内有滚动条，点击才有效
        webView.canGoForward(); // webView可以跳到下一个页面
        webView.canGoBack(); // webView是否可以返回网页
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Loading the request URL here and returning true keeps every link inside this
                // WebView.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling makes the page fail on any certificate error instead of continuing to
                // load.
                sslErrorHandler.cancel(); // 证书错误时停止加载
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest permissionRequest) {
                String currentUrl = webView.getUrl();
                // Only pages served from the app's asset folder get the requested resources; pages
                // at any other address, or with no URL yet, are denied.
                if (currentUrl != null && currentUrl.startsWith("file:///android_asset/")) {
                    permissionRequest.grant(permissionRequest.getResources());
                } else {
                    permissionRequest.deny();
                }
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                // A new 10x10 bitmap starts fully transparent, so the default video poster is
                // replaced by a blank one.
                return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // 横屏显示
                WebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // 显示全屏布局
                WebViewActivity.this.showCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                // 竖屏显示
                WebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // 隐藏全屏布局
                WebViewActivity.this.hideCustomView();
            }
        });

        tv_xx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtils.getInstance(WebViewActivity.this).initTopOnXinXiLiu(new ICallBack<BackBean>() {
                    @Override
                    public void onCallBack(BackBean backBean) {
                        // Each button's callback reacts only to status 3, showing the same toast;
                        // other statuses are ignored here.
                        if (backBean.getStatus() == 3) {
                            TToastNew.show("暂无惊喜,请稍后重试");
                        }
                    }
                }, native_ad_view, native_selfrender_view);
            }
        });
        tv_cp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtils.getInstance(WebViewActivity.this).setCsjCqp(new ICallBack<BackBean>() {
                    @Override
                    public void onCallBack(BackBean backBean) {
                        if (backBean.getStatus() == 3) {
                            TToastNew.show("暂无惊喜,请稍后重试");
                        }
                    }
                });
            }
        });
        tv_jl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtils.getInstance(WebViewActivity.this).setCsjjhId(2, new ICallBack<BackBean>() {
                    @Override
                    public void onCallBack(BackBean backBean) {
                        if (backBean.getStatus() == 3) {
                            TToastNew.show(WebViewActivity.this, "暂无惊喜,请稍后重试");
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The container is emptied on every resume and refilled only when the callback reports
        // status 2, so returning to this screen requests a fresh banner.
        mBannerContainer.removeAllViews();
        AdUtils.getInstance(this).setBanner(new ICallBack<BackBean>() {
            @Override
            public void onCallBack(BackBean backBean) {
                if (backBean.getStatus() == 2) {
                    mBannerContainer.addView(backBean.getView());
                }
            }
        });
    }


    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // A second fullscreen request while one is shown is refused at once through its own
            // callback, leaving the first one in place.
            callback.onCustomViewHidden();
            return;
        }
        // The holder is added to the decor view so it covers the whole window;
        // setStatusBarVisibility(false) then removes the status bar as well.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    // 隐藏视频全屏
    private void hideCustomView() {
        // A hide request with nothing shown is ignored, so repeated Back presses or duplicate
        // onHideCustomView calls do nothing.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The fields are cleared before this callback runs, so a showCustomView made from inside
        // it is accepted.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    // 全屏容器界面
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Consuming every touch keeps taps on the black margins from reaching the WebView
         * underneath.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @SuppressWarnings("deprecation")
    private void setStatusBarVisibility(boolean visible) {
        // With FLAG_FULLSCREEN as the mask, setFlags changes only that bit: 0 clears it and shows
        // the status bar, while the flag sets it and hides the bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (customView != null) {
                    // 隐藏视频全屏
                    WebViewActivity.this.hideCustomView();
                } else if (webView.canGoBack()) {
                    // webview跳转前一个网页
                    webView.goBack();
                } else {
                    // 结束程序
                    WebViewActivity.this.finish();
                }
            }
            // Back is always consumed here, so default handling never runs for it. The branches
            // try fullscreen first, then page history, then finishing.
            return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

}
