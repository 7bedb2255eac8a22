/*
 * Wraps a banners value whose shape varies; BannersBean holds one adv_code but is not the declared
 * type of banners.
 */
package com.dalsatro.android.bean;

public class ClassifyBanner {

    /**
     * A String when the category has no banners, otherwise a JSON array, which Gson reads as a list of
     * maps.
     */
    public Object banners;

    public Object getBanners() {
        return banners;
    }

    public static class BannersBean {

        public String adv_code;

        public String getAdv_code() {
            return adv_code;
        }
    }
}
