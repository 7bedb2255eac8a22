/*
 * Wraps a map from String keys to express entries. The key comes from whoever fills the map and is
 * never checked against any entry's express_id; iteration order depends on the Map implementation
 * the setter receives.
 */
package com.dalsatro.android.bean;

import java.util.Map;

public class ReturnGoodsBean {

    public Map<String, ReturnGoodsDataBean> express_list;

    public Map<String, ReturnGoodsDataBean> getExpress_list() {
        return express_list;
    }

    public void setExpress_list(Map<String, ReturnGoodsDataBean> express_list) {
        this.express_list = express_list;
    }
}
