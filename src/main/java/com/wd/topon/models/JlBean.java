/*
 * Data holder nested two levels deep: JlBean itself has no fields, DataDTO only holds the ListDTO
 * type, and ListDTO carries one record as four strings with getters and setters.
 */
package com.wd.topon.models;

/**
 * Reward record response; JlAdapter shows its DataDTO.ListDTO entries.
 */
public class JlBean {

    public static class DataDTO {

        /**
         * One record; every value is kept as text and nothing here parses or checks it.
         */
        public static class ListDTO {
            /**
             * Kept as a String; any numeric conversion happens wherever the value is read.
             */
            private String balance;
            private String create_time;
            private String type;
            private String message;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }
}
