/*
 * Binds the multi-goods evaluation screen's views into its activity and detaches them on unbind.
 * Each required view is found under the source root and stored on the activity. The back and
 * submit views also forward clicks to onViewClicked through debouncing listeners, and this binder
 * keeps both views so unbind can remove those listeners. It must be built on the UI thread after
 * the layout is set, and unbound only once.
 */
package com.dalsatro.android.module.evaluate.evaluatemanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.dalsatro.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EvaluatePublishActivity_ViewBinding implements Unbinder {
  public EvaluatePublishActivity target;

  public View ivBackView;

  public View tvSubmitView;

  @UiThread
  public EvaluatePublishActivity_ViewBinding(EvaluatePublishActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluatePublishActivity_ViewBinding(final EvaluatePublishActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an IllegalStateException that names the field, not later as a
    // null view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rating bars and the goods list are only stored and get no listeners here, so binding
    // does not connect the activity's onRatingChanged.
    target.rat_miaosu = Utils.findRequiredViewAsType(source, R.id.rat_miaosu, "field 'rat_miaosu'", SimpleRatingBar.class);
    target.rat_fuwu = Utils.findRequiredViewAsType(source, R.id.rat_fuwu, "field 'rat_fuwu'", SimpleRatingBar.class);
    target.rat_wuliu = Utils.findRequiredViewAsType(source, R.id.rat_wuliu, "field 'rat_wuliu'", SimpleRatingBar.class);
    target.text_store_name = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'text_store_name'", TextView.class);
    target.evaluate_recycler = Utils.findRequiredViewAsType(source, R.id.evaluate_recycler, "field 'evaluate_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluatePublishActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_submit = null;
    target.rat_miaosu = null;
    target.rat_fuwu = null;
    target.rat_wuliu = null;
    target.text_store_name = null;
    target.evaluate_recycler = null;

    // The stored views are used because the activity's fields are already null; clearing the
    // listeners drops their hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
