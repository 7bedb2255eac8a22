/*
 * Drives the order confirmation screen against the test shop server, from cart checkout through to
 * the next screen it opens. Each test builds the screen from a cart id and waits for the store
 * groups to load. Sub-screens opened for a result (address, invoice, coupon) are answered by
 * `answer`, which feeds back the intent those screens would return. The tests then check what the
 * server recorded: orders under the returned `pay_sn`, voucher states, cart contents and member
 * balance. The tests cover paying from the balance with and without a pay password, an expired
 * token, and a member with no address.
 */
package com.dalsatro.android.module.order.confirm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.address.AddressListActivity;
import com.dalsatro.android.module.address.addaddress.AddAddressActivity;
import com.dalsatro.android.module.detail.coupon.OrderCouponActivity;
import com.dalsatro.android.module.invoice.InvoiceManageActivity;
import com.dalsatro.android.module.login.LoginActivity;
import com.dalsatro.android.module.order.OrderListActivity;
import com.dalsatro.android.module.order.Views;
import com.dalsatro.android.module.order.pay.OrderPayActivity;
import com.dalsatro.android.module.settings.accountsettings.authentication.AuthenticationActivity;
import com.dalsatro.android.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderConfirmActivityTest extends ShopTestCase {

    /**
     * `setup()` runs create, start and resume, so the screen has already started loading when this
     * returns. The same `ifCart` flag is always sent, so every test goes through cart checkout.
     */
    private static ActivityController<OrderConfirmActivity> open(String cartId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class)
                .putExtra("cart_id", cartId).putExtra("ifCart", 1);
        return Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup();
    }

    /** Answers the screen's last startActivityForResult as the picked screen would, back on top. */
    private static Intent answer(ActivityController<OrderConfirmActivity> c, Class<?> expected, Intent data) {
        // Fails with a null pointer if the screen started nothing for a result, so it must follow
        // the click that opens the sub-screen.
        ShadowActivity.IntentForResult started = shadowOf(c.get()).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        // Pausing before `receiveResult` and resuming after matches the real order of events when
        // a sub-screen closes. Any reload the screen does in `onResume` therefore runs after the
        // result has been applied.
        c.pause();
        shadowOf(c.get()).receiveResult(started.intent, Activity.RESULT_OK, data);
        c.resume();
        return started.intent;
    }

    /**
     * Matches on `pay_sn` because one checkout creates one order per store under a shared pay
     * number. Returns an empty list when nothing matches, and throws if `paySn` is null.
     */
    private List<ShopState.Order> ordersOf(String paySn) {
        List<ShopState.Order> list = new ArrayList<>();
        for (ShopState.Order o : server.state().orders) {
            if (paySn.equals(o.pay_sn)) {
                list.add(o);
            }
        }
        return list;
    }

    /**
     * The voucher id is derived from the template id, so template 8 gets id 108. The caller keeps
     * the returned object and reads its `voucher_state` after checkout, since the same instance
     * sits in the server state.
     */
    private ShopState.Voucher voucher(int templateId, int storeId, String price, String limit) {
        ShopState.Voucher v = new ShopState.Voucher();
        v.voucher_id = 100 + templateId;
        v.voucher_t_id = templateId;
        v.voucher_owner_id = 1;
        v.voucher_store_id = storeId;
        v.voucher_price = price;
        v.voucher_limit = limit;
        v.voucher_end_date = 4102444800L;
        server.state().vouchers.add(v);
        return v;
    }

    @Test
    public void checkoutOrdersThePickedAddressMessagesAndVouchersThenOpensPay() {
        loginAsTester();
        ShopState.Address other = new ShopState.Address();
        other.address_id = 2;
        other.member_id = 1;
        other.address_realname = "李四";
        other.address_mob_phone = "13900000002";
        other.area_info = "上海 上海市 浦东新区";
        other.address_detail = "世纪大道2号";
        server.state().addresses.add(other);
        ShopState.Voucher fruit = voucher(8, 2, "5.00", "50.00");
        ShopState.Voucher phone = voucher(9, 1, "20.00", "100.00");

        // Two cart entries in two stores give two store groups, which is why the wait below
        // expects size 2.
        ActivityController<OrderConfirmActivity> c = open("1|2,2|1");
        OrderConfirmActivity a = c.get();
        waitFor(() -> a.adapter.getData().size() == 2);
        assertEquals("测试会员", a.tvConsigneeName.getText().toString());
        assertEquals("北京 北京市 朝阳区测试路1号", a.tvConsigneeAddr.getText().toString());
        assertEquals(View.VISIBLE, a.rbPrePay.getVisibility());
        List<String> shown = texts(a.recyclerOrderDesc);
        assertTrue(shown.toString(), shown.contains("鲜果小铺") && shown.contains("小计：¥59.80") && shown.contains("小计：¥1999.00"));

        ((EditText) Views.row(a.recyclerOrderDesc, 0).findViewById(R.id.et_store_message)).setText("请尽快发货");

        a.findViewById(R.id.layout_choose_address).performClick();
        answer(c, AddressListActivity.class, new Intent().putExtra("address_id", "2").putExtra("address_desc", "上海 上海市 浦东新区世纪大道2号")
                .putExtra("address_realname", "李四").putExtra("address_mob_phone", "13900000002"));
        waitFor(() -> "李四".equals(a.tvConsigneeName.getText().toString()));

        a.findViewById(R.id.layout_choose_invoice).performClick();
        answer(c, InvoiceManageActivity.class, new Intent().putExtra("invoice_desc", "普通发票 某公司").putExtra("invoice_id", "5"));
        waitFor(() -> "普通发票 某公司".equals(a.tvInvoiceInfo.getText().toString()));
        assertEquals("5", a.invoiceId);

        Views.row(a.recyclerOrderDesc, 0).findViewById(R.id.layout_store_coupon).performClick();
        answer(c, OrderCouponActivity.class, new Intent().putExtra("coupon_id", "8").putExtra("coupon_price", "5.00").putExtra("coupon_store_id", "2"));
        Views.row(a.recyclerOrderDesc, 1).findViewById(R.id.layout_store_coupon).performClick();
        answer(c, OrderCouponActivity.class, new Intent().putExtra("coupon_id", "9").putExtra("coupon_price", "20.00").putExtra("coupon_store_id", "1"));
        // Lets the coupon results settle into the rows before submit reads them.
        Views.settle();

        a.findViewById(R.id.tv_order_submit).performClick();
        waitFor(() -> a.isFinishing());
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // Worked total: 59.80 − 5.00 = 54.80 for store 2 and 1999.00 − 20.00 = 1979.00 for store
        // 1. Together these make the 2033.80 sent to the pay screen.
        assertEquals("2033.80", pay.getStringExtra("pay_amount"));
        List<ShopState.Order> orders = ordersOf(pay.getStringExtra("pay_sn"));
        assertEquals(2, orders.size());
        for (ShopState.Order o : orders) {
            assertEquals("李四", o.reciver_name);
            assertEquals(o.store_id == 2 ? "54.80" : "1979.00", o.order_amount);
            assertEquals(o.store_id == 2 ? "请尽快发货" : "", o.order_message);
            // State 10 is the unpaid state that the other tests also expect for a fresh order.
            assertEquals(10, o.order_state);
        }
        assertEquals(2, fruit.voucher_state);
        assertEquals(2, phone.voucher_state);
        assertTrue(server.state().carts.isEmpty());
    }

    /**
     * Throws if no dialog has been shown or the dialog has no `EditText`. It writes into the first
     * one found.
     */
    private static void typeInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) dialog.getWindow().getDecorView();
        ((EditText) find(root, EditText.class)).setText(text);
    }

    /**
     * Depth-first and parent before children, so the first match in layout order wins. Returns
     * null when nothing in the tree matches.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theBalancePaysWithThePayPasswordAndThePaidOrderOpensTheOrderList() {
        ShopState.Member tester = loginAsTester();
        tester.member_paypwd = "8888";
        OrderConfirmActivity a = open("1|2").get();
        waitFor(() -> a.adapter.getData().size() == 1);
        a.rbPrePay.performClick();
        Views.settle();
        a.findViewById(R.id.tv_order_submit).performClick();

        typeInDialog("1111");
        clickInDialog("确定");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Four is the number of seeded orders, so a wrong password must not create an order.
        assertEquals(4, server.state().orders.size());

        typeInDialog("8888");
        clickInDialog("确定");
        waitFor(() -> a.isFinishing());
        assertEquals(OrderListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Index 4 is the first order beyond the seeded four, which is the one this checkout
        // created.
        ShopState.Order order = server.state().orders.get(4);
        assertEquals(20, order.order_state);
        assertEquals("predeposit", order.payment_code);
        assertEquals("40.20", tester.available_predeposit);
    }

    @Test
    public void withoutAPayPasswordItOffersToSetOneAndLoggedOutItOpensLogin() {
        loginAsTester();
        OrderConfirmActivity a = open("1|2").get();
        waitFor(() -> a.adapter.getData().size() == 1);
        a.rbPrePay.performClick();
        Views.settle();
        a.findViewById(R.id.tv_order_submit).performClick();
        // With no pay password set, submitting shows a dialog instead of a password prompt.
        // Confirming it opens the authentication screen in the mode checked below.
        clickInDialog("确定");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("update_type", 0));

        // A token the server rejects makes the screen close itself and open login instead of
        // loading the cart.
        SpUtil.setString("token", "expired");
        OrderConfirmActivity loggedOut = open("1|2").get();
        waitFor(() -> loggedOut.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAddressAddedFirstStillGetsTheDefaultInvoiceAndVouchers() {
        loginAsTester();
        // With the address removed, the first load sends the member to add one. Putting it back
        // and resuming must still fill in the invoice and voucher defaults that the first load
        // skipped.
        ShopState.Address home = server.state().addresses.remove(0);
        ActivityController<OrderConfirmActivity> c = open("1|2");
        OrderConfirmActivity a = c.get();
        waitFor(() -> !a.isFirstLoad);
        assertEquals(AddAddressActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        server.state().addresses.add(home);
        c.pause().resume();
        waitFor(() -> a.adapter.getData().size() == 1);
        assertEquals("普通发票 个人", a.tvInvoiceInfo.getText().toString());
        assertEquals("0|2|0", a.submitParams.get("voucher"));
    }
}
