/*
 * Checks that the logged-in tester's voucher list shows a seeded voucher with its amount,
 * threshold, store, expiry and state.
 */
package com.dalsatro.android.module.voucher;

import com.dalsatro.android.MemberTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VoucherListActivityTest extends MemberTestCase {

    @Test
    public void listsTheMembersVouchers() {
        loginAsTester();
        // Leaves owner 1 with only voucher 1, so the list holds a single row.
        server.state().vouchers.removeIf(v -> v.voucher_owner_id == 1 && v.voucher_id != 1);
        VoucherListActivity screen = Robolectric.buildActivity(VoucherListActivity.class).setup().get();
        // Waits for row 0 to be bound as well as loaded, since texts() reads that row's views.
        waitFor(() -> screen.recyclerView.findViewHolderForAdapterPosition(0) != null && screen.adapter.getData().size() == 1);
        assertEquals("满1000减50", screen.adapter.getItem(0).getVoucher_title());
        assertTrue(texts(screen.recyclerView.findViewHolderForAdapterPosition(0).itemView)
                .containsAll(java.util.Arrays.asList("¥50.00", "满1000.00元可用", "自营旗舰店", "有效期至：2100-01-01", "未使用")));
    }
}
