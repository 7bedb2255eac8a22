/*
 * Tests filing a complaint for an order line. open() builds the screen for an order and line and
 * waits for the subjects to load. The first test picks a subject, writes text, and adds three
 * photos, each uploaded as it is picked. It removes the first photo and checks that the stored
 * complaint lists only the two still shown, with no upload repeated. The second test submits for a
 * line already under complaint and expects the server's refusal.
 */
package com.dalsatro.android.module.complaint.complaintdetails;

import android.content.Intent;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.aftersale.Picks;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ComplaintDetailsActivityTest extends ShopTestCase {

    private static ComplaintDetailsActivity open(int orderId, int recId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintDetailsActivity.class)
                .putExtra("order_id", orderId).putExtra("rec_id", recId);
        ComplaintDetailsActivity activity = Robolectric.buildActivity(ComplaintDetailsActivity.class, intent).setup().get();
        // The subjects load after setup; a pick or submit before then has nothing to use.
        waitFor(() -> activity.subjects != null);
        return activity;
    }

    @Test
    public void filesAComplaintWithThePickedSubjectAndEveryImageStillShownUploadedOnce() throws Exception {
        loginAsTester();
        ComplaintDetailsActivity activity = open(4, 4);
        // Before any pick, the first subject's text is shown.
        assertEquals("商品质量问题", activity.text_complaint.getText().toString());
        tap(activity.rela_complaint);
        Picks.option("售后服务差");
        activity.ed_complaint.setText("退货无人处理");
        // Each photo is uploaded as soon as it is picked, so each wait expects the uploaded count
        // to grow by one.
        Picks.photo(activity, activity.img_complaint, "c1.jpg");
        waitFor(() -> activity.uploadedFileNames.size() == 1);
        Picks.photo(activity, activity.img_complaint, "c2.jpg");
        waitFor(() -> activity.uploadedFileNames.size() == 2);
        Picks.photo(activity, activity.img_complaint, "c3.jpg");
        waitFor(() -> activity.uploadedFileNames.size() == 3);
        // the first photo is removed before submitting
        waitFor(() -> activity.recycler_complaint.getLayoutManager().findViewByPosition(0) != null);
        // Removes the first photo, c1, from the shown list after it was already uploaded.
        tap(activity.recycler_complaint.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_image_delete));

        tap(activity.tv_submit);
        waitFor(activity::isFinishing);
        assertEquals("投诉成功，请等待处理", ShadowToast.getTextOfLatestToast());
        // Three uploads in all: the submit uploads nothing again, and removal does not undo the
        // earlier upload.
        assertEquals(3, server.state().uploads.size());
        ShopState.Complaint c = server.state().complaints.get(server.state().complaints.size() - 1);
        assertEquals(4, c.order_id);
        assertEquals(4, c.order_goods_id);
        assertEquals(3, c.complain_subject_id);
        assertEquals("退货无人处理", c.complain_content);
        // Only the photos still shown are sent, in order, by their uploaded names.
        assertEquals("complain_2.jpg,complain_3.jpg", c.complain_pic);
        assertEquals(10, c.complain_state);
    }

    @Test
    public void aLineAlreadyUnderComplaintShowsTheServersRefusal() {
        loginAsTester();
        ComplaintDetailsActivity activity = open(3, 3);
        activity.ed_complaint.setText("还是没有收到");
        tap(activity.tv_submit);
        waitFor(() -> "该商品已在投诉中".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The complaint count stays at 1, and the screen stays open for another try.
        assertEquals(1, server.state().complaints.size());
    }
}
