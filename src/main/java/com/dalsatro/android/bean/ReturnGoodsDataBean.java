/*
 * Describes one express carrier entry (id, name, codes, state and URL) and serves as a picker row
 * through IPickerViewData, which shows express_name as the row label.
 */
package com.dalsatro.android.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class ReturnGoodsDataBean implements IPickerViewData {

    public int express_id;
    public String express_name;
    public String express_letter;
    public String express_code;
    /**
     * express_order and express_state are Strings while express_zt_state is an int. Sorting or
     * state checks need parsing for the first two but not for the third.
     */
    public String express_order;
    public String express_state;
    public int express_zt_state;
    public String express_url;

    public int getExpress_id() {
        return express_id;
    }

    public void setExpress_id(int express_id) {
        this.express_id = express_id;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getExpress_letter() {
        return express_letter;
    }

    public void setExpress_letter(String express_letter) {
        this.express_letter = express_letter;
    }

    public String getExpress_code() {
        return express_code;
    }

    public void setExpress_code(String express_code) {
        this.express_code = express_code;
    }

    public String getExpress_order() {
        return express_order;
    }

    public void setExpress_order(String express_order) {
        this.express_order = express_order;
    }

    public String getExpress_state() {
        return express_state;
    }

    public void setExpress_state(String express_state) {
        this.express_state = express_state;
    }

    public int getExpress_zt_state() {
        return express_zt_state;
    }

    public void setExpress_zt_state(int express_zt_state) {
        this.express_zt_state = express_zt_state;
    }

    public String getExpress_url() {
        return express_url;
    }

    public void setExpress_url(String express_url) {
        this.express_url = express_url;
    }

    /**
     * Returns express_name directly, so two entries with the same name look identical in the
     * picker. They can be told apart only by position or by express_id, and a null name gives a
     * null label.
     */
    @Override
    public String getPickerViewText() {
        return express_name;
    }
}
