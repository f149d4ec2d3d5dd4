package com.wd.topon.models;

/**
 * Logged-in user as stored by ListDataSave; AdUtils treats it as valid only when both ids are
 * non-empty.
 */
public class UserBean {
    /**
     * Either id may be null when loaded from a stored object that lacks it or holds JSON null.
     */
    private String openId;
    private String unionId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
