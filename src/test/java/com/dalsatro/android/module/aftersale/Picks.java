/*
 * Steps for the pickers of the after-sale, evaluate and complaint screens. photo writes a small
 * file to the cache directory, taps the add button, checks that ImageSelectorActivity was started
 * and hands that file's path back as the selection result; option taps a row of the latest dialog.
 * Both click through ShopTestCase.tap, so the main looper runs after each click.
 */
package com.dalsatro.android.module.aftersale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalsatro.android.ShopTestCase;
import com.donkingliang.imageselector.ImageSelectorActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user does in the pickers the after-sale, evaluate and complaint screens open. */
public final class Picks {

    /**
     * Only static helpers, so no instances are made.
     */
    private Picks() {
    }

    /** Taps the add button; the ImageSelector stand-in answers with one picked file. */
    public static void photo(Activity activity, View add, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ShopTestCase.tap(add);
        // The selector never runs: its launch is only read from the started-activity queue, and
        // receiveResult delivers the answer as if it had returned.
        Intent selector = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), selector.getComponent().getClassName());
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(file.getPath()))));
    }

    /** Taps the row showing text in the open options picker (the latest dialog). */
    public static void option(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker open", dialog);
        View row = ShopTestCase.withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no option " + text, row);
        ShopTestCase.tap(row);
    }
}
