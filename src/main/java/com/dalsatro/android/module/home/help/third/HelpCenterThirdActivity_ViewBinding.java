/*
 * Binds HelpCenterThirdActivity's title and WebView into its fields and sends back-button clicks
 * to onViewClicked. unbind reverses this and throws if called a second time.
 */
package com.dalsatro.android.module.home.help.third;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class HelpCenterThirdActivity_ViewBinding implements Unbinder {
  public HelpCenterThirdActivity target;

  public View view7f0801b0;

  @UiThread
  public HelpCenterThirdActivity_ViewBinding(HelpCenterThirdActivity target) {
    // The window's decor view serves as the root for the id lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterThirdActivity_ViewBinding(final HelpCenterThirdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fails when the layout has no view with this id or it is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801b0 = view;
    // A debouncing listener, so a burst of taps on back finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterThirdActivity target = this.target;
    // target is nulled right after this check, so the check also marks the binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webview = null;

    // Clears the listener so the view stops holding the activity through it.
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
  }
}
