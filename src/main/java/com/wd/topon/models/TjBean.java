/*
 * Data holder whose nested DataDTO carries one referral entry as three strings with getters and
 * setters; TjBean itself has no fields.
 */
package com.wd.topon.models;

/**
 * Referral record response; TjAdapter shows its DataDTO entries.
 */
public class TjBean {

    public static class DataDTO {
        /**
         * All three values stay text, and none of them is parsed or checked here.
         */
        private String balance;
        private String create_time;
        private String son_id;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getSon_id() {
            return son_id;
        }

        public void setSon_id(String son_id) {
            this.son_id = son_id;
        }
    }
}
