package com.dalsatro.android.module.detail.classifytype;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.v0;

import com.dalsatro.android.R;

import d.c.c_2;
import d.c.f_2;

public class ClassifyDetailActivity_ViewBinding implements Unbinder {
  public ClassifyDetailActivity target;

  public View searchView;

  public View backView;

  @v0
  public ClassifyDetailActivity_ViewBinding(ClassifyDetailActivity target) {
    // With no explicit root, the window's decor view is searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @v0
  public ClassifyDetailActivity_ViewBinding(final ClassifyDetailActivity target, View source) {
    this.target = target;

    View view;
    // tv_search is both a field and a click target. Its view is kept in searchView so unbind can
    // remove the listener.
    view = f_2.e(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = f_2.c(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodsRecycler = f_2.f(source, R.id.goods_recycler, "field 'goodsRecycler'", RecyclerView.class);
    // iv_back is bound only for clicks, not to a field.
    view = f_2.e(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    ClassifyDetailActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.goodsRecycler = null;

    // The listeners are removed so the views no longer refer to the activity through target.
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
