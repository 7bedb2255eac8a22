/*
 * Holds a conversation list as a map from a string key to one entry per chat partner. Each entry
 * carries an avatar, a name, the latest time, the last message and an unread count.
 */
package com.dalsatro.android.bean;

import java.util.Map;

public class MessageBean {

    /**
     * Nothing in the class assigns it, so it stays null until filled from outside.
     */
    public Map<String, MessageInfoBean> list;

    public Map<String, MessageInfoBean> getList() {
        return list;
    }

    public static class MessageInfoBean {

        public String avatar;
        public String u_name;
        public String newtime;
        public String t_msg;
        /** Messages from this partner not read yet. */
        public int unread_num;

        public String getAvatar() {
            return avatar;
        }

        public String getU_name() {
            return u_name;
        }

        public String getNewtime() {
            return newtime;
        }

        public String getT_msg() {
            return t_msg;
        }

        public int getUnread_num() {
            return unread_num;
        }
    }
}
