/*
 * Tests the address form against the server state, whose list starts with the tester's one
 * address. The add test saves once without a region, checks the toast and that nothing was sent,
 * then walks the three region dialogs and saves again. The edit test opens the form with an
 * address bean and checks that the server updates that address in place and keeps its default
 * flag.
 */
package com.dalsatro.android.module.address.addaddress;

import android.content.Intent;
import android.widget.EditText;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.bean.ShipAddressListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddAddressActivityTest extends ShopTestCase {

    @Test
    public void aNewAddressTakesItsRegionFromThePickerAndIsSaved() {
        loginAsTester();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000003");
        ((EditText) add.findViewById(R.id.et_detail)).setText("张江路3号");
        // Saving before a region is picked stops in the form: the toast shows and the server still
        // holds one address.
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state().addresses.size());

        add.findViewById(R.id.tv_area).performClick();
        // areas is filled from a server reply, so the region dialog can only be used once it has
        // loaded.
        waitFor(() -> !add.areas.isEmpty());
        // Each pick opens the next level's dialog, which clickInDialog finds as the latest one:
        // province, then city, then district.
        clickInDialog("上海");
        clickInDialog("上海市");
        clickInDialog("浦东新区");
        assertEquals("上海 上海市 浦东新区", add.tvArea.getText().toString());
        add.findViewById(R.id.tv_save).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new address is appended after the seeded one, at index 1.
        ShopState.Address saved = server.state().addresses.get(1);
        assertEquals("王五", saved.address_realname);
        // The ids come from the picked district and city, not from any typed text.
        assertEquals(7, saved.area_id);
        assertEquals(6, saved.city_id);
        assertEquals("上海 上海市 浦东新区", saved.area_info);
        // A newly added address is not made default.
        assertEquals("0", saved.address_is_default);
    }

    @Test
    public void editingChangesTheGivenAddress() {
        loginAsTester();
        ShipAddressListBean.AddressListBean bean = new ShipAddressListBean.AddressListBean();
        // address_id 1 is the seeded address, so saving edits it instead of adding another.
        bean.address_id = 1;
        bean.address_realname = "测试会员";
        bean.address_mob_phone = "13800000000";
        bean.city_id = 2;
        bean.area_id = 3;
        bean.area_info = "北京 北京市 朝阳区";
        bean.address_detail = "测试路1号";
        bean.address_is_default = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("address", bean);
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        // The form shows the bean's area_info as soon as it opens.
        assertEquals("北京 北京市 朝阳区", edit.tvArea.getText().toString());
        ((EditText) edit.findViewById(R.id.et_detail)).setText("测试路88号");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(edit::isFinishing);
        ShopState.Address saved = server.state().addresses.get(0);
        assertEquals("测试路88号", saved.address_detail);
        assertEquals(3, saved.area_id);
        // The default flag survived the edit and no second address appeared.
        assertTrue("1".equals(saved.address_is_default) && server.state().addresses.size() == 1);
    }
}
