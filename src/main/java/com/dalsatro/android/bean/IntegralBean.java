/*
 * Wraps a list of point log entries, each a stage text, a time text and a point amount, all
 * strings ready to show without formatting.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class IntegralBean {

    public List<LogListBean> log_list;

    public List<LogListBean> getLog_list() {
        return log_list;
    }

    public static class LogListBean {

        public String stagetext;
        public String addtimetext;
        public String pl_points;

        public String getStagetext() {
            return stagetext;
        }

        public String getAddtimetext() {
            return addtimetext;
        }

        public String getPl_points() {
            return pl_points;
        }
    }
}
