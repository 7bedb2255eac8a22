/*
 * Holds a talk list; each entry pairs a css string with its talk text, both read as is.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class ProsecuteChatListBean {

    public List<TalkListBean> talk_list;

    public List<TalkListBean> getTalk_list() {
        return talk_list;
    }

    public static class TalkListBean {

        public String css;
        public String talk;

        public String getCss() {
            return css;
        }

        public String getTalk() {
            return talk;
        }
    }
}
