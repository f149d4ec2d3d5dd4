package com.wd.topon;

import android.view.View;

/**
 * Result of an ad request. status tells what happened (see TopOnAdUtils), view carries a banner
 * for status 2, ecpm and ad_id are filled for status 7.
 */
public class BackBean {
    /**
     * In the tests, a rewarded video reports 5, 1, 7, 4 in order, an interstitial close reports 8,
     * and a reward load failure reports 3.
     */
    private int status;
    private int code;
    private View view;
    /**
     * Text such as "1230.0". ad_id is the show id or a network transaction id.
     */
    private String ecpm;
    private String ad_id;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getEcpm() {
        return ecpm;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }
}
