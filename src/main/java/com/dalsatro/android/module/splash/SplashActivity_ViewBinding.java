/*
 * Binds the splash screen's image and video views into a SplashActivity's fields and clears them
 * again on unbind. The views come from the window's decor view unless another root is passed, and
 * neither view gets a click listener.
 */
package com.dalsatro.android.module.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;
import com.dalsatro.android.widget.CustomVideoView;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.startImg = Utils.findRequiredViewAsType(source, R.id.start_img, "field 'startImg'", ImageView.class);
    target.customVideoview = Utils.findRequiredViewAsType(source, R.id.custom_videoview, "field 'customVideoview'", CustomVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // unbind can succeed only once: the target is cleared first, so a later call throws here
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startImg = null;
    target.customVideoview = null;
  }
}
