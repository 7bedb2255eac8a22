/*
 * Passes the item list unchanged to the library's BannerImageAdapter; subclasses supply only the
 * image binding for each item.
 */
package com.dalsatro.android.adapter;

import com.youth.banner.adapter.BannerImageAdapter;

import java.util.List;

/**
 * An image banner over any item type; the caller binds each item's picture in onBindView.
 */
public abstract class BannerAdapter<T> extends BannerImageAdapter<T> {

    public BannerAdapter(List<T> data) {
        super(data);
    }
}
