/*
 * Wraps a list of reasons that can feed a picker directly, since each item implements
 * IPickerViewData.
 */
package com.dalsatro.android.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class AfterSaleReasonBean {

    public List<ReasonListBean> reason_list;

    public List<ReasonListBean> getReason_list() {
        return reason_list;
    }

    public static class ReasonListBean implements IPickerViewData {

        public int reason_id;
        public String reason_info;

        public int getReason_id() {
            return reason_id;
        }

        public String getReason_info() {
            return reason_info;
        }

        /**
         * The picker shows reason_info as the row text; the chosen item's reason_id stays
         * reachable through getReason_id.
         */
        @Override
        public String getPickerViewText() {
            return reason_info;
        }
    }
}
