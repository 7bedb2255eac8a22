/*
 * Stand-in for ImageSelector 2.x (com.donkingliang.imageselector.utils.ImageSelector), not served by
 * Maven Central. builder()...start(activity, requestCode) starts ImageSelectorActivity, which lets the
 * system picker choose the image(s), copies them to the app's cache (cropped to the ratio when
 * setCrop(true) and single) and returns their file paths under SELECT_RESULT to
 * onActivityResult(requestCode, RESULT_OK, data). useCamera and canPreview are accepted only.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {

    /** Result extra: ArrayList<String> of the chosen images' file paths. */
    public static final String SELECT_RESULT = "select_result";


    private ImageSelector() {
    }

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static final class ImageSelectorBuilder {
        private boolean useCamera = true;
        private boolean crop;
        private float cropRatio = 1.0f;
        private boolean single;
        private boolean canPreview = true;

        private ImageSelectorBuilder() {
        }

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        /** Width / height of the crop. */
        public ImageSelectorBuilder setCropRatio(float ratio) {
            this.cropRatio = ratio;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, single);
            intent.putExtra(ImageSelectorActivity.EXTRA_CROP, crop);
            intent.putExtra(ImageSelectorActivity.EXTRA_CROP_RATIO, cropRatio);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
