/*
 * Robolectric tests of the shared library, in six jobs: BaseActivity's list paging with
 * SmartRefreshLayout; its permission, font-scale, status-bar and back-key helpers; the list
 * adapters' row binding; MyGridView's measuring; BaseApp's device JSON; and AdUtils' reading of
 * the stored user. ListActivity subclasses BaseActivity to record each getListData call as the
 * page number plus r for refresh or m for more. Layout reads SmartRefreshLayout's protected flags
 * so that one string shows state, both enable flags, the no-more-data flag and the page. Layout
 * changes run on the main looper, so each read first idles it for two seconds.
 */
package com.wd.topon;

import static android.view.WindowManager.LayoutParams.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.*;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;
import com.wd.topon.game.MyGridView;
import com.wd.topon.game.adapter.*;
import com.wd.topon.models.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Concrete BaseActivity that only logs getListData calls, for example "1r" for a refresh of
     * page 1.
     */
    public static class ListActivity extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void getListData() {
            calls.add(pageNumber + (isRefesh ? "r" : "m"));
        }
    }

    /**
     * Minimal header and footer so the layout can refresh and load more without real views;
     * setNoMoreData returns true to accept the state.
     */
    static class Part extends SimpleComponent implements RefreshHeader, RefreshFooter {
        Part(Context c) {
            super(c, null, 0);
        }

        @Override
        public boolean setNoMoreData(boolean noMore) {
            return true;
        }
    }

    static class Layout extends SmartRefreshLayout {
        Layout(Context c) {
            super(c);
        }

        /**
         * Idles first so that finishing animations settle, then joins state, refresh and load-more
         * enable flags, the no-more-data flag and the page, for example "None truetrue false 1".
         */
        String st(ListActivity a) {
            idle();
            return getState() + " " + mEnableRefresh + mEnableLoadMore + " " + mFooterNoMoreData + " " + a.pageNumber;
        }
    }

    /**
     * A one-item result list, a page that returned data.
     */
    private static final List<Integer> ONE = Arrays.asList(1);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static ListActivity start() {
        return Robolectric.buildActivity(ListActivity.class).setup().get();
    }

    /**
     * The layout needs a content child, a header and a footer before initRefesh wires it to the
     * activity.
     */
    private static Layout layout(ListActivity a) {
        Layout l = new Layout(a);
        l.addView(new View(a));
        l.setRefreshHeader(new Part(a));
        l.setRefreshFooter(new Part(a));
        a.setContentView(l);
        a.initRefesh(l);
        return l;
    }

    /**
     * autoRefresh and autoLoadMore return true only when the gesture actually started, so a
     * refused pull fails here.
     */
    private static void pull(Layout l, boolean refresh) {
        assertTrue(refresh ? l.autoRefresh() : l.autoLoadMore());
        idle();
    }

    /** Job 1: gestures reach getListData; results end them and page. */
    @Test
    public void paging() {
        ListActivity a = start();
        Layout l = layout(a);
        assertEquals("None truetrue false 1", l.st(a));
        // No-more-data is set before a refresh, and the refresh must clear it, as the false in the
        // next read shows.
        l.setNoMoreData(true);
        pull(l, true);
        assertEquals("Refreshing truetrue false 1", l.st(a));
        // A non-empty result ends the refresh and advances the page to 2.
        a.checkLoadState(l, ONE);
        assertEquals("None truetrue false 2", l.st(a));
        // A load-more answered with an empty list sets no-more-data, and the page stays at 2.
        pull(l, false);
        a.checkLoadState(l, new ArrayList<>());
        assertEquals("None truetrue true 2", l.st(a));
        // getListData ran once per gesture: page 1 for the refresh, page 2 for the load-more.
        assertEquals("[1r, 2m] true", a.calls + " " + a.isRefesh);
    }

    /** Job 1: the rules of both checkLoadState forms. */
    @Test
    public void checkLoadStateRules() {
        ListActivity a = start();
        Layout l = layout(a);
        pull(l, false);
        // The four-argument form with false first and a count of 5 ends the load with no page
        // change and more still to load.
        a.checkLoadState(false, l, ONE, 5);
        assertEquals("None truetrue false 1", l.st(a));
        pull(l, false);
        // The two-argument form with data advances the page to 2.
        a.checkLoadState(l, ONE);
        assertEquals("None truetrue false 2", l.st(a));
        pull(l, false);
        // A null list counts like an empty one: no more data, page unchanged.
        a.checkLoadState(l, null);
        assertEquals("None truetrue true 2", l.st(a));
        pull(l, true);
        // A refresh with an empty list resets the page to 1 and clears no-more-data.
        a.checkLoadState(l, new ArrayList<>());
        assertEquals("None truetrue false 1", l.st(a));
        pull(l, false);
        // With true first and a count of 0, the four-argument form marks no more data and keeps
        // page 1.
        a.checkLoadState(true, l, ONE, 0);
        assertEquals("None truetrue true 1", l.st(a));
        pull(l, true);
        // A count of 5 advances to page 2 with more to load; a count of 1 then marks the end while
        // the page stays at 2.
        a.checkLoadState(true, l, ONE, 5);
        assertEquals("None truetrue false 2", l.st(a));
        a.checkLoadState(true, l, ONE, 1);
        assertEquals("None truetrue true 2", l.st(a));
    }

    /** Job 2: permissions, font scale, status bar, back. */
    @Test
    public void screenCalls() {
        String cam = "android.permission.CAMERA";
        String[] both = {cam, "android.permission.READ_CONTACTS"};
        // Only the camera is granted, so of the two permissions only READ_CONTACTS is reported as
        // denied and requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(cam);
        // The font scale is set to 2 before start, and the activity must still come up with a
        // scale of 1.
        RuntimeEnvironment.setFontScale(2f);
        ListActivity a = start();
        a.checkPermissions(cam);
        assertNull(shadowOf(a).getLastRequestedPermission());
        assertEquals(Arrays.asList(both[1]), a.findDeniedPermissions(both));
        a.checkPermissions(both);
        assertArrayEquals(new String[]{both[1]}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // verifyPermissions is true only for a non-empty array whose results are all 0; an empty
        // array or one containing -1 gives false.
        assertTrue(a.verifyPermissions(new int[]{0}));
        assertFalse(a.verifyPermissions(new int[0]) || a.verifyPermissions(new int[]{0, -1}));
        assertEquals(1f, a.getResources().getConfiguration().fontScale, 0f);
        Window w = a.getWindow();
        // The translucent flag is added first so that setStatusBar can be seen clearing it while
        // turning on system bar backgrounds.
        w.addFlags(FLAG_TRANSLUCENT_STATUS);
        a.setStatusBar();
        int f = FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        assertEquals(0, w.getStatusBarColor());
        assertEquals(f, w.getAttributes().flags & (f | FLAG_TRANSLUCENT_STATUS));
        assertEquals(ui, w.getDecorView().getSystemUiVisibility() & ui);
        // Back in onKeyDown is consumed and finishes the activity.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
        assertTrue(a.isFinishing());
    }

    /**
     * Binds position pos into holder h and joins the texts of the given view ids with single
     * spaces, so three ids give three space-separated texts.
     */
    private static String bind(RecyclerView.Adapter ad, int pos, RecyclerView.ViewHolder h, int... ids) {
        ad.bindViewHolder(h, pos);
        String s = "";
        for (int id : ids) {
            s += ((TextView) h.itemView.findViewById(id)).getText() + " ";
        }
        return s.trim();
    }

    /** Job 3: reward and referral rows. */
    @Test
    public void jlAndTjRows() {
        Context c = RuntimeEnvironment.getApplication();
        FrameLayout p = new FrameLayout(c);
        JlBean.DataDTO.ListDTO jl = new JlBean.DataDTO.ListDTO();
        jl.setBalance("30");
        jl.setCreate_time("t1");
        jl.setMessage("签到");
        JlAdapter ja = new JlAdapter(Arrays.asList(jl), c);
        // A balance of 30 is shown with a plus sign and the coin suffix, followed by the time and
        // message.
        assertEquals("+30金币 t1 签到", bind(ja, 0, ja.createViewHolder(p, 0), R.id.tv_price, R.id.tv_time, R.id.tv_type));
        TjBean.DataDTO tj = new TjBean.DataDTO();
        tj.setBalance("8");
        tj.setCreate_time("t2");
        tj.setSon_id("77");
        TjAdapter ta = new TjAdapter(Arrays.asList(tj), c);
        assertEquals("+8金币 t2 ID:77", bind(ta, 0, ta.createViewHolder(p, 0), R.id.tv_price, R.id.tv_time, R.id.tv_id));
    }

    /** Job 3: withdrawal rows; a tap copies the QQ number. */
    @Test
    public void txRows() {
        Context c = RuntimeEnvironment.getApplication();
        List<TxItemBean> list = new ArrayList<>();
        // Four rows share amount, time and account; only row 0 has a message, and the status runs
        // from 0 to 3.
        for (int i = 0; i < 4; i++) {
            TxItemBean b = new TxItemBean();
            b.setAmount("50000");
            b.setCreated_at("t");
            b.setZfb_number("a@b");
            b.setMessage(i == 0 ? "note" : "");
            b.setStatus(i);
            list.add(b);
        }
        TxAdapter ad = new TxAdapter(list, c);
        // One holder is reused for every position, so each bind must reset any visibility an
        // earlier bind set.
        RecyclerView.ViewHolder h = ad.createViewHolder(new FrameLayout(c), 0);
        View bz = h.itemView.findViewById(R.id.tv_bz);
        // An amount of 50000 is expected to render as 5.0 with the currency suffix.
        assertEquals("5.0元 t a@b note", bind(ad, 0, h, R.id.tv_price, R.id.tv_time, R.id.tv_tel, R.id.tv_bz));
        assertEquals(View.VISIBLE, bz.getVisibility());
        String status = "";
        // The status texts for 0 to 3 are concatenated; the last bind, row 3 with an empty
        // message, must leave the note hidden.
        for (int i = 0; i < 4; i++) {
            status += bind(ad, i, h, R.id.tv_status);
        }
        assertEquals("正在审核已打款审核失败数据异常", status);
        assertEquals(View.GONE, bz.getVisibility());
        // The static QQ_NUMBER is swapped for a known value only around the click and then
        // restored, so other tests see the original.
        String qq = BaseApp.QQ_NUMBER;
        BaseApp.QQ_NUMBER = "10086";
        h.itemView.performClick();
        BaseApp.QQ_NUMBER = qq;
        ClipboardManager cm = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10086", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Job 4: MyGridView shows all rows inside a ScrollView. */
    @Test
    public void gridViewFullHeight() {
        // Forty one-column rows in a 400 by 400 px ScrollView: the grid must measure taller than
        // the viewport and lay out all 40 children rather than only those that fit.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ScrollView sv = new ScrollView(a);
        MyGridView g = new MyGridView(a);
        g.setNumColumns(1);
        String[] items = new String[40];
        Arrays.fill(items, "row");
        g.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, items));
        sv.addView(g);
        int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        sv.measure(spec, spec);
        sv.layout(0, 0, 400, 400);
        assertTrue(g.getMeasuredHeight() > 400);
        assertEquals(40, g.getChildCount());
    }

    /**
     * Clears the log, runs initYJ and parses the first message logged under the tag json; if
     * nothing was logged, get(0) throws.
     */
    private static JSONObject deviceJson() throws Exception {
        ShadowLog.clear();
        BaseApp.initYJ();
        return new JSONObject(ShadowLog.getLogsForTag("json").get(0).msg);
    }

    /** Job 5: initYJ logs the device as JSON, with wid. */
    @Test
    public void deviceInfo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Puts a known android_id into secure settings so the JSON can be checked against it.
        Settings.Secure.putString(app.getContentResolver(), "android_id", "aid");
        // The "?" marks that Umeng has not answered yet; the loop waits up to 500 × 20 ms = 10 s
        // for initUM's callback to change it.
        BaseApp.um_oaid = "?";
        BaseApp.initUM();
        for (int i = 0; i < 500 && "?".equals(BaseApp.um_oaid); i++) {
            Thread.sleep(20);
        }
        // Umeng may call its latest listener later, from a thread.
        UMConfigure.getOaid(app, o -> { });
        JSONObject j = deviceJson();
        // After that callback, the JSON has an empty wid and a null oaid_um.
        assertEquals("", j.getString("wid"));
        assertTrue(j.isNull("oaid_um"));
        String[] keys = {"cpuabi", "display", "version", "oaid", "android_id"};
        String[] want = {Build.CPU_ABI, Build.DISPLAY, Build.VERSION.RELEASE, "", "aid"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], want[i], j.getString(keys[i]));
        }
        assertEquals("320*470", j.getString("fenbianlv"));
        // Once um_oaid is set, oaid_um echoes it and wid becomes the fixed 32-hex-digit value
        // asserted below; um_oaid is put back to null right after the read.
        BaseApp.um_oaid = "abc";
        j = deviceJson();
        BaseApp.um_oaid = null;
        assertEquals("abc", j.getString("oaid_um"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", j.getString("wid"));
    }

    /** Job 6: userinfo needs both stored ids. */
    @Test
    public void userinfo() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AdUtils ad = AdUtils.getInstance(a);
        // userinfo reads the user JSON from ListDataSave, and with nothing stored it returns null.
        assertNull(ad.userinfo());
        // Single quotes become double quotes before storing; only the third entry, with both ids
        // non-empty, yields a user, so an empty or missing id gives null.
        String[] stored = {"{'openId':'o','unionId':''}", "{'unionId':'u'}", "{'openId':'o','unionId':'u'}"};
        for (int i = 0; i < 3; i++) {
            a.getSharedPreferences("ListDataSave", 0).edit().putString("user", stored[i].replace('\'', '"')).commit();
            UserBean u = ad.userinfo();
            assertEquals(stored[i], i == 2 ? "o u" : null, u == null ? null : u.getOpenId() + " " + u.getUnionId());
        }
    }
}
