/*
 * Checks the recharge card screen against the test server. Redeeming card numbers adds
 * card-balance log entries without touching the member's predeposit, and a card already used is
 * refused. A failed page of the log is requested again on retry. Both tests log in first and read
 * the server's state directly to confirm what the screen sent.
 */
package com.dalsatro.android.module.rechargecard;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;

public class RechargeCardDetailActivityTest extends MemberTestCase {

    @Test
    public void redeemedCardsGrowTheCardBalanceOnlyAndCannotBeUsedAgain() {
        ShopState.Member tester = loginAsTester();
        RechargeCardDetailActivity screen = Robolectric.buildActivity(RechargeCardDetailActivity.class).setup().get();
        screen.etCardSn.setText("RC20240001");
        screen.findViewById(R.id.tv_redeem).performClick();
        waitFor(() -> screen.adapter.getData().size() == 1);
        waitForToast("充值成功");
        // The first card adds one log row of +50.00, and the input box is emptied so the next
        // number can be typed.
        assertEquals("+50.00", screen.adapter.getItem(0).getAvailable_amount());
        assertEquals("", screen.etCardSn.getText().toString());
        screen.etCardSn.setText("RC20240002");
        screen.findViewById(R.id.tv_redeem).performClick();
        waitFor(() -> screen.adapter.getData().size() == 2);
        double cardBalance = 0;
        // Sums every log entry's amount, and parseDouble accepts the leading plus sign. The first
        // card's +50.00 and the second card's +20.00 give 70.0, while the predeposit stays at
        // 100.00.
        for (ShopState.RcbLog log : server.state().rcb_log) cardBalance += Double.parseDouble(log.available_amount);
        assertEquals(70.0, cardBalance, 0.001);
        assertEquals("100.00", tester.available_predeposit);

        screen.etCardSn.setText("RC20240001");
        screen.findViewById(R.id.tv_redeem).performClick();
        waitForToast("该充值卡已被使用");
        // Reusing the first card adds no row, so the log stays at two entries.
        assertEquals(2, server.state().rcb_log.size());
        // each answer shows its message once
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void aFailedPageIsAskedForAgainOnRetry() {
        ShopState.Member tester = loginAsTester();
        // Eleven entries are one more than a full first page of ten, so a second page exists to
        // fail.
        for (int i = 0; i < 11; i++) {
            ShopState.RcbLog log = new ShopState.RcbLog();
            log.member_id = tester.member_id;
            log.available_amount = "+1.00";
            server.state().rcb_log.add(log);
        }
        RechargeCardDetailActivity screen = Robolectric.buildActivity(RechargeCardDetailActivity.class).setup().get();
        RecyclerView list = screen.recyclerView;
        waitFor(() -> screen.adapter.getData().size() == 10);
        List<String> pages = failingPages("api/Memberfund/rcblog");
        retryAFailedPage(list);
        waitFor(() -> pages.size() == 2);
        // Page 2 appears twice, once for the failed request and once for the retry, so the retry
        // repeats the same page rather than moving on to page 3.
        assertEquals("[2, 2]", pages.toString());
    }
}
