/*
 * Builds the education screen under Robolectric, takes the bitmap behind its QR image view and
 * decodes it with ZXing to check the encoded text, then long-presses the same view and checks the
 * toast the share attempt raises. The decode works on the raw ARGB pixels, so the test checks what
 * a scanner would read, not how the image was drawn.
 */
package com.dalsatro.android.module.education;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.dalsatro.android.ShopTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EducationActivityTest extends ShopTestCase {

    @Test
    public void theQrCodeShowsItsContentAndALongPressSharesThePicture() throws Exception {
        EducationActivity page = Robolectric.buildActivity(EducationActivity.class).setup().get();
        Bitmap qr = ((BitmapDrawable) page.ivQrCode.getDrawable()).getBitmap();
        assertEquals(500, qr.getWidth());
        // getPixels fills row by row with a stride equal to the width, so the array needs width ×
        // height entries, which is 250,000 for a 500 × 500 bitmap.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("http://www.baidu.com", content);

        // performLongClick returns true only when a long-click listener handled the press, so this
        // also proves that one is attached.
        assertTrue(page.ivQrCode.performLongClick());
        // The toast comes after the share attempt ends, so the wait has to come first, or the read
        // below could see null.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败")); // the share stand-in never reaches WeChat
    }
}
