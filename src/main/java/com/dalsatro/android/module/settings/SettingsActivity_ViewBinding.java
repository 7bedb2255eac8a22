/*
 * Connects SettingsActivity's annotated fields and its click handler to the views of its layout,
 * and undoes that connection later. The constructor looks up each view by id and stores it in the
 * matching activity field. For the ten clickable views it also installs a listener that forwards
 * to onViewClicked and keeps a second reference to the view here. unbind may run only once: it
 * nulls the activity's fields, then detaches each stored listener so the views no longer hold a
 * path back to the activity.
 */
package com.dalsatro.android.module.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind call is
   * detected.
   */
  public SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Binds against the window's decor view, which contains the content view set for the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the id is absent from the layout;
    // castView throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept here so unbind can remove the listener from this view.
    backView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap on a
    // row starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to the same handler, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_address, "field 'rela_address' and method 'onViewClicked'");
    target.rela_address = Utils.castView(view, R.id.rela_address, "field 'rela_address'", RelativeLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_renzheng, "field 'rela_renzheng' and method 'onViewClicked'");
    target.rela_renzheng = Utils.castView(view, R.id.rela_renzheng, "field 'rela_renzheng'", RelativeLayout.class);
    renzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_amount_safe, "field 'rela_amount_safe' and method 'onViewClicked'");
    target.rela_amount_safe = Utils.castView(view, R.id.rela_amount_safe, "field 'rela_amount_safe'", RelativeLayout.class);
    amountSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views get no listener, so no second reference is kept for them here.
    target.img_user_avator = Utils.findRequiredViewAsType(source, R.id.img_user_avator, "field 'img_user_avator'", CircleImageView.class);
    target.text_user_name = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'text_user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_editor, "field 'text_editor' and method 'onViewClicked'");
    target.text_editor = Utils.castView(view, R.id.text_editor, "field 'text_editor'", TextView.class);
    editorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_logout, "field 'text_logout' and method 'onViewClicked'");
    target.text_logout = Utils.castView(view, R.id.text_logout, "field 'text_logout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_mianze, "field 'rela_mianze' and method 'onViewClicked'");
    target.rela_mianze = Utils.castView(view, R.id.rela_mianze, "field 'rela_mianze'", RelativeLayout.class);
    mianzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_zhengce, "field 'rela_zhengce' and method 'onViewClicked'");
    target.rela_zhengce = Utils.castView(view, R.id.rela_zhengce, "field 'rela_zhengce'", RelativeLayout.class);
    zhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name textCache differs from the id text_cache; the description string names the
    // field.
    target.textCache = Utils.findRequiredViewAsType(source, R.id.text_cache, "field 'textCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_cache, "field 'relaCache' and method 'onViewClicked'");
    target.relaCache = Utils.castView(view, R.id.rela_cache, "field 'relaCache'", RelativeLayout.class);
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_reason, "field 'rela_reason' and method 'onViewClicked'");
    target.rela_reason = Utils.castView(view, R.id.rela_reason, "field 'rela_reason'", RelativeLayout.class);
    reasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds the views once unbinding
    // finishes.
    target.iv_back = null;
    target.rela_address = null;
    target.rela_renzheng = null;
    target.rela_amount_safe = null;
    target.img_user_avator = null;
    target.text_user_name = null;
    target.text_editor = null;
    target.text_logout = null;
    target.rela_mianze = null;
    target.rela_zhengce = null;
    target.textCache = null;
    target.relaCache = null;
    target.rela_reason = null;

    // Each listener captures the activity as target, so removing it stops the view from keeping
    // the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    renzhengView.setOnClickListener(null);
    renzhengView = null;
    amountSafeView.setOnClickListener(null);
    amountSafeView = null;
    editorView.setOnClickListener(null);
    editorView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    mianzeView.setOnClickListener(null);
    mianzeView = null;
    zhengceView.setOnClickListener(null);
    zhengceView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    reasonView.setOnClickListener(null);
    reasonView = null;
  }

  /**
   * One reference per clickable view. unbind calls each of them without a null check, so the
   * constructor must have set every one.
   */
  public View backView;
  public View addressView;
  public View renzhengView;
  public View amountSafeView;
  public View editorView;
  public View logoutView;
  public View mianzeView;
  public View zhengceView;
  public View cacheView;
  public View reasonView;
}
