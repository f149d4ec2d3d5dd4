/*
 * Response model for a list call: an int code, an info string and a list of DataDTO entries. Each
 * DataDTO holds mostly string values plus an int weigh. It also has a boolean isC that is kept
 * apart from the other fields and is set through setC.
 */
package com.wd.topon.game.bean;

import java.util.List;

public class TxlistBean {

    private int code;
    private String info;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * DataDTO is an inner, non-static class, so code that creates one directly needs an enclosing
     * TxlistBean instance.
     */
    public class DataDTO {
        public boolean isC() {
            return isC;
        }

        public void setC(boolean c) {
            isC = c;
        }

        /**
         * isC defaults to false until setC is called. Its getter is named isC() and its setter
         * setC, following the boolean accessor style.
         */
        private boolean isC;

        private String id;
        private String price;
        private String price_switch;
        private String ratio_price_name;
        private String ratio_price_sy;
        /**
         * tiixan_count and tixian_count are separate fields, each with its own getter and setter.
         * Setting one does not change the other.
         */
        private String tiixan_count;
        private String tixian_count;
        private String tixian_count_name;
        /**
         * weigh is the only int in DataDTO; the numeric-looking values above are all held as
         * strings.
         */
        private int weigh;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTixian_count_name() {
            return tixian_count_name;
        }

        public void setTixian_count_name(String tixian_count_name) {
            this.tixian_count_name = tixian_count_name;
        }

        public String getTixian_count() {
            return tixian_count;
        }

        public void setTixian_count(String tixian_count) {
            this.tixian_count = tixian_count;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTiixan_count() {
            return tiixan_count;
        }

        public void setTiixan_count(String tiixan_count) {
            this.tiixan_count = tiixan_count;
        }

        public String getRatio_price_sy() {
            return ratio_price_sy;
        }

        public void setRatio_price_sy(String ratio_price_sy) {
            this.ratio_price_sy = ratio_price_sy;
        }

        public String getRatio_price_name() {
            return ratio_price_name;
        }

        public void setRatio_price_name(String ratio_price_name) {
            this.ratio_price_name = ratio_price_name;
        }

        public String getPrice_switch() {
            return price_switch;
        }

        public void setPrice_switch(String price_switch) {
            this.price_switch = price_switch;
        }

        public int getWeigh() {
            return weigh;
        }

        public void setWeigh(int weigh) {
            this.weigh = weigh;
        }
    }
}
