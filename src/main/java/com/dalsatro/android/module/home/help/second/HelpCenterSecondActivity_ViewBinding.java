/*
 * Binds HelpCenterSecondActivity's title and list views into its fields and routes the back button
 * to onViewClicked. unbind clears those fields and the listener, and calling it again throws.
 */
package com.dalsatro.android.module.home.help.second;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class HelpCenterSecondActivity_ViewBinding implements Unbinder {
  public HelpCenterSecondActivity target;

  public View view7f0801b0;

  @UiThread
  public HelpCenterSecondActivity_ViewBinding(HelpCenterSecondActivity target) {
    // Views are looked up from the window's decor view when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterSecondActivity_ViewBinding(final HelpCenterSecondActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class fails here, with the field name in the error
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerHelp = Utils.findRequiredViewAsType(source, R.id.recycler_help, "field 'recyclerHelp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801b0 = view;
    // Repeated clicks in quick succession are ignored, so finish is not called twice.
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
    HelpCenterSecondActivity target = this.target;
    // Guards against unbinding twice; target is cleared before the fields so this check trips on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerHelp = null;

    // Detaches the click listener so the back view no longer refers to the activity through it.
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
  }
}
