/*
 * Holds two lists: banner ads, and class navigation entries that each pair a short name with a
 * gc_id.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class HomeBannerAds {

    public List<BannersBean> banners;
    public List<GoodsClassNavBean> goods_class_nav;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<GoodsClassNavBean> getGoods_class_nav() {
        return goods_class_nav;
    }

    /**
     * Each banner carries its code and title plus adv_type and adv_typedate, all strings; nothing
     * here interprets the type.
     */
    public static class BannersBean {

        public String adv_code;
        public String adv_type;
        public String adv_typedate;
        public String adv_title;
        public String app_ids;
        public String app_is_login;

        public String getAdv_code() {
            return adv_code;
        }

        public String getAdv_type() {
            return adv_type;
        }

        public String getAdv_typedate() {
            return adv_typedate;
        }

        public String getAdv_title() {
            return adv_title;
        }

        public String getApp_ids() {
            return app_ids;
        }

        public String getApp_is_login() {
            return app_is_login;
        }
    }

    /**
     * Adds no fields, so it reads exactly like BannersBean and is a distinct type only;
     * FloorAdsBean and SelectedAdsBean can be passed wherever a BannersBean is expected.
     */
    public static class FloorAdsBean extends BannersBean {
    }

    public static class SelectedAdsBean extends BannersBean {
    }

    public static class GoodsClassNavBean {

        public String short_name;
        public String gc_id;

        public String getShort_name() {
            return short_name;
        }

        public String getGc_id() {
            return gc_id;
        }
    }
}
