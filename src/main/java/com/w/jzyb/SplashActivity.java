/*
 * Gates startup on a one-time consent dialog, then runs the splash step before opening the main
 * page. onCreate builds the dialog and registers itself as its callback. initGO shows the dialog
 * only while the stored first-start flag is true. Both the later-launch path and onItemClick lead
 * to initGG, which starts the SDKs and hands the container to AdUtils.setSplash.
 */
package com.w.jzyb;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.wd.topon.AdUtils;
import com.wd.topon.BackBean;
import com.wd.topon.ICallBack;

public class SplashActivity extends AppCompatActivity implements PrivacyRightsDialog.ItemOnClickInterface {
    FrameLayout mBannerContainer;
    SharedPreferences preferences;
    private PrivacyRightsDialog prDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mBannerContainer = findViewById(R.id.splash_ad_container);
        prDialog = new PrivacyRightsDialog(this);
        prDialog.setItemOnClickInterface(this);
        initGO();
    }


    //首次打开软件是否去弹出用户协议
    private void initGO() {
        preferences = getSharedPreferences("NB_FIRST_START", MODE_PRIVATE);
        // The flag defaults to true, so a fresh install or cleared data shows the dialog;
        // onItemClick is the only place that sets it false.
        if (preferences.getBoolean("FIRST_START", true)) {
            //第一次进入app
            prDialog.show();
        } else {
            initGG();
        }
    }

    @Override
    public void onItemClick() {
        preferences.edit().putBoolean("FIRST_START", false).apply();
        initGG();
    }

    private void initGG() {
        XApplication.initSdk();
        AdUtils.getInstance(this).setSplash(new ICallBack<BackBean>() {
            @Override
            public void onCallBack(BackBean backBean) {
                // isFinishing stops the callback from touching views or starting a new screen once
                // closing has begun. Status 0 only clears the container; any other status also
                // moves on to the main page.
                if (!isFinishing()) {
                    if (backBean.getStatus() == 0) {
                        mBannerContainer.removeAllViews();
                    } else {
                        mBannerContainer.removeAllViews();
                        initMainActivity();
                    }
                }
            }
        }, mBannerContainer);
    }


    private void initMainActivity() {
        // The bundled index page opens 1.5 s later, and finish then removes the splash from the
        // back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("url", "file:///android_asset/index.html");
                startActivity(intent);
                finish();
            }
        }, 1500);
    }
}
