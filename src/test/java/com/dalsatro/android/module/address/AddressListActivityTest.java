/*
 * Drives the address list screen against the server state, whose first address is the tester's
 * default in Beijing; secondAddress adds a second address in Shanghai for the same member. One
 * test makes the second address default, opens its editor, deletes the first and opens the add
 * screen. The other opens the list from checkout with channel order and checks that tapping a row
 * finishes the screen with that address as its result.
 */
package com.dalsatro.android.module.address;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.address.addaddress.AddAddressActivity;
import com.dalsatro.android.module.order.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressListActivityTest extends ShopTestCase {

    /**
     * Adds straight to server.state(), so it must run after the server starts and before the
     * screen loads its list; member_id 1 is the tester's id here.
     */
    private ShopState.Address secondAddress() {
        ShopState.Address a = new ShopState.Address();
        a.address_id = 2;
        a.member_id = 1;
        a.address_realname = "李四";
        a.address_mob_phone = "13900000002";
        a.area_id = 7;
        a.city_id = 6;
        a.area_info = "上海 上海市 浦东新区";
        a.address_detail = "世纪大道2号";
        server.state().addresses.add(a);
        return a;
    }

    @Test
    public void addressesAreListedMadeDefaultEditedAndDeleted() {
        loginAsTester();
        ShopState.Address second = secondAddress();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // The list loads asynchronously, so the rows exist only once waitFor has seen both
        // entries.
        waitFor(() -> list.adapter.getData().size() == 2);
        assertTrue(texts(Views.row(list.recyclerAddress, 0)).contains("北京 北京市 朝阳区测试路1号"));
        assertTrue(((CheckBox) Views.row(list.recyclerAddress, 0).findViewById(R.id.all_checkBox)).isChecked());

        // Checking the second row's box asks the server to make address 2 default; the wait covers
        // both the server change and the reload, after which the new default is listed first.
        Views.row(list.recyclerAddress, 1).findViewById(R.id.all_checkBox).performClick();
        waitFor(() -> "1".equals(second.address_is_default) && "李四".equals(list.adapter.getData().get(0).getAddress_realname()));
        // Only one default is kept: the former default drops to "0".
        assertEquals("0", server.state().addresses.get(0).address_is_default);

        // After the reorder row 0 is address 2, which the editor intent carries as a serializable
        // extra.
        Views.row(list.recyclerAddress, 0).findViewById(R.id.text_editor).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, ((com.dalsatro.android.bean.ShipAddressListBean.AddressListBean) edit.getSerializableExtra("address")).getAddress_id());

        // Row 1 is now address 1; deleting it goes through the confirm dialog's button.
        Views.row(list.recyclerAddress, 1).findViewById(R.id.text_delete).performClick();
        clickInDialog("确定");
        waitFor(() -> list.adapter.getData().size() == 1);
        // Only address 2 is left on the server.
        assertEquals(1, server.state().addresses.size());
        assertEquals(2, server.state().addresses.get(0).address_id);

        list.findViewById(R.id.tv_add_address).performClick();
        assertEquals(AddAddressActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fromCheckoutATapReturnsTheAddress() {
        loginAsTester();
        secondAddress();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("channel", "order");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        waitFor(() -> list.adapter.getData().size() == 2);
        // No default has changed here, so row 1 is still address 2.
        Views.row(list.recyclerAddress, 1).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals("2", picked.getStringExtra("address_id"));
        // address_desc joins area_info and address_detail with nothing between them.
        assertEquals("上海 上海市 浦东新区世纪大道2号", picked.getStringExtra("address_desc"));
        assertEquals("李四", picked.getStringExtra("address_realname"));
    }
}
