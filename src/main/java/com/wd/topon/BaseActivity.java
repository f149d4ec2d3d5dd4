/*
 * Base screen for the app's activities: it pins the font scale, finishes on back, offers
 * runtime-permission helpers and a transparent status bar, and drives list paging with
 * SmartRefreshLayout. Paging works through shared fields. onRefresh or onLoadMore sets isRefesh
 * and pageNumber, then calls getListData, which a subclass overrides to fetch that page. When the
 * data arrives, the subclass calls a checkLoadState overload, which ends the refresh or load-more
 * animation and advances pageNumber when a page came back. initRefesh must be called first so the
 * layout reports its gestures to this activity.
 */
package com.wd.topon;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback, OnLoadMoreListener, OnRefreshListener {
    protected BaseActivity _activity;
    public ArrayList<Activity> mCollectActivity = new ArrayList<>();
    private long mClickTime;
    private String mActivityJumpTag;
    /**
     * Currency formatter in the default locale, capped at two fraction digits in onCreate.
     */
    protected NumberFormat mNf;
    /**
     * 权限请求码
     */
    public static final int PERMISSON_REQUESTCODE = 0;

    private static final String TAG = "BaseActivity";

    private boolean isCurrentRunningForeground = true;

    /**
     * True while the pending request is a pull-to-refresh and false for a load-more;
     * checkLoadState reads it to choose which animation to finish.
     */
    protected boolean isRefesh = true;

    /**
     * One-based page to fetch next; reset to 1 on refresh and incremented only after a page comes
     * back with data.
     */
    protected int pageNumber = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _activity = this;
        mNf = NumberFormat.getCurrencyInstance();
        mNf.setMaximumFractionDigits(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Every resource lookup forces fontScale back to 1, so the user's system font size never
     * enlarges or shrinks text on these screens.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();    //获取资源对象
        Configuration configuration = resources.getConfiguration();//获取设置对象
        configuration.fontScale = 1;    //此值为缩放倍数  1表示不缩放，且不随手机文字大小的改变而改变，0.5则是缩小一半，2则是放大两倍
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 检查权限
     *
     * @param permission
     */
    public void checkPermissions(String... permission) {
        List<String> needRequestPermissonList = findDeniedPermissions(permission);
        // Nothing is requested when every permission is already granted; the answer arrives in
        // onRequestPermissionsResult with request code 0.
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 检查所有权限，返回拒绝的权限
     *
     * @param pers
     * @return
     */
    public List<String> findDeniedPermissions(String[] pers) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : pers) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     *
     * @param grantResults
     * @return
     */
    public boolean verifyPermissions(int[] grantResults) {
        // Grant results are empty when the request was interrupted; that grants nothing.
        if (grantResults.length == 0) {
            return false;
        }
        // A single denied entry fails the whole check.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes this activity and consumes the key; other keys take the default
        // path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化状态栏颜色
     */
    protected void setStatusBar() {
        // On API 21 and up, content is laid out behind a transparent status bar. On API 19 and 20,
        // only a translucent status bar is set, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void onBack(View v) {
        finish();
    }

    /**
     * 初始化刷新
     * @param refreshLayout
     */
    protected void initRefesh(SmartRefreshLayout refreshLayout){
        // The one-argument form enables both pull-to-refresh and load-more; the two-argument form
        // applies one flag to both.
        initRefesh(refreshLayout,true);
    }

    protected void initRefesh(SmartRefreshLayout refreshLayout,boolean isLoadMore){
        initRefesh(refreshLayout,isLoadMore,isLoadMore);
    }

    protected void initRefesh(SmartRefreshLayout refreshLayout,boolean isPull,boolean isPush){
        refreshLayout.setEnableRefresh(isPull);
        refreshLayout.setEnableLoadMore(isPush);
        // Both listeners are this activity, so gestures land in onRefresh and onLoadMore below.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNumber is not changed here; checkLoadState already advanced it after the previous
        // page.
        isRefesh = false;
        getListData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears a no-more-data state left by an earlier load-more, so paging can resume from page
        // 1.
        if (refreshLayout != null) refreshLayout.setNoMoreData(false);
        isRefesh = true;
        pageNumber = 1;
        getListData();
    }

    protected void checkLoadState(SmartRefreshLayout refreshLayout,List<?> listData){
        // Example: a refresh returns 10 items, so pageNumber goes from 1 to 2. The next load-more
        // returns an empty list, so load-more ends with no-more-data and pageNumber stays 2.
        if (listData != null){
            if (listData.size() > 0){
                pageNumber++;
                reset(refreshLayout,isRefesh);
            }else{
                reset(refreshLayout,isRefesh,true);
            }
        }else{
            reset(refreshLayout,isRefesh,true);
        }
        // Restores the default so the next request counts as a refresh unless onLoadMore sets
        // otherwise.
        isRefesh = true;
    }

    protected void checkLoadState(SmartRefreshLayout refreshLayout){
        // Passing null ends the request as if the page were empty.
        checkLoadState(refreshLayout,null);
    }

    /**
     * 检查结束刷新得到状态是否需要分页
     * @param isPager 是否需要分页
     * @param refreshLayout
     * @param listData
     * @param total 总数
     */
    protected void checkLoadState(boolean isPager,SmartRefreshLayout refreshLayout,List<?> listData,int total){
        // A total of 0 ends the refresh, or ends a load-more with no-more-data.
        if (total == 0) {
            reset(refreshLayout,isRefesh,true);
            return;
        }
        // Unlike the list-only overload, this one does not reset isRefesh afterwards. For example,
        // with total 25, a list holding 20 items finishes the animation and moves to the next
        // page.
        if (isPager){
            // Once the items held reach total, it marks no-more-data; while fewer are held, it
            // advances the page.
            if (listData.size() >= total){
                refreshLayout.setNoMoreData(true);
                refreshLayout.finishRefreshWithNoMoreData();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                if (isRefesh){
                    refreshLayout.finishRefresh();
                }else{
                    refreshLayout.finishLoadMore(true);
                }
                pageNumber++;
            }
        }else{
            // Without paging, the page counter is left alone and only the animation is finished.
            if (isRefesh){
                refreshLayout.finishRefresh();
            }else{
                refreshLayout.finishLoadMore(true);
            }
        }
    }

    private void reset(SmartRefreshLayout refreshLayout,boolean isRefesh){
        reset(refreshLayout,isRefesh,false);
    }

    private void reset(SmartRefreshLayout refreshLayout,boolean isRefesh,boolean isNomore){
        // A null layout is ignored; the no-more-data flag only matters for load-more, since a
        // refresh always finishes plainly.
        if (refreshLayout != null){
            if (isRefesh){
                refreshLayout.finishRefresh();
            }else{
                if (isNomore){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    refreshLayout.finishLoadMore();
                }
            }
        }
    }

    /**
     * Hook for subclasses to fetch page pageNumber; the base version fetches nothing.
     */
    protected void getListData(){
    }

}
