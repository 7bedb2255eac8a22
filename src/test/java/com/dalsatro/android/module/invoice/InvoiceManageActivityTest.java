/*
 * Covers InvoiceManageActivity in two modes chosen by the channel extra. Without the extra, the
 * screen manages the tester's invoices: a row can be edited, a new one added, or one deleted on
 * the server. With channel "order" it acts as a picker and returns the chosen invoice, or no
 * invoice, as the activity result. open waits until row 0 is a bound invoice row, and row reads
 * views from that first row.
 */
package com.dalsatro.android.module.invoice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.InvoiceBean;
import com.dalsatro.android.module.invoice.add.InvoiceAddActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class InvoiceManageActivityTest extends MemberTestCase {

    private static InvoiceManageActivity open(String channel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceManageActivity.class);
        // A null channel leaves the extra out entirely, which is the manage mode.
        if (channel != null) {
            intent.putExtra("channel", channel);
        }
        InvoiceManageActivity screen = Robolectric.buildActivity(InvoiceManageActivity.class, intent).setup().get();
        // A tv_title inside row 0 shows that an invoice row is bound, not a row of another kind
        // that lacks that view.
        waitFor(() -> screen.recyclerView.findViewHolderForAdapterPosition(0) != null
                && screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title) != null);
        return screen;
    }

    private static View row(InvoiceManageActivity screen, int id) {
        return screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void listsAddsEditsAndDeletesInvoices() {
        loginAsTester();
        InvoiceManageActivity screen = open(null);
        // The tester's only invoice is a personal one titled "个人".
        assertEquals("个人", ((android.widget.TextView) row(screen, R.id.tv_title)).getText().toString());

        row(screen, R.id.tv_edit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(InvoiceAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("修改发票", edit.getStringExtra("title"));
        // The edit Intent carries the whole invoice as a Serializable extra, so the edit screen
        // starts from its fields; its id is "1".
        assertEquals("1", ((InvoiceBean.InvoiceListBean) edit.getSerializableExtra("invoice_info")).getInvoice_id());
        screen.tvRightTitle.performClick();
        // The right-hand title button opens the same add screen.
        assertEquals(InvoiceAddActivity.class.getName(), started(screen));

        row(screen, R.id.tv_delete).performClick();
        waitForToast("删除成功");
        // After the delete, row 0 still exists but has no tv_title, so only a row of another kind
        // is left.
        waitFor(() -> screen.recyclerView.findViewHolderForAdapterPosition(0) != null
                && screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title) == null);
        // The server state is checked too, so the delete cannot have happened only on screen.
        assertFalse(server.state().invoices.stream().anyMatch(i -> i.member_id == 1));
    }

    @Test
    public void atCheckoutARowOrNoInvoiceIsReturned() {
        loginAsTester();
        InvoiceManageActivity picker = open("order");
        // In picker mode, tapping a row sets the result at once; the description joins the invoice
        // kind and its title.
        picker.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("普通发票(个人)", shadowOf(picker).getResultIntent().getStringExtra("invoice_desc"));
        assertEquals("1", shadowOf(picker).getResultIntent().getStringExtra("invoice_id"));

        InvoiceManageActivity none = open("order");
        // clickText finds the row by its text, so the no-invoice row is chosen without knowing its
        // position.
        clickText(none.recyclerView, "不使用发票");
        assertEquals("不使用发票", shadowOf(none).getResultIntent().getStringExtra("invoice_desc"));
        // Choosing no invoice returns an empty id rather than leaving the extra out, and the
        // picker finishes.
        assertEquals("", shadowOf(none).getResultIntent().getStringExtra("invoice_id"));
        assertEquals(true, none.isFinishing());
    }
}
