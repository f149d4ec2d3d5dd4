/*
 * Robolectric tests for the two browser screens and for the screen that chooses between them. Each
 * test builds an activity with a "url" extra. It then reaches either the X5 WebView by its id or
 * the system WebView as the content view's first child, and inspects it through the Robolectric
 * shadow of the platform WebView underneath. Client callbacks are driven directly with small
 * hand-written request and handler objects that record which of their methods the code under test
 * called. Both screens share the fullscreen and back-key checks in fullscreenAndBack, which takes
 * the show and hide steps as lambdas.
 */
package com.w.jzyb;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.w.jzyb.hsjs.WVChromeClient;
import com.w.jzyb.hsjs.WVViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;
import java.util.function.BiConsumer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /**
     * Puts the URL in the "url" extra and takes the activity through create, start and resume with
     * setup(), so the initial load has already been issued when this returns.
     */
    private static <T extends Activity> T start(Class<T> c, String url) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("url", url);
        return Robolectric.buildActivity(c, it).setup().get();
    }

    /**
     * Looks the X5 view up by its layout id; callers go through inner whenever they need load or
     * history state.
     */
    private static WebView x5(WebViewActivity a) {
        return a.findViewById(R.id.webView);
    }

    /**
     * The X5 view's getView() is cast to the platform WebView so that ShadowWebView can report
     * loaded URLs and history; the cast throws ClassCastException if that view is anything else.
     */
    private static ShadowWebView inner(WebViewActivity a) {
        return shadowOf((android.webkit.WebView) x5(a).getView());
    }

    /**
     * Clicks the open button and returns the next Intent the activity started, or null when none
     * was started, which is how a refused URL shows up.
     */
    private static Intent open(MainActivity a) {
        a.findViewById(R.id.btn_open_url).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** MainActivity: empty URL is refused; otherwise the radio choice picks the browser screen. */
    @Test
    public void openUrlPicksScreen() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the URL field still empty, no activity starts and the latest toast carries the
        // refusal text.
        assertNull(open(a));
        assertEquals("url不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_url)).setText("https://a.test/");
        Intent i = open(a);
        // With no radio touched, the system WebView screen is the default target.
        assertEquals(AndroidWebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://a.test/", i.getStringExtra("url"));
        ((RadioButton) a.findViewById(R.id.radio_x5)).performClick();
        i = open(a);
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://a.test/", i.getStringExtra("url"));
        ((RadioButton) a.findViewById(R.id.radio_sys)).performClick();
        assertEquals(AndroidWebViewActivity.class.getName(), open(a).getComponent().getClassName());
    }

    /** WebViewActivity: loads the extra, status bar setup, links load their own URL, SSL errors cancel. */
    @Test
    public void x5PageLoadsAndFollowsLinks() {
        WebViewActivity a = start(WebViewActivity.class, "https://a.test/");
        assertEquals("https://a.test/", inner(a).getLastLoadedUrl());
        // Only these two flags are masked out of the decor's visibility, so other flags the screen
        // sets do not affect the check.
        int ui = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        assertEquals(ui, a.getWindow().getDecorView().getSystemUiVisibility() & ui);
        assertEquals(Color.TRANSPARENT, a.getWindow().getStatusBarColor());

        WebView w = x5(a);
        // A main-frame GET with a user gesture and null headers, enough for the client to decide
        // on the navigation.
        WebResourceRequest link = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://a.test/next"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        // The client returns true, taking over the navigation, and loads the link's URL into the
        // same view itself, which shows up as the last loaded URL.
        assertTrue(w.getWebViewClient().shouldOverrideUrlLoading(w, link));
        assertEquals("https://a.test/next", inner(a).getLastLoadedUrl());

        // Records which handler method is called; the SslError argument is null, so only the
        // handler calls are checked.
        StringBuilder calls = new StringBuilder();
        w.getWebViewClient().onReceivedSslError(w, new SslErrorHandler() {
            public void proceed() { calls.append("proceed"); }
            public void cancel() { calls.append("cancel"); }
        }, null);
        // Exactly one cancel and no proceed must have been recorded.
        assertEquals("cancel", calls.toString());
    }

    /** WebViewActivity: page permissions are granted only to pages under file:///android_asset/. */
    @Test
    public void permissionOnlyForAssetPages() {
        assertEquals("grant:camera", askPermission("file:///android_asset/a.html"));
        // This URL contains the asset path but not at its start, and it is denied, so the check is
        // a prefix match on the origin, not a substring search.
        assertEquals("deny", askPermission("https://a.test/file:///android_asset/"));
    }

    /**
     * Starts a fresh WebViewActivity on the given URL and sends it one camera request whose origin
     * is that URL; the result is "grant:" plus the granted resources, or "deny".
     */
    private static String askPermission(String url) {
        StringBuilder calls = new StringBuilder();
        x5(start(WebViewActivity.class, url)).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(url); }
            public String[] getResources() { return new String[] {"camera"}; }
            public void grant(String[] r) { calls.append("grant:").append(String.join(",", r)); }
            public void deny() { calls.append("deny"); }
        });
        return calls.toString();
    }

    /** WebViewActivity: fullscreen video in landscape, then back leaves it, walks history, closes. */
    @Test
    public void x5FullscreenAndBack() {
        WebViewActivity a = start(WebViewActivity.class, "https://a.test/");
        WebChromeClient c = x5(a).getWebChromeClient();
        // The show step also checks that entering fullscreen forces landscape, and the hide step
        // checks the return to portrait.
        fullscreenAndBack(a, inner(a), (v, n) -> {
            // The custom-view callback increments n[0], so the counter tells how many times the
            // activity dismissed that view.
            c.onShowCustomView(v, () -> n[0]++);
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        }, () -> {
            c.onHideCustomView();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        });
    }

    /** AndroidWebViewActivity: system WebView with WVViewClient (SSL cancels) and WVChromeClient fullscreen. */
    @Test
    public void systemPageFullscreenAndBack() {
        AndroidWebViewActivity a = start(AndroidWebViewActivity.class, "https://a.test/");
        // The system WebView has no id to look it up by; it is expected as the first child of the
        // content root.
        android.webkit.WebView w = (android.webkit.WebView)
                ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView sw = shadowOf(w);
        assertEquals("https://a.test/", sw.getLastLoadedUrl());
        assertTrue(sw.getWebViewClient() instanceof WVViewClient);
        boolean[] cancelled = {false};
        // Only cancel is overridden, so cancelled turns true only if WVViewClient calls cancel.
        sw.getWebViewClient().onReceivedSslError(w, new android.webkit.SslErrorHandler() {
            @Override
            public void cancel() { cancelled[0] = true; }
        }, null);
        assertTrue(cancelled[0]);

        // The cast to WVChromeClient lets onHideCustomView be passed as a method reference.
        WVChromeClient c = (WVChromeClient) sw.getWebChromeClient();
        fullscreenAndBack(a, sw, (v, n) -> c.onShowCustomView(v, () -> n[0]++), c::onHideCustomView);
    }

    /**
     * show(view, counter) enters fullscreen with a callback that bumps counter[0], and hide leaves
     * fullscreen; the second half also checks how the back key interacts with fullscreen and
     * history.
     */
    private static void fullscreenAndBack(Activity a, ShadowWebView sw, BiConsumer<View, int[]> show, Runnable hide) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        View video = new View(a);
        int[] first = {0};
        int[] second = {0};
        show.accept(video, first);
        // The video view must sit in a holder added directly to the decor view, with a plain black
        // background.
        ViewGroup holder = (ViewGroup) video.getParent();
        assertSame(decor, holder.getParent());
        assertEquals(Color.BLACK, ((ColorDrawable) holder.getBackground()).getColor());
        // A second show while one view is already up calls the new callback once right away and
        // leaves the first untouched, so the second view is refused rather than stacked.
        show.accept(new View(a), second);
        assertEquals(1, second[0]);
        assertEquals(0, first[0]);
        // The first hide detaches the holder and dismisses the first view; the second hide, with
        // nothing shown, must not call the callback again, so first ends at 1.
        hide.run();
        assertNull(holder.getParent());
        hide.run();
        assertEquals(1, first[0]);

        // Two history entries give the WebView exactly one step back.
        sw.pushEntryToHistory("https://a.test/");
        sw.pushEntryToHistory("https://a.test/next");
        video = new View(a);
        show.accept(video, first);
        holder = (ViewGroup) video.getParent();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // While fullscreen, back is consumed only to leave fullscreen: the holder is detached, the
        // callback count reaches 2 and history is not touched.
        assertTrue(a.onKeyUp(KeyEvent.KEYCODE_BACK, back));
        assertNull(holder.getParent());
        assertEquals(2, first[0]);
        assertEquals(0, sw.getGoBackInvocations());
        // The next back walks history once and does not finish the activity.
        a.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, sw.getGoBackInvocations());
        assertFalse(a.isFinishing());
        // With no history left, back finishes the activity without another goBack.
        a.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
        assertEquals(1, sw.getGoBackInvocations());
    }
}
