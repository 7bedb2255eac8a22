package com.dalsatro.android.bean;

public class ProsecuteDataBean {

    public static class InformListBean {

        public String informsubject_type_name;
        public String inform_content;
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
