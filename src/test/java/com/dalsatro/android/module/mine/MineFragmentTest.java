/*
 * Checks the mine tab of MainActivity. Once logged in, it fills the member's name, pre-deposit
 * balance and favourite, voucher and order counts from the server. Each entry starts its own
 * screen with the expected extras, and the web entries load over HTTPS. Logged out, the activity
 * falls back to the home tab and hides this fragment. The counting helpers read member 1's rows
 * straight from the server state, so the expected numbers follow whatever that state holds.
 */
package com.dalsatro.android.module.mine;

import android.content.Intent;
import android.view.View;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.common.H5Activity;
import com.dalsatro.android.module.advancepayment.AdvanceListActivity;
import com.dalsatro.android.module.aftersale.aftersalemanager.AfterSaleManagerActivity;
import com.dalsatro.android.module.complaint.complaintlist.ComplaintListActivity;
import com.dalsatro.android.module.evaluate.evaluatelist.EvaluateListListActivity;
import com.dalsatro.android.module.favourite.favorgoods.FavorGoodsListActivity;
import com.dalsatro.android.module.favourite.favorstore.FavorStoreListActivity;
import com.dalsatro.android.module.invoice.InvoiceManageActivity;
import com.dalsatro.android.module.main.MainActivity;
import com.dalsatro.android.module.mine.remitmoney.RemitMoneyActivity;
import com.dalsatro.android.module.order.OrderListActivity;
import com.dalsatro.android.module.prosecute.prosecutelist.ProsecuteListActivity;
import com.dalsatro.android.module.recharge.RechargeDetailActivity;
import com.dalsatro.android.module.rechargecard.RechargeCardDetailActivity;
import com.dalsatro.android.module.recommend.recomanager.RecomanagerActivity;
import com.dalsatro.android.module.recommend.recommission.RecommissionActivity;
import com.dalsatro.android.module.settings.SettingsActivity;
import com.dalsatro.android.module.voucher.VoucherListActivity;
import com.dalsatro.android.module.withdrawal.withdrawlist.WithDrawalListActivity;
import com.dalsatro.android.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.IntPredicate;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends MemberTestCase {

    private static MainActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", MainActivity.TAB_MINE);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static MineFragment mine(MainActivity main) {
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.tag(MainActivity.TAB_MINE));
    }

    /**
     * Counts favourites of member 1 whose fav_type equals type, such as "goods" or "store"; the
     * value is computed, not fixed, so it follows the server state.
     */
    private long favorites(String type) {
        return server.state().favorites.stream().filter(f -> f.member_id == 1 && type.equals(f.fav_type)).count();
    }

    /**
     * Counts orders of member 1 whose order_state passes the predicate; the test uses 10, 20 and
     * 30 for the payment, delivery and receive counters.
     */
    private long orders(IntPredicate state) {
        return server.state().orders.stream().filter(o -> o.buyer_id == 1 && state.test(o.order_state)).count();
    }

    @Test
    public void showsTheMemberAndItsCountsFromTheServer() {
        ShopState.Member tester = loginAsTester();
        // With the nickname emptied, the name field must still show "tester", which the wait below
        // checks.
        tester.member_nickname = "";
        // Deleting this member's refunds makes the refund count zero, so its counter is expected
        // INVISIBLE while the payment counter stays VISIBLE.
        server.state().refunds.removeIf(r -> r.buyer_id == tester.member_id);
        MainActivity main = open();
        MineFragment mine = mine(main);
        // Waiting on both the name and the balance text ensures the server reply has been applied
        // before any counter is read; the same balance is checked in SpUtil at the end.
        waitFor(() -> "tester".equals(mine.user_name.getText().toString()) && "100.00".equals(mine.text_mine_yufukuan.getText().toString()));

        assertEquals(String.valueOf(favorites("goods")), mine.text_mine_soucang.getText().toString());
        assertEquals(String.valueOf(favorites("store")), mine.text_mine_guanzhu_store.getText().toString());
        assertEquals(String.valueOf(server.state().vouchers.stream().filter(v -> v.voucher_owner_id == 1 && v.voucher_state == 1).count()),
                mine.text_mine_hongbao.getText().toString());
        assertEquals(String.valueOf(orders(s -> s == 10)), mine.text_payment.getText().toString());
        assertEquals(String.valueOf(orders(s -> s == 20)), mine.text_delivery.getText().toString());
        assertEquals(String.valueOf(orders(s -> s == 30)), mine.text_receive.getText().toString());
        assertEquals(View.VISIBLE, mine.text_payment.getVisibility());
        assertEquals(View.INVISIBLE, mine.text_refund.getVisibility());
        assertEquals("100.00", SpUtil.getString("available_predeposit"));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        loginAsTester();
        MainActivity main = open();
        MineFragment mine = mine(main);
        // entries and screens are parallel arrays: entry i must start screens[i], so a new entry
        // needs its screen at the same index. Both voucher entries, linear_mine_hongbao and
        // linear_mine_cash, open VoucherListActivity.
        View[] entries = {mine.img_mine_set, mine.linear_mine_soucang, mine.linear_mine_guanzhu_store, mine.linear_mine_hongbao,
                mine.linear_mine_cash, mine.linear_mine_yufukuan, mine.linear_mine_grade, mine.linearMineRecharge,
                mine.linear_mine_rechargeable, mine.linear_mine_withdrawal, mine.linear_mine_invoice, mine.linear_mine_complain,
                mine.linear_mine_report, mine.linear_mine_evaluate, mine.linear_mine_achievement};
        Class<?>[] screens = {SettingsActivity.class, FavorGoodsListActivity.class, FavorStoreListActivity.class, VoucherListActivity.class,
                VoucherListActivity.class, AdvanceListActivity.class, RemitMoneyActivity.class, RechargeDetailActivity.class,
                RechargeCardDetailActivity.class, WithDrawalListActivity.class, InvoiceManageActivity.class, ComplaintListActivity.class,
                ProsecuteListActivity.class, EvaluateListListActivity.class, RecommissionActivity.class};
        for (int i = 0; i < entries.length; i++) {
            enableClicks();
            entries[i].performClick();
            assertEquals(screens[i].getName(), started(main));
        }

        // Each order tab opens OrderListActivity with fragmentId equal to its index here, from 0
        // for all orders to 4 for the evaluate tab, so this array's order must match the list
        // screen's pages.
        View[] orderTabs = {mine.linear_mine_find_allorder, mine.linear_mine_payment, mine.linear_mine_delivery,
                mine.linear_mine_receive, mine.linear_mine_evaluate_dpj};
        for (int i = 0; i < orderTabs.length; i++) {
            enableClicks();
            orderTabs[i].performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(i, next.getIntExtra("fragmentId", -1));
        }
        enableClicks();
        mine.linear_mine_refund.performClick();
        Intent refunds = shadowOf(main).getNextStartedActivity();
        assertEquals(AfterSaleManagerActivity.class.getName(), refunds.getComponent().getClassName());
        assertEquals(2, refunds.getIntExtra("after_type", -1));

        enableClicks();
        mine.linear_mine_chat.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra("url").contains("appchat_list?token=" + SpUtil.getString("token")));
        assertEquals("chat", chat.getStringExtra("channel"));

        enableClicks();
        mine.linearMineCarOil.performClick();
        // The car-oil entry starts no screen and only shows this toast.
        waitForToast("此功能暂未开放! ");

        // the promoter centre opens after the server's inviter check
        enableClicks();
        mine.linear_mine_people.performClick();
        // peekNextStartedActivity leaves the intent queued, so started(main) can still read it
        // after the wait.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(RecomanagerActivity.class.getName(), started(main));
    }

    @Test
    public void theChatAndFriendsPagesGoOverHttps() {
        loginAsTester();
        MainActivity main = open();
        for (View entry : new View[]{mine(main).linear_mine_chat, mine(main).imgMineFrends}) {
            enableClicks();
            entry.performClick();
            // Only the prefix of each url extra is checked, not the page path.
            assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").startsWith("https://shop.example/h5/"));
        }
    }

    @Test
    public void loggedOutTheTabSendsTheUserHome() {
        // No loginAsTester here, so the activity opens logged out; asking for TAB_MINE must still
        // end on TAB_HOME, with the mine fragment hidden rather than removed.
        MainActivity main = open();
        waitFor(() -> main.currentTab == MainActivity.TAB_HOME);
        assertTrue(mine(main).isHidden());
    }
}
