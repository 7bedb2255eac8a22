package com.dalsatro.android.bean;

public class ProsecuteChatListBean {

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
