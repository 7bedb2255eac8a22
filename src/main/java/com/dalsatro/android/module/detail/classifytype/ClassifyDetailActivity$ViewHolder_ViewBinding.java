/*
 * Wires the header views declared by ClassifyDetailActivity.ViewHolder. The constructor finds each
 * view by id under the given root and stores it in the holder's matching field, and unbind()
 * clears those fields again. The holder stays in target between the two calls, so unbind() works
 * only once.
 */
package com.dalsatro.android.module.detail.classifytype;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.youth.banner.Banner;
import com.dalsatro.android.R;

import butterknife.internal.Utils;

public class ClassifyDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  public ClassifyDetailActivity.ViewHolder target;

  @UiThread
  public ClassifyDetailActivity$ViewHolder_ViewBinding(ClassifyDetailActivity.ViewHolder target,
                                                       View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view is not of the requested class, so the header layout must contain all six ids.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'ivClassify'", ImageView.class);
    target.layoutSort = Utils.findRequiredViewAsType(source, R.id.layout_sort, "field 'layoutSort'", RelativeLayout.class);
    target.rbSaleCount = Utils.findRequiredViewAsType(source, R.id.rb_sale_count, "field 'rbSaleCount'", RadioButton.class);
    target.rbNewProduct = Utils.findRequiredViewAsType(source, R.id.rb_new_product, "field 'rbNewProduct'", RadioButton.class);
    target.recommendSort = Utils.findRequiredViewAsType(source, R.id.recommend_sort, "field 'recommendSort'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyDetailActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivClassify = null;
    target.layoutSort = null;
    target.rbSaleCount = null;
    target.rbNewProduct = null;
    target.recommendSort = null;
  }
}
