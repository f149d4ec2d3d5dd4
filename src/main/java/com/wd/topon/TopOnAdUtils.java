/*
 * Loads and shows ads through the TopOn ad SDK and a separate voice-ad SDK, and reports each ad's
 * lifecycle back to the caller as BackBean status events. Callers get the shared instance with
 * getInstance, which must run first because it sets the Activity that every loader uses. Public
 * entry points pick a format: rewarded video, banner or interstitial through topOnAd, plus splash,
 * voice and native feed through their own methods. SDK listener callbacks are turned into BackBean
 * objects by the small private helpers at the end, which differ only in status. The instance
 * shares state across calls: the current callback, the Activity and the lazily created
 * interstitial and rewarded ad objects.
 */
package com.wd.topon;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class TopOnAdUtils {

    /**
     * Replaced on every loadAdSplash call; the splash listener reads this field when it fires, so
     * it sees whichever splash ad was created last.
     */
    ATSplashAd splashAd;
    /**
     * The single shared instance, created on the first getInstance call and never cleared.
     */
    private static TopOnAdUtils topOnAdUtils;

    /**
     * Returns the shared instance and rebinds it to the given Activity; there is no locking, so
     * callers are expected to use it from one thread.
     */
    public static TopOnAdUtils getInstance(Activity activity) {
        if (null == topOnAdUtils) {
            topOnAdUtils = new TopOnAdUtils();
        }
        // Overwritten on each call, so every later load or show uses the most recent Activity,
        // even for ad objects that were created earlier with an older one.
        topOnAdUtils.activity = activity;

        return topOnAdUtils;
    }

    /**
     * Both ads are created once on first use and then reused; later loads keep the listener and
     * the Activity they were built with.
     */
    ATInterstitial mInterstitialAd;
    ATRewardVideoAd mRewardVideoAd;

        Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 信息流广告Start
     */
    private ATNative mATNative;
    /**
     * The native ad now on screen; showAd destroys it before storing a newer one, so only one is
     * held at a time.
     */
    private NativeAd mNativeAd;
    /**
     * 信息流广告End
     */

    private Activity activity;
    /**
     * The callback from the latest topOnAd call; the interstitial and rewarded listeners read this
     * field when they fire, so events go to the most recent caller, not the one that created the
     * ad.
     */
    ICallBack<BackBean> callBack;

    /**
     * Routes by type: 2 loads a rewarded video, 3 a banner and 6 an interstitial; any other value
     * only stores the callback and loads nothing.
     */
    public void topOnAd(String userId, int type, ICallBack<BackBean> back) {
        callBack = back;
        switch (type) {
            case 2:
                //激励
                loadAdJL(userId);

                break;

            case 3:
                //banner
                loadAdBanner();

                break;

            case 6:
                //插屏
                loadAdCp();

                break;

        }

    }

    /**
     * Starts a splash ad in the given container; results reach back, not the shared callBack
     * field.
     */
    public void topOnAdSplaash(ICallBack<BackBean> back, FrameLayout frameLayout) {
        loadAdSplash(back, frameLayout);

    }


    /**
     * Starts a voice ad for the given user id; it is loaded and then shown at once when the load
     * succeeds.
     */
    public void hbLoad(ICallBack<BackBean> back, String userId) {
        loadHb(back, userId);
    }


    /**
     * Builds the ad slot from fixed keys plus the user id, then loads; success goes straight on to
     * initShowHb with the extra string the SDK returns.
     */
    private void loadHb(ICallBack<BackBean> back, String userId) {
        // 广告插槽
        AdSlot adSlot = new AdSlot.Builder()
                .setMediaExtra(Key.NUM)
                .setUserId(userId) // sdk验证服务端回调透传参数 只能设置字符串
                .setResourceId(Key.HB_ZYID) // 广告位id
                .setNickname("") // 用户昵称
                .build();
        // 加载广告
        SpeechVoiceSdk.getAdManger().loadVoiceAd(activity, adSlot, new VoiceAdLoadListener() {
            @Override
            public void onAdLoadSuccess(String extra) {
                initShowHb(back, extra);
                // 加载广告成功

            }

            // Load failures are only shown as a toast of the message followed by the code in
            // brackets, e.g. message "no fill" with code 1 shows "no fill(1)".
            @Override
            public void onAdLoadError(int code, String message) {
                // 加载广告失败
                TToastNew.show(String.format("%s(%d)", message, code));
            }
        });

    }

    /**
     * Shows the loaded voice ad; the extra string is passed in but not read here.
     */
    private void initShowHb(ICallBack<BackBean> back, String extra) {
        // If the SDK reports no ready ad, nothing is shown and no toast or callback follows.
        if (!SpeechVoiceSdk.getAdManger().isReady()) {
            return;
        }
        SpeechVoiceSdk.getAdManger().showVoiceAd(activity, new VoiceAdListener() {
            @Override
            public void onAdError(int code) {
                // Each of the five listed error codes maps to its own toast; any other code is
                // ignored silently.
                if (code == 2001) {
                    TToastNew.show("网络异常，请检查网络连接");
                } else if (code == 50001) {
                    TToastNew.show("广告数据已过期，可以重新加载并展示广告");
                } else if (code == 20001) {
                    TToastNew.show("广告数据不存在");
                } else if (code == 50004) {
                    TToastNew.show("无法启动");
                } else if (code == 50005) {
                    TToastNew.show("快速点击导致错误");
                }
            }

            @Override
            public void onAdShow() {
                //关于声明周期的回调在 onAdShow()后调用 onAdClose()
            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onRewardVerify(String rewardName, String amount, String eventValue) {

            }
        });

    }

    /**
     * Sets up a native feed ad: a fresh ATNative is built around the given container and
     * self-render view, scenario entry is reported, then a request is made sized to the container.
     */
    public void topOnAdXinxiliu(ICallBack<BackBean> back, ATNativeView amvFeedAd, View selfRenderView) {
        initATNativeAd(Key.AD_XINXILIU, back, amvFeedAd, selfRenderView);

        // The scenario id here matches the one in getATShowConfig, so entry and show are reported
        // under the same scenario.
        ATNative.entryAdScenario(Key.AD_XINXILIU, "native_ad_show_1");

        // Before layout a view's width is 0, so the screen width is used instead; this keeps the
        // requested size from being zero.
        int width = amvFeedAd.getWidth() != 0 ? amvFeedAd.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;

        // Height keeps a 4:3 ratio in integer math, e.g. width 1080 gives 1080 * 3 / 4 = 810.
        loadAd(width, width * 3 / 4, amvFeedAd, selfRenderView, back);

    }


    //Obtain the scenario reporting parameters you need during Get ad.
    private ATShowConfig getATShowConfig() {
        // The config carries the scenario id and a custom extension string that the SDK reports
        // together with the show.
        ATShowConfig.Builder configBuilder = new ATShowConfig.Builder();
        configBuilder.scenarioId("native_ad_show_1");
        configBuilder.showCustomExt("native_ad_show_custom_ext");
        return configBuilder.build();
    }

    /**
     * Takes the cached native ad, wires its event, dislike and download listeners, renders it into
     * the container and makes the container visible; with no cached ad it only logs.
     */
    private void showAd(ICallBack<BackBean> back, ATNativeView mATNativeView, View selfRenderView) {
        // Fetching the ad takes it out of the SDK's cache, so each call shows at most one new ad.
        NativeAd nativeAd = mATNative.getNativeAd(getATShowConfig());
        if (nativeAd != null) {
            // The previous ad is destroyed before being replaced, so its listeners and views are
            // released first.
            if (mNativeAd != null) {
                mNativeAd.destory();

            }

            mNativeAd = nativeAd;

            nativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo entity, boolean isSuccess) {
                    //entity是广告配置信息，isSuccess表示是否成功打开deeplink
                    Log.i("TopOn信息流", "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
                }

                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    Log.i("TopOn信息流", "native ad onAdImpressed:\n" + entity.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    Log.i("TopOn信息流", "native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    Log.i("TopOn信息流", "native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    Log.i("TopOn信息流", "native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                    Log.i("TopOn信息流", "native ad onAdVideoProgress:" + progress);
                }

            });
            // Tapping the ad's close button destroys the ad and hides the container through
            // exitNativePanel.
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    Log.i("TopOn信息流", "native ad onAdCloseButtonClick");
                    exitNativePanel(mATNativeView);

                }

            });

            // Clears the container so the new render does not stack on the views of an earlier ad.
            mATNativeView.removeAllViews();
            ATNativePrepareInfo nativePrepareInfo = null;
            try {
                // The prepare info is created first so bindSelfRenderView can record which child
                // views to register, such as the call-to-action view used below.
                nativePrepareInfo = new ATNativePrepareExInfo();

                // Express ads bring their own layout and need no self-render view; other ads have
                // their material bound into selfRenderView before it goes into the container.
                if (mNativeAd.isNativeExpress()) {
                    mNativeAd.renderAdContainer(mATNativeView, null);

                } else {
                    SelfRenderViewUtil.bindSelfRenderView(activity, nativeAd.getAdMaterial(), selfRenderView, nativePrepareInfo);
                    mNativeAd.renderAdContainer(mATNativeView, selfRenderView);
                }
            } catch (Exception e) {
                // A render failure is only printed; the code below still runs and still calls
                // prepare.
                e.printStackTrace();
            }

            //展示自己的“开始下载”按钮，根据需求实现
            if (!mNativeAd.isNativeExpress() && mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1) {
                // Reached only for self-rendered ads whose interaction type is 1; the button text
                // is updated only when the call-to-action view is a TextView.
                if (nativePrepareInfo.getCtaView() != null && nativePrepareInfo.getCtaView() instanceof TextView) {
                    TextView ctaTextView = (TextView) nativePrepareInfo.getCtaView();
                    // The button label follows the download state: pause while downloading, resume
                    // when paused, install when finished, start again after a failure and open
                    // once installed.
                    mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                        @Override
                        public void onDownloadStart(ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                            // Download callbacks may arrive off the main thread, so each label
                            // change is posted to the UI thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("暂停下载");
                                    printLogOnUI("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadUpdate(ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("暂停下载");
                                    printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadPause(ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("恢复下载");
                                    printLogOnUI("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadFinish(ATAdInfo adInfo, final long totalBytes, final String fileName, final String appName) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("立即安装");
                                    printLogOnUI("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadFail(ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("开始下载");
                                    printLogOnUI("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onInstalled(ATAdInfo adInfo, final String fileName, final String appName) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("打开应用");
                                    printLogOnUI("onInstalled appName:" + appName);
                                }
                            });
                        }
                    });
                }
            }


            // Registers the container and the views in the prepare info with the SDK so
            // impressions and clicks are tracked.
            mNativeAd.prepare(mATNativeView, nativePrepareInfo);

            //控制广告视图为可见状态
            mATNativeView.setVisibility(View.VISIBLE);
        } else {
            // Reached when nothing is cached yet; the ad is shown later from onNativeAdLoaded.
            printLogOnUI("this placement no cache!");
        }
    }

    /**
     * 加载广告
     *
     * @param width  广告宽度
     * @param height 广告高度
     */
    private void loadAd(final int width, final int height, ATNativeView mATNativeView, View selfRenderView, ICallBack<BackBean> back) {
        // Makes sure the SDK is initialised before the request is made.
        BaseApp.initTopOn();
        // The requested size goes to the SDK as local extras under the width and height keys, e.g.
        // 1080 by 810 for a full-width feed.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        mATNative.setLocalExtra(localMap);
        mATNative.makeAdRequest();



        // A cached ad is shown at once; an ad that arrives later is shown from onNativeAdLoaded.
        if (isAdReady()) showAd(back, mATNativeView, selfRenderView);

    }

    /**
     * Logs only to logcat at verbose level; despite the name it writes nothing to the screen.
     */
    protected void printLogOnUI(String msg) {
        Log.v("topon信息流", msg);

    }

    /**
     * Releases the current native ad and collapses the container so it takes no space.
     */
    private void exitNativePanel(ATNativeView mATNativeView) {
        destroyAd();

        mATNativeView.setVisibility(View.GONE);
    }

    private void destroyAd() {
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
    }

    /**
     * Asks the SDK whether this placement has an ad cached.
     */
    private boolean isAdReady() {
        return mATNative.checkAdStatus().isReady();
    }

    /**
     * Builds a new ATNative each time; its load callback captures the given callback and views, so
     * a later load shows into them, while load failures are only logged.
     */
    private void initATNativeAd(String placementId, ICallBack<BackBean> back, ATNativeView mATNativeView, View selfRenderView) {
        mATNative = new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.i("信息流", "onNativeAdLoaded");
                // A successful load shows the ad straight away into the views captured when this
                // ATNative was built.
                showAd(back, mATNativeView, selfRenderView);
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i("信息流", "onNativeAdLoadFail, " + adError.getFullErrorInfo());
            }
        });

        /**
         * 添加获取到装载的广告和错误反馈回调
         *
         * Add the callback to collect the ad and error feedback
         */
        mATNative.setAdSourceStatusListener(new ATAdSourceStatusListenerImpl());

    }

    /**
     * Logs each ad source's bidding and loading steps; it reports nothing to the caller.
     */
    public static class ATAdSourceStatusListenerImpl implements ATAdSourceStatusListener {

        /**
         * Uses the class's simple name as the log tag.
         */
        private final String TAG = getClass().getSimpleName();

        @Override
        public void onAdSourceBiddingAttempt(ATAdInfo adInfo) {
            Log.i(TAG, "onAdSourceBiddingAttempt: " + adInfo.toString());
        }

        @Override
        public void onAdSourceBiddingFilled(ATAdInfo adInfo) {
            Log.i(TAG, "onAdSourceBiddingFilled: " + adInfo.toString());
        }

        @Override
        public void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError) {
            Log.i(TAG, "onAdSourceBiddingFail Info: " + adInfo.toString());
            // The bidding failure error is logged only when present; the info line is always
            // logged.
            if (adError != null) {
                Log.i(TAG, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }
        }

        @Override
        public void onAdSourceAttempt(ATAdInfo adInfo) {
            Log.i(TAG, "onAdSourceAttempt: " + adInfo.toString());
        }

        @Override
        public void onAdSourceLoadFilled(ATAdInfo adInfo) {
            Log.i(TAG, "onAdSourceLoadFilled: " + adInfo.toString());
        }

        @Override
        public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
            Log.i(TAG, "onAdSourceLoadFail Info: " + adInfo.toString());
            Log.i(TAG, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());

        }
    }

    /**
     * Sizes the splash container to the current orientation, locks that orientation, creates the
     * splash ad and then shows it from cache or requests it.
     */
    private void loadAdSplash(ICallBack<BackBean> back, FrameLayout frameLayout) {
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        //设置动态发起广告请求的宽高，根据展示容器来改变
        int orientation = activity.getResources().getConfiguration().orientation;
        // 横屏
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape keeps full height and 90% of width, e.g. a 2400 px wide screen gives 2160
            // px.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9);
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            layoutParams.width = width;
            layoutParams.height = height;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait keeps full width and 85% of height, e.g. a 1080 by 2400 screen gives 1080
            // by 2040.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.85);
            layoutParams.width = width;
            layoutParams.height = height;
        } else {//如果未指定，开屏广告默认按照竖屏处理
            // Any other orientation value gets the same sizing and lock as portrait.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.85);
            layoutParams.width = width;
            layoutParams.height = height;
        }
        // Load timeout and no-fill both report failure; a dismissed splash reports a close, and
        // the other events are only logged.
        splashAd = new ATSplashAd(activity, Key.AD_SPLASH, new ATSplashExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
                Log.i("TopOn开屏", "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                Log.i("TopOn开屏", "onAdLoaded---------isTimeout:" + isTimeout);
                // After a timeout the failure is already reported, so a late ad is not shown;
                // if nothing is cached the load ends silently with no callback.
                if (isTimeout || splashAd.isAdReady() == false) {
                    Log.e("TopOn开屏", "onAdLoaded: no cache");
                    return;
                }
                // Shows into the same container whose size was set above.
                splashAd.show(activity, frameLayout);
            }

            @Override
            public void onAdLoadTimeout() {
                Log.i("TopOn开屏", "onAdLoadTimeout---------");
                // Reports failure (status 3) to the splash caller.
                goToFail(back);

            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.i("TopOn开屏", "onNoAdError---------:" + adError.getFullErrorInfo());
                goToFail(back);
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                Log.i("TopOn开屏", "onAdShow:\n" + entity.toString());
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                Log.i("TopOn开屏", "onAdClick:\n" + entity.toString());
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                Log.i("TopOn开屏", "onAdDismiss type:" + splashAdExtraInfo.getDismissType() + "\n" + entity.toString());
                // A dismissed splash reports close (status 4), whatever the dismiss type.
                CloseAd(back);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {

            }

        });
        //The following code is optional
        Map<String, Object> localParams = new HashMap<>();
        // Passes the container size chosen above to the SDK as the requested splash size.
        localParams.put("key_width", layoutParams.width);
        localParams.put("key_height", layoutParams.height);
        splashAd.setLocalExtra(localParams);

        /**
         * 自传scenario
         *
         * Customize the scenario
         */
        ATSplashAd.entryAdScenario(Key.AD_SPLASH, "f628c7999265cd");

        // A cached splash is shown at once; otherwise loadAd starts a request and showing happens
        // in onAdLoaded.
        if (splashAd.isAdReady()) {
            Log.i("TopOn开屏", "SplashAd is ready to show.");
            splashAd.show(activity, frameLayout);
        } else {
            Log.i("TopOn开屏", "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }
    }

    /**
     * Creates a screen-wide banner and hands the view to the caller before it loads, so the caller
     * can attach it; later banner events are only logged, except close.
     */
    private void loadAdBanner() {
        final ATBannerView mBannerView = new ATBannerView(activity);
        // 设置id
        mBannerView.setPlacementId(Key.AD_BANNER);
        int realScreenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Full screen width, with height left to the banner content.
        mBannerView.setLayoutParams(new FrameLayout.LayoutParams(realScreenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Status 2 carries the banner view to the caller through the shared callBack field.
        goViewBanner(callBack, mBannerView);


        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.e("TopOn banner", "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.e("TopOn banner", "onBannerFailed:" + adError.getFullErrorInfo());

            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.e("TopOn banner", "onBannerClicked");

            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.e("TopOn banner", "onBannerShow");
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // On close the banner removes itself from whatever parent the caller attached it
                // to; the null check on the parent covers a banner that was never attached.
                if (mBannerView != null && mBannerView.getParent() != null) {
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                }
                Log.e("TopOn banner", "onBannerClose");
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.e("TopOn banner", "onBannerAutoRefreshed");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e("TopOn banner", "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });

        // Starts the request only after the listener is set, so no events are missed.
        mBannerView.loadAd();
    }

    /**
     * Loads an interstitial that is shown as soon as it loads; close and video errors are reported
     * to the current callback, while load failures are only logged.
     */
    private void loadAdCp() {
        // The ad and its listener are created only on the first call and reused afterwards.
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(this.activity, Key.AD_CP);
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    Log.e("TopOn插屏", "onInterstitialAdLoaded");
                    // Showing right after load means each load leads to at most one show.
                    showCpAd();
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    Log.e("TopOn插屏", "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                    Log.e("TopOn插屏", "onInterstitialAdClicked");
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    Log.e("TopOn插屏", "onInterstitialAdShow");
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    Log.e("TopOn插屏", "onInterstitialAdClose");
                    // An interstitial close uses its own status 8, not the status 4 used by splash
                    // and rewarded ads.
                    CloseAdCp(callBack);
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {
                    Log.e("TopOn插屏", "onInterstitialAdVideoStart");
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                    Log.e("TopOn插屏", "onInterstitialAdVideoEnd");
                }

                @Override
                public void onInterstitialAdVideoError(AdError errorCode) {
                    Log.e("TopOn插屏", "onInterstitialAdVideoError:" + errorCode.getFullErrorInfo());
                    // A video error during the interstitial reports failure (status 3).
                    goToFail(callBack);
                }
            });
        }
        // Runs on every call, including the first, once the listener exists.
        this.mInterstitialAd.load();
    }

    /**
     * Reports scenario entry with no scenario id, then shows only when the SDK confirms an ad is
     * cached.
     */
    private void showCpAd() {

        ATInterstitial.entryAdScenario(Key.AD_CP, null);

        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(activity);
        }
    }


    /**
     * Loads a rewarded video with the user id and a fixed custom data string as local extras; it
     * plays as soon as it loads, and its events reach the current callback.
     */
    private void loadAdJL(String userId) {
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(activity, Key.AD_JL);
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    Log.e("TopOn激励", "onRewardedVideoAdLoaded:");
                    showJlAd();
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    Log.e("TopOn激励", "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                    goToFail(callBack);
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    Log.e("TopOn激励", "onRewardedVideoAdPlayStart:");
                    // Play start reports status 5 to the caller.
                    ShowAd(callBack);
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                    Log.e("TopOn激励", "onRewardedVideoAdPlayEnd:");
                    // Play end reports success (status 1); a reward, if granted, comes through
                    // onReward.
                    gotoSuccess(callBack);
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                    Log.e("TopOn激励", "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                    goToFail(callBack);
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    Log.e("TopOn激励", "onRewardedVideoAdClosed:");
                    // Close reports status 4, the same as a dismissed splash.
                    CloseAd(callBack);
                }

                @Override
                public void onReward(ATAdInfo entity) {
                    Log.e("TopOn激励", "onReward金币:" + entity.getEcpm());
                    Log.e("TopOn激励", "onReward金额:" + entity.getPublisherRevenue());


                    // Revenue is scaled by 100000 and sent as text, and the id depends on the
                    // network firm id: firms 8 and 46 read a transaction id from the ext info map
                    // under their own keys, firm 28 sends a fixed literal and the rest send the
                    // show id. A missing map entry becomes the text "null" through String.valueOf.
                    goEcpm(callBack, doublemul(entity.getPublisherRevenue(), 100000) + "", entity.getNetworkFirmId() == 8 ? String.valueOf(entity.getExtInfoMap().get("gdt_trans_id")) :
                            (entity.getNetworkFirmId() == 46 ? String.valueOf(entity.getExtInfoMap().get("transId")) :
                                    (entity.getNetworkFirmId() == 28 ? "kuaishou" :
                                            entity.getShowId())));

                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    Log.e("TopOn激励", "onRewardedVideoAdPlayClicked:");
                    // A click reports status 6.
                    ClickAd(callBack);
                }
            });
        }

        //Optional method, this parameter is provided by the third ad source to verify the parameters on the server side.
        String customData = Key.NUM;
        //Optional method
        Map<String, Object> extraMap = new HashMap<>();
        // Set before each load so the extras carry the latest user id.
        extraMap.put("user_id", userId);
        extraMap.put("user_custom_data", customData);
        mRewardVideoAd.setLocalExtra(extraMap);

        mRewardVideoAd.load();
    }

    /**
     * Multiplies through BigDecimal built from the decimal strings of the doubles, so the product
     * is exact before one final rounding to double, e.g. 0.0123 and 100000 give 1230.0.
     */
    public static double doublemul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();

    }

    /**
     * Reports scenario entry with an empty scenario id, then shows only if an ad is cached.
     */
    private void showJlAd() {
        ATRewardVideoAd.entryAdScenario(Key.AD_JL, "");
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(activity);
        }
    }

    /**
     * Reports failure as status 3; every helper below uses code 4 and differs only in status and
     * payload.
     */
    private void goToFail(ICallBack<BackBean> back) {
        BackBean backBean = new BackBean();
        backBean.setStatus(3);
        backBean.setCode(4);
        back.onCallBack(backBean);

    }

    /**
     * Status 2 with the banner view attached for the caller to place.
     */
    private void goViewBanner(ICallBack<BackBean> back, ATBannerView mBannerView) {
        BackBean backBean = new BackBean();
        backBean.setStatus(2);
        backBean.setCode(4);
        backBean.setView(mBannerView);
        back.onCallBack(backBean);

    }

    /**
     * Status 1, sent when a rewarded video finishes playing.
     */
    private void gotoSuccess(ICallBack<BackBean> back) {
        BackBean backBean = new BackBean();
        backBean.setStatus(1);
        backBean.setCode(4);
        back.onCallBack(backBean);

    }

    /**
     * Status 4, sent when a splash is dismissed or a rewarded video is closed.
     */
    private void CloseAd(ICallBack<BackBean> back) {
        BackBean backBean = new BackBean();
        backBean.setStatus(4);
        backBean.setCode(4);
        back.onCallBack(backBean);

    }

    /**
     * Status 8, sent only when an interstitial closes.
     */
    private void CloseAdCp(ICallBack<BackBean> back) {
        BackBean backBean = new BackBean();
        backBean.setStatus(8);
        backBean.setCode(4);
        back.onCallBack(backBean);

    }

    /**
     * Status 5, sent when a rewarded video starts playing.
     */
    private void ShowAd(ICallBack<BackBean> back) {
        BackBean backBean = new BackBean();
        backBean.setStatus(5);
        backBean.setCode(4);
        back.onCallBack(backBean);

    }

    /**
     * Status 6, sent when a rewarded video is clicked.
     */
    private void ClickAd(ICallBack<BackBean> back) {
        BackBean backBean = new BackBean();
        backBean.setStatus(6);
        backBean.setCode(4);
        back.onCallBack(backBean);

    }

    /**
     * Status 7 with the scaled revenue text and the chosen ad id, sent from onReward.
     */
    private void goEcpm(ICallBack<BackBean> back, String ecp, String ad_id) {
        BackBean backBean = new BackBean();
        backBean.setStatus(7);
        backBean.setCode(4);
        backBean.setEcpm(ecp);
        backBean.setAd_id(ad_id);
        back.onCallBack(backBean);

    }
}
