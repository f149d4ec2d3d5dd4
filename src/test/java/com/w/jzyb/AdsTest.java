/*
 * Robolectric tests that run the ad helpers inside a real WebViewActivity. Each test starts the
 * activity with a local asset URL, gets AdUtils for it and adds every BackBean callback to got. It
 * then idles the main looper so that posted callbacks run, and checks the status sequences, toasts
 * and views. setUp clears the TopOnAdUtils singleton and sets the BaseApp random-ad fields to
 * known values. Some tests read private listener fields by reflection, so they can fire SDK events
 * directly.
 */
package com.w.jzyb;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.wd.topon.AdUtils;
import com.wd.topon.BackBean;
import com.wd.topon.BaseApp;
import com.wd.topon.ICallBack;
import com.wd.topon.Key;
import com.wd.topon.TopOnAdUtils;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Must match, character for character, the toast the app shows when no ad is available.
     */
    private static final String NO_AD = "暂无惊喜,请稍后重试";
    /**
     * Callbacks are kept in the order they arrive; statuses() and the ad_id checks read this
     * order.
     */
    private final List<BackBean> got = new ArrayList<>();
    private final ICallBack<BackBean> record = got::add;
    private ActivityController<WebViewActivity> controller;
    private WebViewActivity activity;

    /**
     * Lets tests call BaseApp's initHb from a subclass before any voice-ad load.
     */
    static class Hb extends BaseApp {
        static void init() {
            initHb();
        }
    }

    /** The singleton caches the interstitial and reward ads with the placement id of their first creation. */
    @Before
    public void setUp() throws Exception {
        // Nulling the static instance makes each test's first getInstance build new ads, so a
        // placement changed through Key takes effect.
        Field field = TopOnAdUtils.class.getDeclaredField("topOnAdUtils");
        field.setAccessible(true);
        field.set(null, null);
        // Values that differ from what the reward path writes, so tests can tell a reset (1 and
        // "") from no reset.
        BaseApp.mRdidType = 0;
        BaseApp.mRdidMsg = "x";
    }

    private AdUtils start() {
        // A local asset page, so loading needs no network.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "file:///android_asset/index.html");
        // setup() runs create, start, resume and visible, so the banner path that runs on resume
        // happens here.
        controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        activity = controller.get();
        return AdUtils.getInstance(activity);
    }

    private static void idle() {
        // Runs every task queued on the main looper; callbacks posted there are only seen after
        // this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Integer> statuses() {
        return got.stream().map(BackBean::getStatus).toList();
    }

    /**
     * Asks for exactly one view with that content description, so a close button left behind by a
     * replaced ad fails the test.
     */
    private static View closeView(View root) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "Close ad", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        return found.get(0);
    }

    /**
     * getDeclaredField only looks at the owner's own runtime class, not its superclasses.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Banner: one per resume in the cleared container, gone on close. */
    @Test
    public void bannerIsReplacedOnResumeAndRemovesItselfOnClose() {
        start();
        idle();
        // A second resume; the single child then shows that the container was emptied before the
        // new banner was added.
        controller.pause().resume();
        idle();
        ViewGroup box = activity.findViewById(R.id.bannerContainer);
        assertEquals(1, box.getChildCount());
        closeView(box).performClick();
        assertEquals(0, box.getChildCount());
    }

    /** Interstitial: loaded, shown and closed reports status 8; from the tap a video error shows the toast. */
    @Test
    public void interstitialReportsCloseAfterShow() throws Exception {
        start().setCsjCqp(record);
        idle();
        assertEquals(List.of(8), statuses());
        activity.findViewById(R.id.tv_cp).performClick();
        idle();
        assertNull(ShadowToast.getLatestToast());
        // Reaches the listener inside the cached interstitial ad, so an SDK video error can be
        // fired by hand.
        ATInterstitialListener listener = (ATInterstitialListener) field(field(TopOnAdUtils.getInstance(activity), "mInterstitialAd"), "listener");
        listener.onInterstitialAdVideoError(new AdError("video error"));
        assertEquals(NO_AD, ShadowToast.getTextOfLatestToast());
    }

    /** Rewarded video: start, success, ecpm with the show id, close; the random-ad state is reset. */
    @Test
    public void rewardReportsPlayRewardAndClose() {
        start().setCsjjhId(2, record);
        idle();
        // Statuses 5, 1, 7 and 4 in that order; index 2 is the status 7 bean that carries ecpm and
        // ad_id.
        assertEquals(List.of(5, 1, 7, 4), statuses());
        assertEquals("1230.0", got.get(2).getEcpm());
        // Thirty-six hex digits and dashes, the form of a UUID string.
        assertTrue(got.get(2).getAd_id().matches("[0-9a-f-]{36}"));
        assertEquals(1, BaseApp.mRdidType);
        assertEquals("", BaseApp.mRdidMsg);
    }

    /** initTD: 102 is the reward without the reset, other ids are the type; dead activities get nothing. */
    @Test
    public void rewardIdRulesAndLiveActivityOnly() {
        AdUtils ads = start();
        // Id 102 gives the same reward sequence, but the BaseApp fields keep their setUp values of
        // 0 and "x".
        ads.initTD(102, record);
        idle();
        assertEquals(List.of(5, 1, 7, 4), statuses());
        assertEquals(0, BaseApp.mRdidType);
        assertEquals("x", BaseApp.mRdidMsg);
        got.clear();
        // Id 6 gives a single status 8 and sets mRdidType to 1.
        ads.initTD(6, record);
        idle();
        assertEquals(List.of(8), statuses());
        assertEquals(1, BaseApp.mRdidType);
        got.clear();
        // A finishing activity gets no callbacks at all.
        activity.finish();
        ads.setCsjjhId(2, record);
        idle();
        assertTrue(got.isEmpty());
        start();
        // A destroyed activity is checked on a fresh one, since finish alone does not destroy it.
        controller.pause().stop().destroy();
        AdUtils.getInstance(activity).setCsjjhId(2, record);
        idle();
        assertTrue(got.isEmpty());
    }

    /** Rewarded video: an empty placement reports status 3, which the tap shows as a toast. */
    @Test
    public void rewardLoadFailureToastsOnTap() {
        // An empty reward placement makes the load report status 3; the tap then turns it into the
        // no-ad toast.
        Key.AD_JL = "";
        start();
        activity.findViewById(R.id.tv_jl).performClick();
        idle();
        assertEquals(NO_AD, ShadowToast.getTextOfLatestToast());
    }

    /** Rewarded video: the ad id comes from the network, 8 and 46 from their ext ids, 28 "kuaishou". */
    @Test
    public void rewardAdIdByNetworkFirm() throws Exception {
        start().setCsjjhId(2, record);
        idle();
        got.clear();
        ATRewardVideoListener listener = (ATRewardVideoListener) field(field(TopOnAdUtils.getInstance(activity), "mRewardVideoAd"), "listener");
        // Firm 8 takes its id from gdt_trans_id and firm 46 from transId, while firm 28 gets a
        // fixed string.
        for (int firm : new int[]{8, 46, 28}) {
            listener.onReward(new ATAdInfo(0.5, firm, "show", Map.of("gdt_trans_id", "g", "transId", "t")));
        }
        assertEquals(List.of("g", "t", "kuaishou"), got.stream().map(BackBean::getAd_id).toList());
    }

    /** Native feed: self-rendered and shown once loaded, a second tap destroys the first ad, close hides it. */
    @Test
    public void nativeFeedRendersReplacesAndCloses() {
        start();
        View tap = activity.findViewById(R.id.tv_xx);
        tap.performClick();
        idle();
        View ad = activity.findViewById(R.id.native_ad_view);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertSame(ad, activity.findViewById(R.id.native_selfrender_view).getParent());
        // Kept from before the second tap; once the first ad is destroyed, clicking it no longer
        // hides the container.
        View firstClose = closeView(ad);
        tap.performClick();
        idle();
        View close = closeView(ad);
        firstClose.performClick();
        assertEquals(View.VISIBLE, ad.getVisibility());
        close.performClick();
        assertEquals(View.GONE, ad.getVisibility());
    }

    /** Voice ad: after initHb it is loaded and shown at once, without a toast. */
    @Test
    public void voiceAdLoadsAndShows() {
        AdUtils ads = start();
        Hb.init();
        ads.initHbLoad(record);
        // Not ready after the call, since the ad was loaded and shown at once.
        assertFalse(SpeechVoiceSdk.getAdManger().isReady());
        assertNull(ShadowToast.getLatestToast());
    }

    /** Voice ad: a load error shows "message(code)". */
    @Test
    public void voiceAdLoadErrorToastsMessageAndCode() {
        AdUtils ads = start();
        Hb.init();
        // Cleared after Hb.init, so setup succeeds and only the load fails with code 40002; a load
        // error only toasts and sends no callback.
        Key.HB_ZYID = "";
        ads.initHbLoad(record);
        assertEquals("AdSlot has no resource id(40002)", ShadowToast.getTextOfLatestToast());
        assertTrue(got.isEmpty());
    }

    /** Debug builds: ads report 4 at once; the native feed loads nothing. */
    @Test
    public void debugBuildSkipsAds() {
        // Sets the flag that Utils.isApkInDebug reads; status 4 is then reported before any idle,
        // so it is sent synchronously.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        start().setCsjjhId(2, record);
        assertEquals(List.of(4), statuses());
        activity.findViewById(R.id.tv_xx).performClick();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_view).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.bannerContainer)).getChildCount());
    }
}
