package com.dalsatro.android.module.integral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.bean.IntegralBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;

public class IntegralActivityTest extends MemberTestCase {

    @Test
    public void showsThePointsLogTenAPageNewestFirst() {
        loginAsTester();
        for (int i = 0; i < 10; i++) {
            ShopState.PointsLog l = new ShopState.PointsLog();
            l.pl_memberid = 1;
            l.pl_points = -(i + 1);
            l.pl_desc = "兑换" + i;
            l.pl_addtime = 1700010000 + i;
            server.state().points_log.add(l);
        }
        IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<IntegralBean.LogListBean, ?> adapter = (BaseQuickAdapter<IntegralBean.LogListBean, ?>) screen.address_recyclerview.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        assertEquals("兑换9", adapter.getItem(0).getStagetext());
        assertEquals("-10", adapter.getItem(0).getPl_points());

        screen.address_recyclerview.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 12);
        assertEquals("注册会员", adapter.getItem(11).getStagetext());
        assertEquals("+100", adapter.getItem(11).getPl_points());
    }
}
