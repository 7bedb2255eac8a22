/*
 * Stand-in for ImageSelector 2.x (com.donkingliang.imageselector.ImageSelectorActivity), not served
 * by Maven Central. A window-less activity started by ImageSelector.builder().start(...): it opens the
 * system picker (ACTION_GET_CONTENT, image/*), copies each chosen image into cache/image_selector/
 * (centre-cropped to the crop ratio and saved as JPEG when crop is on and one image is chosen; copied
 * as is when it cannot be decoded) and finishes with RESULT_OK and the file paths under
 * "select_result". A cancelled pick, or no picker on the device, finishes with RESULT_CANCELED and
 * no data. Declare it in the manifest (e.g. with @android:style/Theme.Translucent.NoTitleBar).
 */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {

    public static final String EXTRA_SINGLE = "image_selector_single";
    public static final String EXTRA_CROP = "image_selector_crop";
    public static final String EXTRA_CROP_RATIO = "image_selector_crop_ratio";

    private static final String TAG = "ImageSelector";
    private static final int REQUEST_PICK = 0x1a5e;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the picker is already open
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (!getIntent().getBooleanExtra(EXTRA_SINGLE, false)) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no image picker on this device", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        boolean single = getIntent().getBooleanExtra(EXTRA_SINGLE, false);
        if (single && uris.size() > 1) {
            uris = uris.subList(0, 1);
        }
        boolean crop = single && getIntent().getBooleanExtra(EXTRA_CROP, false);
        float ratio = getIntent().getFloatExtra(EXTRA_CROP_RATIO, 1.0f);

        ArrayList<String> paths = new ArrayList<>();
        File dir = new File(getCacheDir(), "image_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
        }
        long stamp = System.currentTimeMillis();
        for (int i = 0; i < uris.size(); i++) {
            File out = new File(dir, "IMG_" + stamp + "_" + i + ".jpg");
            try {
                if (!(crop && cropTo(uris.get(i), ratio, out))) {
                    copy(uris.get(i), out);
                }
                paths.add(out.getAbsolutePath());
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "cannot read " + uris.get(i), e);
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private void copy(Uri uri, File out) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        try (InputStream input = in; OutputStream output = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
        }
    }

    /** Centre-crops the image to width/height == ratio and saves it as JPEG; false when not decodable. */
    private boolean cropTo(Uri uri, float ratio, File out) throws IOException {
        Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            source = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (source == null || source.getWidth() <= 0 || source.getHeight() <= 0 || ratio <= 0) {
            return false;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = Math.round(width / ratio);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
        try (OutputStream output = new FileOutputStream(out)) {
            return cropped.compress(Bitmap.CompressFormat.JPEG, 90, output);
        }
    }
}
