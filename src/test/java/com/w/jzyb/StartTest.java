/*
 * Robolectric tests of the launch path: SplashActivity with its consent dialog, SDK setup once
 * consent is given, the splash ad, and the hand-off to WebViewActivity on the bundled page.
 * Consent is a flag in the NB_FIRST_START preferences, and storeConsent writes it before start()
 * to act as a second launch. BaseApp's static SDK fields are cleared before each test. Timed steps
 * are driven by advancing the main looper's clock with idleFor.
 */
package com.w.jzyb;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.umeng.commonsdk.UMConfigure;
import com.wd.topon.BaseApp;
import com.wd.topon.Key;
import com.wd.topon.http.HttpLoggingInterceptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.Permission;
import java.time.Duration;

import okhttp3.OkHttpClient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearSdkState() {
        // These are static fields that outlive a single test in the same process, so nulling them
        // lets each test see whether setup ran this time.
        BaseApp.mWxApi = null;
        BaseApp.hardwareInfo = null;
    }

    private SplashActivity start() {
        // setup() resumes the activity and idle() runs what it posted, so any dialog or splash
        // view is present on return.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private void storeConsent() {
        // commit() writes synchronously, so the flag is stored before the splash activity reads
        // it.
        app.getSharedPreferences("NB_FIRST_START", 0).edit().putBoolean("FIRST_START", false).commit();
    }

    /**
     * Advances the paused main looper's clock by the given time and runs every task that falls
     * due.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** After the splash has closed, WebViewActivity opens the bundled page and the splash finishes. */
    private static void assertMovesOnToWebView(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("file:///android_asset/index.html", next.getStringExtra("url"));
        assertTrue(splash.isFinishing());
    }

    /** First start: the application fills Key from its strings and the consent dialog asks first. */
    @Test
    public void firstStartShowsConsentDialog() throws Exception {
        // Each non-final public field of Key is compared with a string resource: NAME with
        // spure_name, SHARE with openinstall_key, and any other field with the resource named
        // after it with SW_MG replaced by XS_MG; the resource name is the assertion message.
        for (Field field : Key.class.getFields()) {
            if (Modifier.isFinal(field.getModifiers())) continue;
            String name = field.getName().equals("NAME") ? "spure_name"
                    : field.getName().equals("SHARE") ? "openinstall_key" : field.getName().replace("SW_MG", "XS_MG");
            assertEquals(name, app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName())), field.get(null));
        }
        // The dialog must be up and not cancelable, and the WeChat API field must still be null
        // because no SDK is set up before consent.
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyRightsDialog);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.tv_next)).getText().toString());
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.tv_no)).getText().toString());
        assertNull(BaseApp.mWxApi);
    }

    /** Declining asks to end the process with status 0. */
    @Test
    @SuppressWarnings("removal")
    public void declineExitsProcess() {
        start();
        View no = ShadowDialog.getLatestDialog().findViewById(R.id.tv_no);
        SecurityManager previous = System.getSecurityManager();
        // System.exit is intercepted: this manager allows every other check but turns exit into an
        // exception carrying the status, and finally puts the previous manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The click must reach System.exit with status 0, which surfaces here as the message
            // "exit 0".
            assertEquals("exit 0", assertThrows(SecurityException.class, no::performClick).getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    /** Agreeing stores consent, sets up the SDKs, shows the splash ad and then opens the web page. */
    @Test
    public void agreeSetsUpSdksThenSplashMovesOn() {
        SplashActivity splash = start();
        // Clicks the agree button of the consent dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_next).performClick();

        assertFalse(app.getSharedPreferences("NB_FIRST_START", 0).getBoolean("FIRST_START", true));
        // OkGo's client must have the logging interceptor first and all three timeouts at 10000
        // ms.
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        assertTrue(client.interceptors().get(0) instanceof HttpLoggingInterceptor);
        assertEquals(10000, client.readTimeoutMillis());
        assertEquals(10000, client.writeTimeoutMillis());
        assertEquals(10000, client.connectTimeoutMillis());
        assertNotNull(BaseApp.mWxApi);
        assertTrue(UMConfigure.getInitStatus());
        assertNotNull(BaseApp.hardwareInfo);

        // Running posted tasks lets the ad SDK log its init line with the app id and add one
        // splash view to the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("初始化").toString().contains("app id " + Key.APP_ID));
        FrameLayout container = splash.findViewById(R.id.splash_ad_container);
        assertEquals(1, container.getChildCount());
        // After 1000 ms the splash view is gone but nothing has started; 1500 ms more, 2500 ms in
        // all, leads to the web page.
        idleFor(1000);
        assertEquals(0, container.getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(1500);
        assertMovesOnToWebView(splash);
    }

    /** With no splash fill (empty placement id) the app still moves on. */
    @Test
    public void noSplashFillStillMovesOn() {
        storeConsent();
        // An empty placement id leaves the container empty, and 1500 ms is still enough to move
        // on.
        Key.AD_SPLASH = "";
        SplashActivity splash = start();
        assertEquals(0, ((FrameLayout) splash.findViewById(R.id.splash_ad_container)).getChildCount());
        idleFor(1500);
        assertMovesOnToWebView(splash);
    }

    /** Second start: no dialog; SDK setup and splash run at once. */
    @Test
    public void secondStartSkipsDialog() {
        storeConsent();
        SplashActivity splash = start();
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(BaseApp.mWxApi);
        assertEquals(1, ((FrameLayout) splash.findViewById(R.id.splash_ad_container)).getChildCount());
    }

    /** A debuggable build skips the splash ad and moves on. */
    @Test
    public void debugBuildSkipsSplashAd() {
        // Setting FLAG_DEBUGGABLE on the shared ApplicationInfo makes the build count as
        // debuggable.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        storeConsent();
        SplashActivity splash = start();
        assertEquals(0, ((FrameLayout) splash.findViewById(R.id.splash_ad_container)).getChildCount());
        idleFor(1500);
        assertMovesOnToWebView(splash);
    }

    /** The policy link opens the policy in the dialog's WebView; back returns to the text. */
    @Test
    public void privacyLinkShowsPolicyInDialog() {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.tv_text);
        View back = dialog.findViewById(R.id.tv_back);
        WebView webView = dialog.findViewById(R.id.webview);
        Spanned spanned = (Spanned) text.getText();
        // The first clickable span in the consent text must be the policy link, with exactly that
        // link text.
        ClickableSpan link = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
        assertEquals("《隐私权政策》", spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString());

        // Clicking the link hides the text and shows the back button and the WebView with the
        // policy page.
        link.onClick(text);
        assertEquals(View.GONE, text.getVisibility());
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals("http://policy.example/yinsi5.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        // Links inside the policy are claimed (true) and loaded in the same WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://policy.example/more.html"));
        assertEquals("http://policy.example/more.html", shadowOf(webView).getLastLoadedUrl());

        // Back restores the text and hides both the back button and the WebView.
        back.performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
    }
}
