/*
 * Wraps a list of consultations, each with an int type id, the question text, the reply text and a
 * numeric add time.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class GoodsConsult {

    public List<ConsultListBean> consult_list;

    public List<ConsultListBean> getConsult_list() {
        return consult_list;
    }

    public static class ConsultListBean {

        public int consulttype_id;
        public String consult_content;
        public String consult_reply;
        /**
         * A long time value whose unit is not set here; it needs formatting before display.
         */
        public long consult_addtime;

        public int getConsulttype_id() {
            return consulttype_id;
        }

        public String getConsult_content() {
            return consult_content;
        }

        public String getConsult_reply() {
            return consult_reply;
        }

        public long getConsult_addtime() {
            return consult_addtime;
        }
    }
}
