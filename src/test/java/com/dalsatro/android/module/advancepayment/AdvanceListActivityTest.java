/*
 * Checks the balance log screen's paging: ten seeded entries with rising times fill the first page
 * newest first, and scrolling to the end loads an eleventh, the older top-up entry already in the
 * server state.
 */
package com.dalsatro.android.module.advancepayment;

import com.dalsatro.android.MemberTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;

public class AdvanceListActivityTest extends MemberTestCase {

    @Test
    public void showsTheBalanceLogTenAPageNewestFirst() {
        loginAsTester();
        for (int i = 0; i < 10; i++) {
            ShopState.PdLog l = new ShopState.PdLog();
            l.lg_member_id = 1;
            l.lg_av_amount = "-1.00";
            l.lg_desc = "下单支付" + i;
            // Times run 1700010000 to 1700010009, so the entry with i = 9 must be listed first.
            l.lg_addtime = 1700010000 + i;
            server.state().pd_log.add(l);
        }
        AdvanceListActivity screen = Robolectric.buildActivity(AdvanceListActivity.class).setup().get();
        waitFor(() -> screen.adapter.getData().size() == 10);
        assertEquals("下单支付9", screen.adapter.getItem(0).getLg_desc());
        assertEquals("-1.00", screen.adapter.getItem(0).getLg_av_amount());

        screen.recycler_recomember.scrollToPosition(screen.adapter.getItemCount() - 1);
        waitFor(() -> screen.adapter.getData().size() == 11);
        assertEquals("+100.00", screen.adapter.getItem(10).getLg_av_amount());
        assertEquals("充值", screen.adapter.getItem(10).getLg_desc());
    }
}
