/*
 * Holds a single brand_class string, with plain read and write access.
 */
package com.dalsatro.android.bean;

public class BrandClassData {

    public String brand_class;

    public String getBrand_class() {
        return brand_class;
    }

    public void setBrand_class(String brand_class) {
        this.brand_class = brand_class;
    }
}
