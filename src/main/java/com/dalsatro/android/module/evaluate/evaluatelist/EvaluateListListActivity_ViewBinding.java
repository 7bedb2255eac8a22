/*
 * Wires EvaluateListListActivity's views from a view tree: five fields are looked up by id and
 * cast. The back arrow and the evaluate text both route clicks to onViewClicked, which tells them
 * apart by id. The two clickable views are kept in backView and evaluateView so that unbind can
 * detach their listeners after clearing the fields.
 */
package com.dalsatro.android.module.evaluate.evaluatelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateListListActivity_ViewBinding implements Unbinder {
  public EvaluateListListActivity target;

  public View backView;

  public View evaluateView;

  @UiThread
  public EvaluateListListActivity_ViewBinding(EvaluateListListActivity target) {
    // The decor view is used as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateListListActivity_ViewBinding(EvaluateListListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not finish the activity or start the next one twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview_complaint = Utils.findRequiredViewAsType(source, R.id.recyclerview_complaint, "field 'recyclerview_complaint'", RecyclerView.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", CircleImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_evaluate, "field 'text_evaluate' and method 'onViewClicked'");
    target.text_evaluate = Utils.castView(view, R.id.text_evaluate, "field 'text_evaluate'", TextView.class);
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateListListActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.recyclerview_complaint = null;
    target.img_pic = null;
    target.text_name = null;
    target.text_evaluate = null;

    // Removing the listeners releases the anonymous classes that hold target.
    backView.setOnClickListener(null);
    backView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
  }
}
