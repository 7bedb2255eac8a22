/*
 * Tests the complaint subject picker for order 4, goods 4: it lists the server's subjects, and
 * tapping one finishes with RESULT_OK and returns that subject's title and id.
 */
package com.dalsatro.android.module.complaint;

import android.app.Activity;
import android.content.Intent;

import com.dalsatro.android.ShopTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ComplaintActivityTest extends ShopTestCase {

    @Test
    public void returnsThePickedSubjectsTitleAndId() {
        loginAsTester();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class)
                .putExtra("order_id", 4).putExtra("goods_id", 4);
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
        // Position 2 must exist, so at least three subjects are bound before the text check and
        // the tap.
        waitFor(() -> activity.recyclerview_complaint.getLayoutManager().findViewByPosition(2) != null);
        assertTrue(texts(activity.recyclerview_complaint).contains("售后服务差"));

        // Row 1 is expected to carry subject id 2 and the title "未收到货".
        tap(activity.recyclerview_complaint.getLayoutManager().findViewByPosition(1));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("未收到货", shadowOf(activity).getResultIntent().getStringExtra("complaint_title"));
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("complaint_id", 0));
    }
}
