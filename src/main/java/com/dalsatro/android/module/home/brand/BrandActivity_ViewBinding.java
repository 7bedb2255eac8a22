/*
 * Binds the brand activity's back button and brand list, routes back-button clicks to its
 * onViewClicked, and undoes both in unbind.
 */
package com.dalsatro.android.module.home.brand;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class BrandActivity_ViewBinding implements Unbinder {
  public BrandActivity target;

  public View viewIvBack;

  @UiThread
  public BrandActivity_ViewBinding(BrandActivity target) {
    // The one-argument form searches the activity's whole window, so the content view must be set
    // before it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandActivity_ViewBinding(final BrandActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recylerR = Utils.findRequiredViewAsType(source, R.id.recyler_r, "field 'recylerR'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind clears the target first, so a second call throws; it then nulls both fields and
    // removes the back button's listener, which references the activity.
    BrandActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.recylerR = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
