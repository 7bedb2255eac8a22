package com.dalsatro.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.v0;

import com.dalsatro.android.R;

import d.c.f_2;

public class HomeCatgoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeCatgoryAdapter.ViewHolder target;

  @v0
  public HomeCatgoryAdapter$ViewHolder_ViewBinding(HomeCatgoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are looked up once from source, so the item layout must hold both iv_catgory and
    // tv_catgory_name.
    target.ivCatgory = f_2.f(source, R.id.iv_catgory, "field 'ivCatgory'", ImageView.class);
    target.tvCatgoryName = f_2.f(source, R.id.tv_catgory_name, "field 'tvCatgoryName'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    HomeCatgoryAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCatgory = null;
    target.tvCatgoryName = null;
  }
}
