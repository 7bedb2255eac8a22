package com.dalsatro.android.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.v0;

import com.dalsatro.android.R;

import d.c.f_2;

public class HomeBusinessOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeBusinessOneAdapter.ViewHolder target;

  @v0
  public HomeBusinessOneAdapter$ViewHolder_ViewBinding(HomeBusinessOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The source view must contain iv_item_business_one. The lookup runs once, when the holder is
    // bound.
    target.ivItemBusinessOne = f_2.f(source, R.id.iv_item_business_one, "field 'ivItemBusinessOne'", ImageView.class);
  }

  @Override
  @i_2
  public void unbind() {
    HomeBusinessOneAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because target is cleared on the first call before the view
    // field is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemBusinessOne = null;
  }
}
