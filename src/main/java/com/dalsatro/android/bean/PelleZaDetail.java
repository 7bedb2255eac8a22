package com.dalsatro.android.bean;

import java.util.List;

public class PelleZaDetail {

    public List<StoreListBean> store_list;

    public List<StoreListBean> getStore_list() {
        return store_list;
    }

    public static class StoreListBean {
    }
}
