/*
 * Holds a list of inform entries, each with an id, a subject type name, content, a time and a
 * goods image URL.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class ProsecuteDataBean {

    public List<InformListBean> inform_list;

    public List<InformListBean> getInform_list() {
        return inform_list;
    }

    public static class InformListBean {

        public int inform_id;

        public int getInform_id() {
            return inform_id;
        }

        public String informsubject_type_name;
        public String inform_content;
        /**
         * A long, so an absent value reads as 0; its unit must be known before formatting it as a
         * date.
         */
        public long inform_datetime;
        public String inform_goods_image_url;

        public String getInformsubject_type_name() {
            return informsubject_type_name;
        }

        public String getInform_content() {
            return inform_content;
        }

        public long getInform_datetime() {
            return inform_datetime;
        }

        public String getInform_goods_image_url() {
            return inform_goods_image_url;
        }
    }
}
