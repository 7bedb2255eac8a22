/*
 * Because the list is flat, any tree of regions has to be built by grouping items on
 * area_parent_id against area_id; for example a district whose parent id equals a city's area_id
 * sits under that city.
 */
package com.dalsatro.android.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * The regions for addresses (area_app), as one flat list: provinces (area_deep 1) have parent 0,
 * cities (2) a province as parent, districts (3) a city as parent.
 */
public class AreaDataBean {

    public List<AreaBean> area_list;

    public List<AreaBean> getArea_list() {
        return area_list;
    }

    public static class AreaBean implements IPickerViewData {

        public int area_id;
        public String area_name;
        public int area_parent_id;
        public int area_deep;

        public int getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public int getArea_parent_id() {
            return area_parent_id;
        }

        public int getArea_deep() {
            return area_deep;
        }

        /**
         * Only the name reaches the picker row; area_id, area_parent_id and area_deep stay on the
         * item for the caller.
         */
        @Override
        public String getPickerViewText() {
            return area_name;
        }
    }
}
