/*
 * Tests IntegralActivity's points log for the logged-in tester. addLogs puts ten spending entries
 * into the server state, and together with the entry the server already holds for member 1 that
 * makes twelve. The list shows ten entries a page, newest first, and the last page holds the rest.
 * A failed page is requested again on retry.
 */
package com.dalsatro.android.module.integral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.bean.IntegralBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;

public class IntegralActivityTest extends MemberTestCase {

    private void addLogs() {
        for (int i = 0; i < 10; i++) {
            ShopState.PointsLog l = new ShopState.PointsLog();
            l.pl_memberid = 1;
            // Entry i deducts i+1 points and has a later timestamp than entry i-1, so i = 9 is the
            // newest entry: its row reads 兑换9 with -10.
            l.pl_points = -(i + 1);
            l.pl_desc = "兑换" + i;
            l.pl_addtime = 1700010000 + i;
            server.state().points_log.add(l);
        }
    }

    /** The screen's list adapter, once its first page of ten has arrived. */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<IntegralBean.LogListBean, ?> adapter(IntegralActivity screen) {
        // The cast is unchecked because getAdapter returns a plain RecyclerView adapter, and the
        // wait means every caller starts from a full first page of ten.
        BaseQuickAdapter<IntegralBean.LogListBean, ?> adapter = (BaseQuickAdapter<IntegralBean.LogListBean, ?>) screen.address_recyclerview.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        return adapter;
    }

    @Test
    public void showsThePointsLogTenAPageNewestFirst() {
        loginAsTester();
        addLogs();
        IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        BaseQuickAdapter<IntegralBean.LogListBean, ?> adapter = adapter(screen);
        assertEquals("兑换9", adapter.getItem(0).getStagetext());
        assertEquals("-10", adapter.getItem(0).getPl_points());

        screen.address_recyclerview.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 12);
        // Item 11 is the oldest of the twelve entries; it comes from the server's own data rather
        // than from addLogs and is shown with a plus sign.
        assertEquals("注册会员", adapter.getItem(11).getStagetext());
        assertEquals("+100", adapter.getItem(11).getPl_points());
    }

    @Test
    public void aFailedPageIsAskedForAgainOnRetry() {
        loginAsTester();
        addLogs();
        IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        adapter(screen);
        // This is set up only after the first page has loaded, so the recorded pages begin with
        // the second page.
        List<String> pages = failingPages("api/Memberpoints/pointslog");
        retryAFailedPage(screen.address_recyclerview);
        waitFor(() -> pages.size() == 2);
        // Both the failed call and its retry ask for page 2.
        assertEquals(Arrays.asList("2", "2"), pages);
    }
}
