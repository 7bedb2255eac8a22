/*
 * Wraps a list of complaints, each with an int id, subject and content texts, a numeric time and a
 * state text ready for display.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class ComplaintListDataBean {

    public List<ComplainListBean> complain_list;

    public List<ComplainListBean> getComplain_list() {
        return complain_list;
    }

    public static class ComplainListBean {

        public int complain_id;
        public String complain_subject_content;
        public String complain_content;
        /**
         * A long, not formatted text, so the list needs to turn it into a date string; its unit is
         * not set here.
         */
        public long complain_datetime;
        public String complain_state_text;

        public int getComplain_id() {
            return complain_id;
        }

        public String getComplain_subject_content() {
            return complain_subject_content;
        }

        public String getComplain_content() {
            return complain_content;
        }

        public long getComplain_datetime() {
            return complain_datetime;
        }

        public String getComplain_state_text() {
            return complain_state_text;
        }
    }
}
