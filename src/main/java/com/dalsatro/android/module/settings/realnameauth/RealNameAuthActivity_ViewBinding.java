/*
 * Binds the real-name authentication screen's views into fields of a RealNameAuthActivity and
 * routes taps on nine of them to that activity's onViewClicked. The constructor looks up 20 views
 * by id under a root view, assigns each to its target field, and attaches a click-debouncing
 * listener to the nine clickable ones. It keeps those nine in its own fields so that unbind can
 * detach their listeners later. The constructor must run after the activity's layout is set, and
 * unbind may run once: a second call throws because the target reference is cleared first.
 */
package com.dalsatro.android.module.settings.realnameauth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null; a null value is how unbind
   * detects that the bindings were already cleared.
   */
  public RealNameAuthActivity target;

  /**
   * This field and the eight below it keep the clickable views only so that unbind can remove
   * their listeners without looking them up again.
   */
  public View ivBackView;

  public View authPositiveView;

  public View authBackView;

  public View authHoldView;

  public View deletePositiveView;

  public View deleteBackView;

  public View deleteHoldView;

  public View submitView;

  public View cardTypeView;

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content
    // hierarchy can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the Butter Knife helper reports if the id is absent, so a
    // missing view fails here, partway through, leaving earlier fields already assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored; a view of another
    // type makes the binding fail with the quoted field name.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Every clickable view gets its own listener, but all of them call the same onViewClicked,
    // which therefore has to tell them apart by the view it receives. The debouncing base class
    // drops a further tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need no click handling are found and cast in one call and are not kept in a field
    // of this class.
    target.text_type_all = Utils.findRequiredViewAsType(source, R.id.text_type_all, "field 'text_type_all'", TextView.class);
    target.ed_real_name = Utils.findRequiredViewAsType(source, R.id.ed_real_name, "field 'ed_real_name'", EditText.class);
    target.ed_real_card = Utils.findRequiredViewAsType(source, R.id.ed_real_card, "field 'ed_real_card'", EditText.class);
    // Three image views for the authentication photos follow the same lookup, store and forward
    // pattern as the back button.
    view = Utils.findRequiredView(source, R.id.img_auth_positive, "field 'img_auth_positive' and method 'onViewClicked'");
    target.img_auth_positive = Utils.castView(view, R.id.img_auth_positive, "field 'img_auth_positive'", ImageView.class);
    authPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_auth_back, "field 'img_auth_back' and method 'onViewClicked'");
    target.img_auth_back = Utils.castView(view, R.id.img_auth_back, "field 'img_auth_back'", ImageView.class);
    authBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_auth_hold, "field 'img_auth_hold' and method 'onViewClicked'");
    target.img_auth_hold = Utils.castView(view, R.id.img_auth_hold, "field 'img_auth_hold'", ImageView.class);
    authHoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three delete images are also clickable and feed the same onViewClicked as the photo
    // images.
    view = Utils.findRequiredView(source, R.id.img_delete_positive, "field 'img_delete_positive' and method 'onViewClicked'");
    target.img_delete_positive = Utils.castView(view, R.id.img_delete_positive, "field 'img_delete_positive'", ImageView.class);
    deletePositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_back, "field 'img_delete_back' and method 'onViewClicked'");
    target.img_delete_back = Utils.castView(view, R.id.img_delete_back, "field 'img_delete_back'", ImageView.class);
    deleteBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_hold, "field 'img_delete_hold' and method 'onViewClicked'");
    target.img_delete_hold = Utils.castView(view, R.id.img_delete_hold, "field 'img_delete_hold'", ImageView.class);
    deleteHoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These layouts and images are bound for display only; taps on them are not forwarded.
    target.real_positive = Utils.findRequiredViewAsType(source, R.id.real_positive, "field 'real_positive'", RelativeLayout.class);
    target.rela_back = Utils.findRequiredViewAsType(source, R.id.rela_back, "field 'rela_back'", RelativeLayout.class);
    target.rela_hold = Utils.findRequiredViewAsType(source, R.id.rela_hold, "field 'rela_hold'", RelativeLayout.class);
    target.img_positive = Utils.findRequiredViewAsType(source, R.id.img_positive, "field 'img_positive'", ImageView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_hold = Utils.findRequiredViewAsType(source, R.id.img_hold, "field 'img_hold'", ImageView.class);
    // The submit text view is clickable and is stored as a TextView, unlike the image views above.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The card-type row is a RelativeLayout and still uses the shared click handler.
    view = Utils.findRequiredView(source, R.id.rela_card_type, "field 'rela_card_type' and method 'onViewClicked'");
    target.rela_card_type = Utils.castView(view, R.id.rela_card_type, "field 'rela_card_type'", RelativeLayout.class);
    cardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.text_real_name = Utils.findRequiredViewAsType(source, R.id.text_real_name, "field 'text_real_name'", TextView.class);
    target.text_real_card = Utils.findRequiredViewAsType(source, R.id.text_real_card, "field 'text_real_card'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthActivity target = this.target;
    // A second call lands here, because the first call has already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later or re-entrant unbind fails at the
    // null check.
    this.target = null;

    // Nulling all 20 activity fields drops the activity's references to views that belong to a
    // window that may be destroyed.
    target.iv_back = null;
    target.text_type_all = null;
    target.ed_real_name = null;
    target.ed_real_card = null;
    target.img_auth_positive = null;
    target.img_auth_back = null;
    target.img_auth_hold = null;
    target.img_delete_positive = null;
    target.img_delete_back = null;
    target.img_delete_hold = null;
    target.real_positive = null;
    target.rela_back = null;
    target.rela_hold = null;
    target.img_positive = null;
    target.img_back = null;
    target.img_hold = null;
    target.tv_submit = null;
    target.rela_card_type = null;
    target.text_real_name = null;
    target.text_real_card = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener; each view field is then cleared too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    authPositiveView.setOnClickListener(null);
    authPositiveView = null;
    authBackView.setOnClickListener(null);
    authBackView = null;
    authHoldView.setOnClickListener(null);
    authHoldView = null;
    deletePositiveView.setOnClickListener(null);
    deletePositiveView = null;
    deleteBackView.setOnClickListener(null);
    deleteBackView = null;
    deleteHoldView.setOnClickListener(null);
    deleteHoldView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cardTypeView.setOnClickListener(null);
    cardTypeView = null;
  }
}
