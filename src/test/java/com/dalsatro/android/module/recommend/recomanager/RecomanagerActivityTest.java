/*
 * Checks the promoter overview screen with the shared fixture of one invited member and two
 * orders. It shows the invite code, member count and total commission, and its two rows open the
 * member list and the commission list. A member with an empty invite code gets a toast instead.
 */
package com.dalsatro.android.module.recommend.recomanager;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.R;
import com.dalsatro.android.module.recommend.recomember.RecommendMemberActivity;
import com.dalsatro.android.module.recommend.recommission.RecommissionActivity;
import com.dalsatro.android.module.recommend.recommission.RecommissionActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class RecomanagerActivityTest extends MemberTestCase {

    @Test
    public void showsThePromotersCodeMembersAndValidCommissionAndOpensTheLists() {
        loginAsTester();
        RecommissionActivityTest.inviteAliceWithOrders(server.state());
        RecomanagerActivity screen = Robolectric.buildActivity(RecomanagerActivity.class).setup().get();
        // Waiting on the total shows the data has arrived. 10.00 is the commission of the paid
        // 200.00 order only; the cancelled order's 5.00 is left out.
        waitFor(() -> "累计佣金：10.00".equals(screen.tvTotalCommission.getText().toString()));
        assertEquals("我的邀请码：TEST01", screen.tvInviterCode.getText().toString());
        assertEquals("推广成员：1", screen.tvMemberNum.getText().toString());

        screen.findViewById(R.id.tv_members).performClick();
        assertEquals(RecommendMemberActivity.class.getName(), started(screen));
        screen.findViewById(R.id.tv_commission).performClick();
        assertEquals(RecommissionActivity.class.getName(), started(screen));
    }

    @Test
    public void aMemberWhoIsNoPromoterIsToldSo() {
        // An empty inviter_code is the setup for a member who is not a promoter.
        loginAsTester().inviter_code = "";
        RecomanagerActivity screen = Robolectric.buildActivity(RecomanagerActivity.class).setup().get();
        waitForToast("您还不是推广员");
        assertEquals("", screen.tvInviterCode.getText().toString());
    }
}
