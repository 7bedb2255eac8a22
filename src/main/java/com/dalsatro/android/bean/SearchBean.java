/*
 * Holds two String lists, his_list and list, each null until its setter stores a caller's list
 * reference; no code here merges, deduplicates or limits them.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class SearchBean {
    public List<String> his_list;
    public List<String> list;

    public void setHis_list(List<String> his_list) {
        this.his_list = his_list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public List<String> getHis_list() {
        return his_list;
    }

    public List<String> getList() {
        return list;
    }
}
