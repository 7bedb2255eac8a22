/*
 * Fills EducationActivity's two view fields from a view tree and clears them again on unbind. Each
 * lookup fails at once if the id is absent or the view has another type, and unbind may run only
 * once.
 */
package com.dalsatro.android.module.education;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

public class EducationActivity_ViewBinding implements Unbinder {
  public EducationActivity target;

  @UiThread
  public EducationActivity_ViewBinding(EducationActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationActivity_ViewBinding(EducationActivity target, View source) {
    this.target = target;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.layout_share_img = Utils.findRequiredViewAsType(source, R.id.layout_share_img, "field 'layout_share_img'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.layout_share_img = null;
  }
}
