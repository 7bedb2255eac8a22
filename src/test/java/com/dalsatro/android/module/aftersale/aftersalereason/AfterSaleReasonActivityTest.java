/*
 * Tests the reason picker for a refund (after_type 1). It shows the refund heading and lists the
 * server's reasons. Tapping a row finishes the screen with result code 1005, and the result
 * carries that row's reason id and text.
 */
package com.dalsatro.android.module.aftersale.aftersalereason;

import android.content.Intent;

import com.dalsatro.android.ShopTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AfterSaleReasonActivityTest extends ShopTestCase {

    @Test
    public void returnsThePickedRowsReasonId() {
        loginAsTester();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterSaleReasonActivity.class)
                .putExtra("after_type", 1).putExtra("order_id", 2).putExtra("rec_id", 2);
        AfterSaleReasonActivity activity = Robolectric.buildActivity(AfterSaleReasonActivity.class, intent).setup().get();
        // After_type 1 sets the heading to "退款原因".
        assertEquals("退款原因", activity.text_after_reason.getText().toString());
        // Waiting for position 2 ensures at least three reasons are bound before the text check
        // and the tap.
        waitFor(() -> activity.recyclerview_complaint.getLayoutManager().findViewByPosition(2) != null);
        assertTrue(texts(activity.recyclerview_complaint).contains("与描述不符"));

        // Row 1 is expected to map to reason id 12 and "商品质量问题"; the extra keys are spelled
        // "reson_id" and "reson_info".
        tap(activity.recyclerview_complaint.getLayoutManager().findViewByPosition(1));
        assertTrue(activity.isFinishing());
        assertEquals(1005, shadowOf(activity).getResultCode());
        assertEquals(12, shadowOf(activity).getResultIntent().getIntExtra("reson_id", 0));
        assertEquals("商品质量问题", shadowOf(activity).getResultIntent().getStringExtra("reson_info"));
    }
}
