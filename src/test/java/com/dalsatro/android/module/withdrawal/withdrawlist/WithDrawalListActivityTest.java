/*
 * Drives the withdrawal form through a wrong pay password, an amount above the balance and a valid
 * request. It checks the toasts, the server's pd_cash records, the member's balance and the listed
 * request.
 */
package com.dalsatro.android.module.withdrawal.withdrawlist;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WithDrawalListActivityTest extends MemberTestCase {

    /**
     * Sets every field on each call, so each submit sends a full form and only the amount and
     * password differ between attempts.
     */
    private static void fill(WithDrawalListActivity screen, String amount, String password) {
        screen.etBankName.setText("招商银行");
        screen.etBankNo.setText("6225880000000000");
        screen.etBankUser.setText("测试会员");
        screen.etMobile.setText("13800000000");
        screen.etAmount.setText(amount);
        screen.etPayPassword.setText(password);
    }

    @Test
    public void aRequestWithThePayPasswordLeavesTheBalanceAndIsListed() {
        ShopState.Member tester = loginAsTester();
        // The pay password is set on the server's member record, so the password check is made
        // against it.
        tester.member_paypwd = "654321";
        WithDrawalListActivity screen = Robolectric.buildActivity(WithDrawalListActivity.class).setup().get();
        fill(screen, "30", "111111");
        screen.findViewById(R.id.tv_submit).performClick();
        waitForToast("支付密码错误");
        fill(screen, "300", "654321");
        screen.findViewById(R.id.tv_submit).performClick();
        // 300 is above the balance, which is 100.00 given 70.00 left after 30; neither refusal
        // writes to pd_cash.
        waitForToast("余额不足");
        assertTrue(server.state().pd_cash.isEmpty());

        fill(screen, "30", "654321");
        screen.findViewById(R.id.tv_submit).performClick();
        // The list is awaited before the toast, since the new request shows up only after a
        // reload.
        waitFor(() -> screen.adapter.getData().size() == 1);
        waitForToast("提现申请已提交");
        assertEquals("70.00", tester.available_predeposit);
        assertEquals("30.00", screen.adapter.getItem(0).getPdc_amount());
        assertEquals("审核中", screen.adapter.getItem(0).getPdc_payment_state_text());
    }
}
