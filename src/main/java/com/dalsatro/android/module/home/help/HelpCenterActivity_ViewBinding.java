/*
 * Connects HelpCenterActivity to its layout. The constructor looks up the title and list views by
 * id into the activity's fields and sends back-button clicks to onViewClicked. unbind undoes both,
 * and a binding can be unbound only once.
 */
package com.dalsatro.android.module.home.help;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  public HelpCenterActivity target;

  public View view7f0801b0;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerHelp = Utils.findRequiredViewAsType(source, R.id.recycler_help, "field 'recyclerHelp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801b0 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls finish once.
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
    HelpCenterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerHelp = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
  }
}
