/*
 * Pairs an untyped payload with an item type so a multi-type list adapter can pick the row layout;
 * getData needs a cast that matches that type.
 */
package com.dalsatro.android.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BrandMulitData implements MultiItemEntity {

    public int itemType;
    public Object data;

    public BrandMulitData(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
