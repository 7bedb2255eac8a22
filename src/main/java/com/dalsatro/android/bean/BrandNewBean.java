/*
 * Pairs a title string with a list of BrandBean.BrandRBean entries. The constructor and setters
 * store the references they are given, so later changes to the passed list show through
 * getBrandStoreBeans.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class BrandNewBean {
    public String title;
    public List<BrandBean.BrandRBean> brandStoreBeans;

    /**
     * The only constructor, so both values must be supplied up front, and either may be null.
     */
    public BrandNewBean(String title,List<BrandBean.BrandRBean> brandStoreBeans){
        this.title=title;
        this.brandStoreBeans=brandStoreBeans;
    }

    public List<BrandBean.BrandRBean> getBrandStoreBeans() {
        return brandStoreBeans;
    }

    public String getTitle() {
        return title;
    }

    public void setBrandStoreBeans(List<BrandBean.BrandRBean> brandStoreBeans) {
        this.brandStoreBeans = brandStoreBeans;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
