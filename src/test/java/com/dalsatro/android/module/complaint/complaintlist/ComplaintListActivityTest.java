/*
 * Drives the complaint list screen under Robolectric against the test server, whose state the
 * tests both seed and read back. Covered cases are the list rows, the detail panel with its talk
 * thread, sending a talk, asking the platform to handle a complaint, cancelling, and retrying a
 * failed page. Each test logs in first. Any change to server.state() is made before the activity
 * is built, so the first load already sees it. Loads finish asynchronously, so the tests wait on
 * view text or server state rather than asserting straight after a tap.
 */
package com.dalsatro.android.module.complaint.complaintlist;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ComplaintListActivityTest extends ShopTestCase {

    /**
     * Returns the row at the position only once it is laid out and holds a complaint state text,
     * so callers can wait for a non-null result; no view, or a view without that text, gives null.
     */
    private static View row(ComplaintListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_complaint_list);
        View row = list.getLayoutManager().findViewByPosition(position);
        return row != null && row.findViewById(R.id.text_complaint_state) != null ? row : null;
    }

    /**
     * Reads the whole detail text as one string, so callers match single fields with contains
     * rather than equals.
     */
    private static String detail(ComplaintListActivity activity) {
        return ((TextView) activity.findViewById(R.id.text_complaint_detail)).getText().toString();
    }

    @Test
    public void opensAComplaintWithItsTalkThenTalksAndAsksThePlatformToHandleIt() {
        loginAsTester();
        ComplaintListActivity activity = Robolectric.buildActivity(ComplaintListActivity.class).setup().get();
        // The list loads asynchronously, so the first row is waited for before its texts are read.
        waitFor(() -> row(activity, 0) != null);
        assertTrue(texts(row(activity, 0)).contains("未收到货"));
        assertTrue(texts(row(activity, 0)).contains("对话中"));

        // Tapping a row opens the detail panel. Its detail text and its talk list arrive
        // separately, so the next wait covers both.
        tap(row(activity, 0));
        RecyclerView talk = activity.findViewById(R.id.recycler_complaint_talk);
        waitFor(() -> detail(activity).contains("投诉状态:对话中") && texts(talk).contains("您好，已联系快递核实"));
        assertTrue(detail(activity).contains("商家申诉:已催促快递"));
        assertTrue(texts(talk).contains("商家"));

        ((EditText) activity.findViewById(R.id.ed_complaint_talk)).setText("请尽快处理");
        tap(activity.findViewById(R.id.text_complaint_send));
        waitFor(() -> texts(talk).contains("请尽快处理"));
        // The seeded complaint already holds one talk, the one shown before sending, so the sent
        // text is stored at index 1.
        assertEquals("请尽快处理", server.state().complaints.get(0).talks.get(1).talk_content);

        tap(activity.findViewById(R.id.text_complaint_apply));
        waitFor(() -> detail(activity).contains("投诉状态:待仲裁"));
        assertEquals("已申请平台处理", ShadowToast.getTextOfLatestToast());
        // After the apply request the server holds state 40 for the complaint, and the detail text
        // switches to match.
        assertEquals(40, server.state().complaints.get(0).complain_state);
    }

    @Test
    public void cancelsANewComplaintButNotOneWithThePlatform() {
        loginAsTester();
        // Set before the activity is built so the first load already shows complaint 0 in state
        // 40, which the cancel below must refuse.
        server.state().complaints.get(0).complain_state = 40;
        // A second complaint by the same accuser with no state set; it is the one that can be
        // cancelled.
        ShopState.Complaint fresh = new ShopState.Complaint();
        fresh.complain_id = 2;
        fresh.order_id = 4;
        fresh.order_goods_id = 4;
        fresh.accuser_id = 1;
        fresh.complain_subject_id = 1;
        fresh.complain_subject_content = "商品质量问题";
        fresh.complain_content = "有坏果";
        fresh.complain_datetime = 1700005000;
        server.state().complaints.add(fresh);
        ComplaintListActivity activity = Robolectric.buildActivity(ComplaintListActivity.class).setup().get();
        // The list puts the new complaint first, so row 1 is complaint 0 and row 0 is fresh;
        // waiting on row 1 ensures both rows exist.
        waitFor(() -> row(activity, 1) != null);

        tap(row(activity, 1));
        waitFor(() -> detail(activity).contains("待仲裁"));
        tap(activity.findViewById(R.id.text_complaint_cancel));
        waitFor(() -> "投诉已提交平台处理，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        // The refused cancel leaves the stored state unchanged.
        assertEquals(40, server.state().complaints.get(0).complain_state);

        // back closes the detail panel over the list
        tap(activity.findViewById(R.id.iv_back));
        // The detail panel covers the list, so row 0 is only reachable again after back closes it.
        waitFor(() -> row(activity, 0) != null);
        tap(row(activity, 0));
        waitFor(() -> detail(activity).contains("有坏果"));
        tap(activity.findViewById(R.id.text_complaint_cancel));
        waitFor(() -> "投诉已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.linear_complaint_detail).getVisibility());
        // The server updates the same object that was added above, so fresh shows the new state
        // without being fetched again.
        assertEquals(99, fresh.complain_state);
        // The list reloads after the cancel, and its first row then carries the closed label.
        waitFor(() -> row(activity, 0) != null && texts(row(activity, 0)).contains("已关闭"));
    }

    @Test
    public void aFailedPageIsAskedForAgainOnRetry() {
        loginAsTester();
        // Ten more complaints make eleven for the tester, one more than the first page of ten the
        // test waits for, so a second page exists.
        for (int i = 2; i <= 11; i++) {
            ShopState.Complaint c = new ShopState.Complaint();
            c.complain_id = i;
            c.accuser_id = 1;
            server.state().complaints.add(c);
        }
        ComplaintListActivity activity = Robolectric.buildActivity(ComplaintListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_complaint_list);
        waitFor(() -> list.getAdapter().getItemCount() >= 10);
        // From here on, requests to the complaint index fail and the page each one asked for is
        // collected. The load-more fails once, and the retry must ask for page 2 again, giving two
        // entries that are both "2".
        List<String> pages = failingPages("api/Membercomplain/index");
        retryAFailedPage(list);
        waitFor(() -> pages.size() == 2);
        assertEquals(Arrays.asList("2", "2"), pages);
    }
}
