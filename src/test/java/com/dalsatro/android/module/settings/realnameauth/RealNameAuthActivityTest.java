/*
 * Checks the real-name verification screen. The name, ID number, three uploaded photos and an ID
 * type chosen in a dialog together enable submit. Deleting a photo removes it on the server and
 * disables submit until it is uploaded again, and the submitted values land on the member. A
 * member whose verification is under review sees the data read-only.
 */
package com.dalsatro.android.module.settings.realnameauth;

import android.app.Activity;
import android.view.View;

import com.dalsatro.android.MemberTestCase;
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

public class RealNameAuthActivityTest extends MemberTestCase {

    /**
     * Taps the slot, picks a new picture and waits until the screen knows the uploaded name. The
     * picker ignores a second open within 0.8 s, so it waits that long first.
     */
    private static void upload(RealNameAuthActivity screen, View slot, String fileName, java.util.function.Supplier<String> uploaded) throws IOException, InterruptedException {
        // Sleeping 850 ms, a little over the 0.8 s the picker ignores, makes each open count even
        // right after the previous upload.
        Thread.sleep(850);
        slot.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        File file = new File(screen.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getAbsolutePath());
        // The picked picture is given as a LocalMedia whose compress path is the written file, and
        // PictureSelector packs it into the result intent.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // uploaded reads the slot's file name field, which stays null until the upload answer has
        // been handled.
        waitFor(() -> uploaded.get() != null);
    }

    @Test
    public void submitsTheIdTypePickedLastWithThreeUploadedPhotos() throws IOException, InterruptedException {
        ShopState.Member tester = loginAsTester();
        RealNameAuthActivity screen = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        waitForToast("请先实名认证");
        screen.ed_real_name.setText("张三");
        screen.ed_real_card.setText("A1234567");

        upload(screen, screen.img_auth_positive, "front.jpg", () -> screen.positiveFileName);
        enableClicks();
        upload(screen, screen.img_auth_back, "back.jpg", () -> screen.backFileName);
        enableClicks();
        upload(screen, screen.img_auth_hold, "hold.jpg", () -> screen.holdFileName);
        // With all three photos but no ID type chosen, submit is still not clickable.
        assertFalse(screen.tv_submit.isClickable());
        // the type picked last
        enableClicks();
        screen.rela_card_type.performClick();
        // Choosing this entry is what makes the submitted type 1.
        clickInDialog("中国港澳台");
        assertTrue(screen.tv_submit.isClickable());

        // a deleted photo is dropped on the server and must be uploaded again
        enableClicks();
        screen.img_delete_back.performClick();
        // Deleting the back photo empties the second image on the server.
        waitFor(() -> tester.member_auth_idcard_image2.isEmpty());
        assertFalse(screen.tv_submit.isClickable());
        // The ID number is changed after the deletion, so the submission must carry the latest
        // text.
        screen.ed_real_card.setText("A7654321");
        enableClicks();
        upload(screen, screen.img_auth_back, "back2.jpg", () -> screen.backFileName);

        enableClicks();
        screen.tv_submit.performClick();
        waitFor(screen::isFinishing);
        assertEquals(1, tester.member_auth_state);
        assertEquals(1, tester.member_auth_idcard_type);
        assertEquals("张三", tester.member_auth_name);
        assertEquals("A7654321", tester.member_auth_idcard);
        // The second image is the re-uploaded file, not the deleted one.
        assertTrue(tester.member_auth_idcard_image2.endsWith("back2.jpg"));
    }

    @Test
    public void anAuthUnderReviewIsShownReadOnly() {
        ShopState.Member tester = loginAsTester();
        // Seeding state 1 with type 2 on the server makes the screen open in review mode.
        tester.member_auth_state = 1;
        tester.member_auth_idcard_type = 2;
        tester.member_auth_name = "李四";
        RealNameAuthActivity screen = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        waitForToast("审核中");
        // Type 2 is shown by its label in text_type_all, and the entry views are hidden or gone.
        assertEquals("国外", screen.text_type_all.getText().toString());
        assertEquals("李四", screen.text_real_name.getText().toString());
        assertEquals(View.INVISIBLE, screen.tv_submit.getVisibility());
        assertEquals(View.GONE, screen.ed_real_name.getVisibility());
    }
}
