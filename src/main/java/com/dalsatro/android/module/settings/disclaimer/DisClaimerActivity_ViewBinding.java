/*
 * Binds the disclaimer screen's WebView and back button into the activity. Back-button clicks pass
 * through a debouncing listener to onViewClicked, and unbind clears both fields and the listener
 * once.
 */
package com.dalsatro.android.module.settings.disclaimer;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DisClaimerActivity_ViewBinding implements Unbinder {
  public DisClaimerActivity target;

  public View ivBackView;

  @UiThread
  public DisClaimerActivity_ViewBinding(DisClaimerActivity target) {
    // Looks up views under the decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisClaimerActivity_ViewBinding(final DisClaimerActivity target, View source) {
    this.target = target;

    View view;
    // The WebView takes no listener, and a missing id throws an exception naming the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisClaimerActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;
    target.iv_back = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
