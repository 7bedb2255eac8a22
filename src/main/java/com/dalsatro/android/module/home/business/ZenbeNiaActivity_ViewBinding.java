/*
 * Binds the business list view into ZenbeNiaActivity and attaches its onViewClicked handler to
 * three buttons, back, search and more, which have no fields of their own. unbind clears the list
 * field and detaches the three listeners, and it can be called only once.
 */
package com.dalsatro.android.module.home.business;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class ZenbeNiaActivity_ViewBinding implements Unbinder {
  public ZenbeNiaActivity target;

  public View viewIvBack;

  public View viewTvSearch;

  public View viewIvMore;

  @UiThread
  public ZenbeNiaActivity_ViewBinding(ZenbeNiaActivity target) {
    // Without an explicit root, the whole decor view of the activity's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZenbeNiaActivity_ViewBinding(final ZenbeNiaActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerBusiness = Utils.findRequiredViewAsType(source, R.id.recycler_business, "field 'recyclerBusiness'", RecyclerView.class);
    // These ids are looked up only to attach listeners, so the description names just the method;
    // the views are kept in the fields above solely so that unbind can detach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZenbeNiaActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target before clearing anything makes a repeated unbind throw at the check
    // above.
    this.target = null;

    target.recyclerBusiness = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}
