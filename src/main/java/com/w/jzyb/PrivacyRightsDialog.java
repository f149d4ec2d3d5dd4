/*
 * Shows a consent dialog that cannot be cancelled. A link in its text swaps the text for an
 * embedded WebView page, and a back button swaps them again. onCreate inflates the layout, sizes
 * the window, attaches the link span and routes all three buttons to onClick. Accepting calls the
 * ItemOnClickInterface set by the owner and then dismisses; refusing ends the process.
 */
package com.w.jzyb;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class PrivacyRightsDialog extends Dialog implements View.OnClickListener {
    TextView tvBack;
    TextView tvText;
    /**
     * Stays hidden until the link in tvText is tapped, and initWebView is applied again on each
     * such tap.
     */
    WebView mWebview;


    public PrivacyRightsDialog(Context context) {
        super(context, R.style.dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dl_private_jxsh);

        tvText = findViewById(R.id.tv_text);
        TextView tvNext = findViewById(R.id.tv_next);
        mWebview = findViewById(R.id.webview);
        tvBack = findViewById(R.id.tv_back);
        TextView tvNo = findViewById(R.id.tv_no);

        tvNext.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvNo.setOnClickListener(this);

        Window window = getWindow();
        if (window != null) {
            WindowManager m = window.getWindowManager();
            WindowManager.LayoutParams p = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            m.getDefaultDisplay().getMetrics(dm);
            // The window takes four fifths of the screen width and two thirds of its height, e.g.
            // a 1080x1920 display gives 864x1280. Multiplying before dividing avoids losing the
            // fraction early.
            p.width = (dm.widthPixels * 4 / 5);
            p.height = (dm.heightPixels * 2 / 3);
            p.gravity = Gravity.CENTER;
            window.setAttributes(p);
            window.setGravity(Gravity.CENTER);
        }

        // With cancelling turned off, neither Back nor a touch outside closes the dialog, so one
        // of the three buttons must be used.
        setCancelable(false);
        SpannableStringBuilder style = new SpannableStringBuilder(tvText.getText().toString());


        // Only characters 33 to 39 of the layout text become the link, so that text must be at
        // least 40 characters long or setSpan throws.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mWebview.setVisibility(View.VISIBLE);
                tvText.setVisibility(View.GONE);
                tvBack.setVisibility(View.VISIBLE);
                initWebView(mWebview);
                mWebview.loadUrl("http://policy.example/yinsi5.html");
            }
        }, 33, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvText.setText(style);
        // Without LinkMovementMethod the span would still be drawn, but taps on it would never
        // reach its onClick.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();// getSettings(); 设置一些浏览器属性
        settings.setJavaScriptEnabled(true);// 设置浏览器执行JavaScript脚本
        settings.setDomStorageEnabled(true);  // 使用localStorage则必须打开
        // Loading the URL here and returning true makes this view handle every navigation itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next: {
                // setItemOnClickInterface must be called before the dialog is shown, since this
                // field is used without a null check.
                itemOnClickInterface.onItemClick();
                dismiss();
            }
            break;
            case R.id.tv_back: {
                mWebview.setVisibility(View.GONE);
                tvText.setVisibility(View.VISIBLE);
                tvBack.setVisibility(View.GONE);
            }
            break;
            case R.id.tv_no: {
                System.exit(0);
                dismiss();
            }
            break;
        }

    }

    public ItemOnClickInterface itemOnClickInterface;


    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    //调用接口的类需要实现该接口
    public interface ItemOnClickInterface {
        void onItemClick();
    }
}
