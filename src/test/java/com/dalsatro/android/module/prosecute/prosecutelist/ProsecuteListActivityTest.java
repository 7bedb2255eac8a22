/*
 * Tests the report list screen against the test shop server's two seeded reports. Viewing a report
 * shows its goods and handling result in a detail view. Cancelling the unhandled report removes it
 * on the server and from the list. Cancelling the handled one is refused and leaves both reports
 * in place.
 */
package com.dalsatro.android.module.prosecute.prosecutelist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProsecuteListActivityTest extends ShopTestCase {

    /**
     * Returns null when the position is not laid out yet, or when the view there has no
     * `text_look` button. The tests wait on a non-null row before tapping it.
     */
    private static View row(ProsecuteListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_prosecute);
        View row = list.getLayoutManager().findViewByPosition(position);
        return row != null && row.findViewById(R.id.text_look) != null ? row : null;
    }

    @Test
    public void listsMyReportsShowsOneAndCancelsOne() {
        loginAsTester();
        ProsecuteListActivity activity = Robolectric.buildActivity(ProsecuteListActivity.class).setup().get();
        waitFor(() -> row(activity, 1) != null);
        assertTrue(texts(row(activity, 0)).contains("疑似仿冒耳机"));
        assertTrue(texts(row(activity, 1)).contains("虚假宣传"));

        tap(row(activity, 1).findViewById(R.id.text_look));
        TextView detail = activity.findViewById(R.id.text_prosecute_detail);
        waitFor(() -> detail.getVisibility() == View.VISIBLE);
        assertTrue(detail.getText().toString().contains("举报商品:智能手机 X1 64G"));
        assertTrue(detail.getText().toString().contains("处理结果:已责令商家修改描述"));

        // Row 0 is the unhandled report; the other test shows row 1 cannot be cancelled.
        tap(row(activity, 0).findViewById(R.id.text_cancle));
        waitFor(() -> "举报已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.state().informs.size());
        // Waits until the list has reloaded to a single row holding the remaining report.
        waitFor(() -> row(activity, 1) == null && row(activity, 0) != null && texts(row(activity, 0)).contains("虚假宣传"));
    }

    @Test
    public void aHandledReportCannotBeCancelled() {
        loginAsTester();
        ProsecuteListActivity activity = Robolectric.buildActivity(ProsecuteListActivity.class).setup().get();
        waitFor(() -> row(activity, 1) != null);
        // Row 1 is the report that already has a handling result, so the server refuses to cancel
        // it.
        tap(row(activity, 1).findViewById(R.id.text_cancle));
        waitFor(() -> "举报已处理，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        // Both seeded reports remain after the refusal.
        assertEquals(2, server.state().informs.size());
    }
}
