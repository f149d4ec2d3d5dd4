/*
 * One withdrawal entry as a plain holder with getters and setters; amount, time, account and
 * message are strings, and status is an int.
 */
package com.wd.topon.models;

/**
 * One withdrawal record. amount is text in units of 1/10000 yuan; status 0 pending, 1 paid,
 * 2 rejected, 3 abnormal.
 */
public class TxItemBean {
    /**
     * Stored as text; dividing by 10000, for example with DoubleUtil.div, turns "50000" into 5.0.
     */
    private String amount;
    private String created_at;
    private String zfb_number;
    private String message;
    /**
     * A primitive int, so a status that was never set reads as 0, which is pending.
     */
    private int status;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getZfb_number() {
        return zfb_number;
    }

    public void setZfb_number(String zfb_number) {
        this.zfb_number = zfb_number;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
