/*
 * Exercises the payment-proof screen of a member rank upgrade. Proofs picked through
 * PictureSelector are uploaded to the member's member_pay_rank_cert list, and a tapped proof is
 * deleted on the server. Submitting needs an ID-card type, a name and a valid number before the
 * member's rank state becomes 1. A refused delete must keep the proof. An upgrade already under
 * review shows its proofs without the pick or submit controls.
 */
package com.dalsatro.android.module.mine.remitmoney;

import android.app.Activity;
import android.view.View;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.R;
import com.dalsatro.android.util.SpUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RemitMoneyActivityTest extends MemberTestCase {

    /** Picks one picture as a proof; the picker ignores a second open within 0.8 s. */
    private void pick(RemitMoneyActivity screen, String fileName) throws IOException, InterruptedException {
        // Sleeping 850 ms before each pick gets past the picker's 0.8 s guard, so two picks in one
        // test both open it.
        Thread.sleep(850);
        enableClicks();
        screen.img_pz.performClick();
        // The screen starts the picker for a result, and this same request intent is answered
        // below with RESULT_OK.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        File file = new File(screen.getCacheDir(), fileName);
        // The picture only has to exist with a few bytes; its path is what the result's LocalMedia
        // carries as the compress path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getAbsolutePath());
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void uploadsProofsRemovesTheTappedOneAndSubmitsTheUpgrade() throws IOException, InterruptedException {
        ShopState.Member tester = loginAsTester();
        RemitMoneyActivity screen = Robolectric.buildActivity(RemitMoneyActivity.class).setup().get();
        pick(screen, "proof1.jpg");
        waitFor(() -> tester.member_pay_rank_cert.size() == 1);
        pick(screen, "proof2.jpg");
        waitFor(() -> tester.member_pay_rank_cert.size() == 2);

        waitFor(() -> screen.recycler_pay_pz.findViewHolderForAdapterPosition(0) != null);
        // Position 0 is the first uploaded proof, so deleting it must leave only proof2.jpg on the
        // server.
        screen.recycler_pay_pz.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_image_delete).performClick();
        waitForToast("删除数据成功");
        assertEquals(Collections.singletonList("proof2.jpg"), tester.member_pay_rank_cert);

        enableClicks();
        screen.tv_submit.performClick();
        waitForToast("请选择身份证类型");
        screen.ed_real_name.setText("张三");
        screen.ed_real_card.setText("12345");
        // With a name and number but no type, the submit button stays unclickable; choosing the
        // type in the dialog makes it clickable.
        assertFalse(screen.tv_submit.isClickable());
        // the type picked last
        enableClicks();
        screen.rela_card_type.performClick();
        clickInDialog("中国内地");
        assertTrue(screen.tv_submit.isClickable());
        enableClicks();
        screen.tv_submit.performClick();
        // The five-digit number 12345 is refused by the number check, while the 15-digit number
        // below passes and finishes the screen.
        waitForToast("身份证号输入不正确");

        screen.ed_real_card.setText("110101900307001");
        enableClicks();
        screen.tv_submit.performClick();
        waitFor(screen::isFinishing);
        waitForToast("提交成功");
        assertEquals(1, tester.member_rank_state);
        assertEquals(0, tester.member_idcard_type);
        assertEquals("110101900307001", tester.member_idcard);
    }

    @Test
    public void aDeleteTheServerRefusesIsNotReportedAsDone() throws IOException, InterruptedException {
        ShopState.Member tester = loginAsTester();
        RemitMoneyActivity screen = Robolectric.buildActivity(RemitMoneyActivity.class).setup().get();
        pick(screen, "proof1.jpg");
        waitFor(() -> tester.member_pay_rank_cert.size() == 1);
        // Replacing the stored token makes the delete fail as logged out, so the toast must be the
        // login prompt and the proof count must stay 1.
        SpUtil.setString("token", "expired");
        waitFor(() -> screen.recycler_pay_pz.findViewHolderForAdapterPosition(0) != null);
        screen.recycler_pay_pz.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_image_delete).performClick();
        waitForToast("请先登录");
        assertEquals(1, tester.member_pay_rank_cert.size());
    }

    @Test
    public void anUpgradeUnderReviewShowsItsProofsReadOnly() {
        ShopState.Member tester = loginAsTester();
        // Rank state 1 is set before the screen is built, the same value a successful submit
        // leaves, so the screen starts in its review mode.
        tester.member_rank_state = 1;
        tester.member_truename = "张三";
        tester.member_pay_rank_cert.add("proof1.jpg");
        RemitMoneyActivity screen = Robolectric.buildActivity(RemitMoneyActivity.class).setup().get();
        waitForToast("审核中");
        assertEquals("张三", screen.text_real_name.getText().toString());
        assertEquals(View.INVISIBLE, screen.tv_submit.getVisibility());
        assertEquals(View.GONE, screen.img_pz.getVisibility());
        assertEquals(1, screen.recycler_pay_pz.getAdapter().getItemCount());
    }
}
