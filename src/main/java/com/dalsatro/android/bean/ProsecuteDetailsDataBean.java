/*
 * Holds one inform entry in detail: goods name, subject type and its content, the entry's own
 * content, a state text and a handle message, all read as is.
 */
package com.dalsatro.android.bean;

public class ProsecuteDetailsDataBean {

    public InformInfoBean inform_info;

    public InformInfoBean getInform_info() {
        return inform_info;
    }

    public static class InformInfoBean {

        /**
         * An int, so an absent id reads as 0, which cannot be told apart from a real id of 0.
         */
        public int inform_id;
        public String inform_goods_name;
        public String informsubject_type_name;
        public String informsubject_content;
        public String inform_content;
        public String inform_state_text;
        /**
         * Stays null when absent, so check it before showing it.
         */
        public String inform_handle_message;

        public int getInform_id() {
            return inform_id;
        }

        public String getInform_goods_name() {
            return inform_goods_name;
        }

        public String getInformsubject_type_name() {
            return informsubject_type_name;
        }

        public String getInformsubject_content() {
            return informsubject_content;
        }

        public String getInform_content() {
            return inform_content;
        }

        public String getInform_state_text() {
            return inform_state_text;
        }

        public String getInform_handle_message() {
            return inform_handle_message;
        }
    }
}
