/*
 * Plain data holder for one entry with a link, an image, an app name, a label name, a package name
 * and a numeric active value. It has only getters and setters, with no checks, so every field
 * stays null or 0 until it is set.
 */
package com.wd.topon.models;

public class MoreBean {
    private String href;
    /**
     * active is a double, unlike the other fields, which are all strings.
     */
    private double active;
    private String img;
    private String appname;
    private String lable_name;
    private String package_name;

    public String getLable_name() {
        return lable_name;
    }

    public void setLable_name(String lable_name) {
        this.lable_name = lable_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public double getActive() {
        return active;
    }

    public void setActive(double active) {
        this.active = active;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
