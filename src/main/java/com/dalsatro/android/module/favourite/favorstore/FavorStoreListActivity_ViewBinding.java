/*
 * Binds the store list screen's back icon and list view to the activity's fields and routes
 * back-icon taps to onViewClicked; unbind releases both and may be called only once.
 */
package com.dalsatro.android.module.favourite.favorstore;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.dalsatro.android.R;

import butterknife.internal.Utils;

public class FavorStoreListActivity_ViewBinding implements Unbinder {
  public FavorStoreListActivity target;

  public View ivBackView;

  @UiThread
  public FavorStoreListActivity_ViewBinding(FavorStoreListActivity target) {
    // Lookups search under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavorStoreListActivity_ViewBinding(FavorStoreListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws an exception whose message is built from this description text.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive before the first one has been handled, so
    // a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.address_recyclerview = Utils.findRequiredViewAsType(source, R.id.address_recyclerview, "field 'address_recyclerview'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavorStoreListActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.address_recyclerview = null;

    // Dropping the listener stops the view from keeping the activity reachable through it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
