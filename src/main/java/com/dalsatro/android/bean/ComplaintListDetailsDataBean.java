/*
 * Carries one complaint's details under complain_info; it repeats the list item's id, subject,
 * content and state text but drops the time and adds two reply messages.
 */
package com.dalsatro.android.bean;

public class ComplaintListDetailsDataBean {

    /**
     * Null until filled, so getComplain_info can return null for a response without the object.
     */
    public ComplainInfoBean complain_info;

    public ComplainInfoBean getComplain_info() {
        return complain_info;
    }

    public static class ComplainInfoBean {

        public int complain_id;
        public String complain_subject_content;
        public String complain_content;
        public String complain_state_text;
        public String appeal_message;
        public String final_handle_message;

        public int getComplain_id() {
            return complain_id;
        }

        public String getComplain_subject_content() {
            return complain_subject_content;
        }

        public String getComplain_content() {
            return complain_content;
        }

        public String getComplain_state_text() {
            return complain_state_text;
        }

        public String getAppeal_message() {
            return appeal_message;
        }

        public String getFinal_handle_message() {
            return final_handle_message;
        }
    }
}
