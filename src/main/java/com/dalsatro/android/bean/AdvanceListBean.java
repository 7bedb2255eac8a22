/*
 * Holds a list of entries whose amount, time text and description are all kept as strings, so no
 * number parsing or date formatting happens here.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class AdvanceListBean {

    /**
     * Stays null until filled in; nothing in this class sets it.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String lg_av_amount;
        public String lg_addtime_text;
        public String lg_desc;

        public String getLg_av_amount() {
            return lg_av_amount;
        }

        public String getLg_addtime_text() {
            return lg_addtime_text;
        }

        public String getLg_desc() {
            return lg_desc;
        }
    }
}
