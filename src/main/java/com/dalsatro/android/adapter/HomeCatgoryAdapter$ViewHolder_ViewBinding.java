/*
 * Connects a HomeCatgoryAdapter.ViewHolder to its icon and name views as a ButterKnife Unbinder.
 * The constructor finds both views by id in the row view. unbind nulls both fields and throws if
 * it is called a second time.
 */
package com.dalsatro.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

import butterknife.internal.Utils;

public class HomeCatgoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeCatgoryAdapter.ViewHolder target;

  @UiThread
  public HomeCatgoryAdapter$ViewHolder_ViewBinding(HomeCatgoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCatgory = Utils.findRequiredViewAsType(source, R.id.iv_catgory, "field 'ivCatgory'", ImageView.class);
    // tv_catgory_name must be a TextView. A missing or wrong view fails here with the field name
    // in the message.
    target.tvCatgoryName = Utils.findRequiredViewAsType(source, R.id.tv_catgory_name, "field 'tvCatgoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCatgoryAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call always hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCatgory = null;
    target.tvCatgoryName = null;
  }
}
