/*
 * Holds a log list of card balance entries, each an amount, a time text and a description, all
 * strings kept as received.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class RechargeCardBean {

    public List<LogListBean> log_list;

    public List<LogListBean> getLog_list() {
        return log_list;
    }

    public static class LogListBean {

        /**
         * available_amount is text, so summing entries needs a numeric parse.
         */
        public String available_amount;
        public String add_time_text;
        public String rcblog_description;

        public String getAvailable_amount() {
            return available_amount;
        }

        public String getAdd_time_text() {
            return add_time_text;
        }

        public String getRcblog_description() {
            return rcblog_description;
        }
    }
}
