/*
 * Data holder for a response with a code, version and version text, two notice strings, a website,
 * a qq value, three qq key strings, an href, an img and an int ad_time. It has only getters and
 * setters and does no checking or conversion. Unset strings stay null and unset ints stay 0.
 */
package com.wd.topon.models;

public class UpdataBean {

    /**
     * code and ad_time are the only int fields; all the rest, version included, are strings, so
     * any version comparison has to parse or compare text.
     */
    private int code;
    private String version;
    private String wan_game_notice;
    private String gw_website;
    /**
     * qq_key1, qq_key2 and qq_key are three separate strings, each with its own getter and setter.
     */
    private String qq_key1;
    private String qq_key2;
    private String qq_key;
    private String home_game_notice;
    private String qq;
    private String version_text;
    private String href;
    private String img;
    /**
     * ad_time is a plain int with no unit or range enforced here, and it defaults to 0.
     */
    private int ad_time;

    public int getAd_time() {
        return ad_time;
    }

    public void setAd_time(int ad_time) {
        this.ad_time = ad_time;
    }

    public String getWan_game_notice() {
        return wan_game_notice;
    }

    public void setWan_game_notice(String wan_game_notice) {
        this.wan_game_notice = wan_game_notice;
    }

    public String getGw_website() {
        return gw_website;
    }

    public void setGw_website(String gw_website) {
        this.gw_website = gw_website;
    }

    public String getQq_key1() {
        return qq_key1;
    }

    public void setQq_key1(String qq_key1) {
        this.qq_key1 = qq_key1;
    }

    public String getQq_key2() {
        return qq_key2;
    }

    public void setQq_key2(String qq_key2) {
        this.qq_key2 = qq_key2;
    }

    public String getQq_key() {
        return qq_key;
    }

    public void setQq_key(String qq_key) {
        this.qq_key = qq_key;
    }

    public String getHome_game_notice() {
        return home_game_notice;
    }

    public void setHome_game_notice(String home_game_notice) {
        this.home_game_notice = home_game_notice;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion_text() {
        return version_text;
    }

    public void setVersion_text(String version_text) {
        this.version_text = version_text;
    }
}
