/*
 * Checks the profile editor. It loads the member's profile, picking an avatar through the image
 * selector uploads the file to the test server, and saving sends the nickname, QQ and taobao
 * fields. The second test forces the reload on resume to run at once and checks that unsaved edits
 * are not overwritten by it.
 */
package com.dalsatro.android.module.settings.editoruserinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalsatro.android.MemberTestCase;
import com.donkingliang.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import shopserver.ShopState;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditorUserInfoActivityTest extends MemberTestCase {

    @Test
    public void savesTheProfileAndUploadsThePickedAvatar() throws IOException {
        ShopState.Member tester = loginAsTester();
        EditorUserInfoActivity screen = Robolectric.buildActivity(EditorUserInfoActivity.class).setup().get();
        waitFor(() -> "测试会员".equals(screen.ed_name.getText().toString()));
        // Save is not clickable right after loading, before any edit has been made.
        assertFalse(screen.tv_save.isClickable());

        screen.img_user_avator.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Writes a three-byte file that the result below hands back as the chosen picture.
        File picked = new File(screen.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getAbsolutePath());
        // The result carries the list of picked paths under the select_result extra.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        waitFor(() -> tester.member_avatar.endsWith("face.jpg"));
        // Reading the avatar URL back gives the same three bytes, so the file itself was uploaded,
        // not only its name.
        assertArrayEquals(new byte[]{1, 2, 3}, new URL(tester.member_avatar).openStream().readAllBytes());

        screen.ed_name.setText("新昵称");
        screen.ed_qq.setText("10001");
        screen.ed_taobao.setText("tb_tester");
        assertTrue(screen.tv_save.isClickable());
        screen.tv_save.performClick();
        waitFor(screen::isFinishing);
        waitForToast("保存成功");
        assertEquals("新昵称", tester.member_nickname);
        assertEquals("10001", tester.member_qq);
        // The taobao field is saved as member_ww.
        assertEquals("tb_tester", tester.member_ww);
    }

    @Test
    public void editsNotYetSavedStayWhenTheScreenResumes() {
        loginAsTester();
        ActivityController<EditorUserInfoActivity> controller = Robolectric.buildActivity(EditorUserInfoActivity.class).setup();
        EditorUserInfoActivity screen = controller.get();
        waitFor(() -> "测试会员".equals(screen.ed_name.getText().toString()));
        screen.ed_name.setText("新昵称");
        // the reload on resume is sent at once, so its answer is posted before the looper idles
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The IO handler is reset in finally so the trampoline scheduler does not stay installed
        // for later tests, even if pause or resume throws.
        try {
            controller.pause().resume();
        } finally {
            RxJavaPlugins.reset();
        }
        // Idling runs the posted answer, so the assertion sees the screen after the reload has
        // been handled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新昵称", screen.ed_name.getText().toString());
    }
}
