/*
 * Connects the views of an inflated layout to a MineFragment and sends their clicks back to it,
 * using Butter Knife's runtime helpers. The constructor looks up each view id under the given
 * root, casts it to the type of the matching fragment field and stores it there. 26 of these views
 * also get a debouncing click listener that calls the fragment's onViewClicked, and this object
 * keeps those views in its own fields. unbind reverses the work: it clears all 38 view fields on
 * the fragment, detaches every listener and drops the views it holds. Construction must come after
 * the layout exists, and unbind works once per instance.
 */
package com.dalsatro.android.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment and the clickable views only between construction and unbind; after unbind
 * every field here is null. The fragment releases all of its bound views through the single
 * Unbinder call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null first and treats that null as
   * the sign that the bindings are gone.
   */
  public MineFragment target;

  /**
   * Kept only so unbind can reach the view again to remove its click listener. Each view field
   * below plays the same role for one clickable id, and views bound without a listener get no
   * field here.
   */
  public View viewImgMineSet;

  public View viewLinearMineFindAllorder;

  public View viewLinearMineInvoice;

  public View viewLinearMinePayment;

  public View viewLinearMineDelivery;

  public View viewLinearMineReceive;

  public View viewLinearMineEvaluateDpj;

  public View viewLinearMineRefund;

  public View viewLinearMineWithdrawal;

  public View viewLinearMineCash;

  public View viewLinearMineReport;

  public View viewLinearMineComplain;

  public View viewLinearMineGrade;

  public View viewLinearMinePeople;

  public View viewLinearMineAchievement;

  public View viewLinearMineChat;

  public View viewLinearMineEvaluate;

  public View viewLinearMineHongbao;

  public View viewLinearMineSoucang;

  public View viewLinearMineGuanzhuStore;

  public View viewLinearMineRechargeable;

  public View viewImgMineFrends;

  public View viewLinearMineRecharge;

  public View viewLinearMinePhone;

  public View viewLinearMineCarOil;

  public View viewLinearMineYufukuan;

  /**
   * Must run on the UI thread, because it reads views and attaches listeners to them. source is
   * the root that is searched, so it must already contain every id named here. The first missing
   * or wrongly typed view throws, which leaves the fields bound before it set and their listeners
   * attached.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable id: it carries the found view from the lookup to the cast, then to
    // the stored field and the listener.
    View view;
    // findRequiredView throws if the id is not under source, and the description string goes into
    // that error. For example, a layout without img_mine_set fails with a message naming field
    // 'img_mine_set' and method 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.img_mine_set, "field 'img_mine_set' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if it
    // is another widget type. A change of widget type in the layout therefore fails here, at bind
    // time, not later when the field is used.
    target.img_mine_set = Utils.castView(view, R.id.img_mine_set, "field 'img_mine_set'", ImageView.class);
    // Stored so that unbind can later reach this same view to clear its listener.
    viewImgMineSet = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // step it posts after each accepted click, so a fast double tap triggers one handling, not
    // two. The anonymous class captures target, so the view keeps the fragment reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls this same onViewClicked and passes the view that was clicked,
        // so that method receives the view and must tell the ids apart itself.
        target.onViewClicked(clicked);
      }
    });
    // The order of the blocks only decides which missing id is reported first; no block reads a
    // field set by an earlier one.
    view = Utils.findRequiredView(source, R.id.linear_mine_find_allorder, "field 'linear_mine_find_allorder' and method 'onViewClicked'");
    target.linear_mine_find_allorder = Utils.castView(view, R.id.linear_mine_find_allorder, "field 'linear_mine_find_allorder'", LinearLayout.class);
    viewLinearMineFindAllorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_invoice, "field 'linear_mine_invoice' and method 'onViewClicked'");
    target.linear_mine_invoice = Utils.castView(view, R.id.linear_mine_invoice, "field 'linear_mine_invoice'", LinearLayout.class);
    viewLinearMineInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that only show data are found and cast in one step with findRequiredViewAsType. They
    // get no listener and no field in this class, so unbind only has to clear them on the
    // fragment.
    target.user_avator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'user_avator'", CircleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.text_mine_soucang = Utils.findRequiredViewAsType(source, R.id.text_mine_soucang, "field 'text_mine_soucang'", TextView.class);
    target.text_mine_guanzhu_store = Utils.findRequiredViewAsType(source, R.id.text_mine_guanzhu_store, "field 'text_mine_guanzhu_store'", TextView.class);
    target.text_mine_hongbao = Utils.findRequiredViewAsType(source, R.id.text_mine_hongbao, "field 'text_mine_hongbao'", TextView.class);
    target.text_payment = Utils.findRequiredViewAsType(source, R.id.text_payment, "field 'text_payment'", TextView.class);
    target.text_delivery = Utils.findRequiredViewAsType(source, R.id.text_delivery, "field 'text_delivery'", TextView.class);
    target.text_receive = Utils.findRequiredViewAsType(source, R.id.text_receive, "field 'text_receive'", TextView.class);
    target.text_evaluate_dpj = Utils.findRequiredViewAsType(source, R.id.text_evaluate_dpj, "field 'text_evaluate_dpj'", TextView.class);
    target.text_refund = Utils.findRequiredViewAsType(source, R.id.text_refund, "field 'text_refund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_mine_payment, "field 'linear_mine_payment' and method 'onViewClicked'");
    target.linear_mine_payment = Utils.castView(view, R.id.linear_mine_payment, "field 'linear_mine_payment'", LinearLayout.class);
    viewLinearMinePayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_delivery, "field 'linear_mine_delivery' and method 'onViewClicked'");
    target.linear_mine_delivery = Utils.castView(view, R.id.linear_mine_delivery, "field 'linear_mine_delivery'", LinearLayout.class);
    viewLinearMineDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_receive, "field 'linear_mine_receive' and method 'onViewClicked'");
    target.linear_mine_receive = Utils.castView(view, R.id.linear_mine_receive, "field 'linear_mine_receive'", LinearLayout.class);
    viewLinearMineReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_evaluate_dpj, "field 'linear_mine_evaluate_dpj' and method 'onViewClicked'");
    target.linear_mine_evaluate_dpj = Utils.castView(view, R.id.linear_mine_evaluate_dpj, "field 'linear_mine_evaluate_dpj'", LinearLayout.class);
    viewLinearMineEvaluateDpj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_refund, "field 'linear_mine_refund' and method 'onViewClicked'");
    target.linear_mine_refund = Utils.castView(view, R.id.linear_mine_refund, "field 'linear_mine_refund'", LinearLayout.class);
    viewLinearMineRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_withdrawal, "field 'linear_mine_withdrawal' and method 'onViewClicked'");
    target.linear_mine_withdrawal = Utils.castView(view, R.id.linear_mine_withdrawal, "field 'linear_mine_withdrawal'", LinearLayout.class);
    viewLinearMineWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_cash, "field 'linear_mine_cash' and method 'onViewClicked'");
    target.linear_mine_cash = Utils.castView(view, R.id.linear_mine_cash, "field 'linear_mine_cash'", LinearLayout.class);
    viewLinearMineCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_report, "field 'linear_mine_report' and method 'onViewClicked'");
    target.linear_mine_report = Utils.castView(view, R.id.linear_mine_report, "field 'linear_mine_report'", LinearLayout.class);
    viewLinearMineReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_complain, "field 'linear_mine_complain' and method 'onViewClicked'");
    target.linear_mine_complain = Utils.castView(view, R.id.linear_mine_complain, "field 'linear_mine_complain'", LinearLayout.class);
    viewLinearMineComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_grade, "field 'linear_mine_grade' and method 'onViewClicked'");
    target.linear_mine_grade = Utils.castView(view, R.id.linear_mine_grade, "field 'linear_mine_grade'", LinearLayout.class);
    viewLinearMineGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_people, "field 'linear_mine_people' and method 'onViewClicked'");
    target.linear_mine_people = Utils.castView(view, R.id.linear_mine_people, "field 'linear_mine_people'", LinearLayout.class);
    viewLinearMinePeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_achievement, "field 'linear_mine_achievement' and method 'onViewClicked'");
    target.linear_mine_achievement = Utils.castView(view, R.id.linear_mine_achievement, "field 'linear_mine_achievement'", LinearLayout.class);
    viewLinearMineAchievement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_chat, "field 'linear_mine_chat' and method 'onViewClicked'");
    target.linear_mine_chat = Utils.castView(view, R.id.linear_mine_chat, "field 'linear_mine_chat'", LinearLayout.class);
    viewLinearMineChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_evaluate, "field 'linear_mine_evaluate' and method 'onViewClicked'");
    target.linear_mine_evaluate = Utils.castView(view, R.id.linear_mine_evaluate, "field 'linear_mine_evaluate'", LinearLayout.class);
    viewLinearMineEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_hongbao, "field 'linear_mine_hongbao' and method 'onViewClicked'");
    target.linear_mine_hongbao = Utils.castView(view, R.id.linear_mine_hongbao, "field 'linear_mine_hongbao'", LinearLayout.class);
    viewLinearMineHongbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_soucang, "field 'linear_mine_soucang' and method 'onViewClicked'");
    target.linear_mine_soucang = Utils.castView(view, R.id.linear_mine_soucang, "field 'linear_mine_soucang'", LinearLayout.class);
    viewLinearMineSoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_guanzhu_store, "field 'linear_mine_guanzhu_store' and method 'onViewClicked'");
    target.linear_mine_guanzhu_store = Utils.castView(view, R.id.linear_mine_guanzhu_store, "field 'linear_mine_guanzhu_store'", LinearLayout.class);
    viewLinearMineGuanzhuStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_rechargeable, "field 'linear_mine_rechargeable' and method 'onViewClicked'");
    target.linear_mine_rechargeable = Utils.castView(view, R.id.linear_mine_rechargeable, "field 'linear_mine_rechargeable'", LinearLayout.class);
    viewLinearMineRechargeable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The description names imgMineFrends, the fragment's field, while the lookup uses the
    // resource id img_mine_frends. Each description follows the Java field name, so error messages
    // point to the field even where it is spelled differently from the id.
    view = Utils.findRequiredView(source, R.id.img_mine_frends, "field 'imgMineFrends' and method 'onViewClicked'");
    target.imgMineFrends = Utils.castView(view, R.id.img_mine_frends, "field 'imgMineFrends'", ImageView.class);
    viewImgMineFrends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_recharge, "field 'linearMineRecharge' and method 'onViewClicked'");
    target.linearMineRecharge = Utils.castView(view, R.id.linear_mine_recharge, "field 'linearMineRecharge'", LinearLayout.class);
    viewLinearMineRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_phone, "field 'linearMinePhone' and method 'onViewClicked'");
    target.linearMinePhone = Utils.castView(view, R.id.linear_mine_phone, "field 'linearMinePhone'", LinearLayout.class);
    viewLinearMinePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_car_oil, "field 'linearMineCarOil' and method 'onViewClicked'");
    target.linearMineCarOil = Utils.castView(view, R.id.linear_mine_car_oil, "field 'linearMineCarOil'", LinearLayout.class);
    viewLinearMineCarOil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The scroll container is bound as a plain NestedScrollView with no listener. Its place among
    // the clickable blocks only affects which failure is reported first when several ids are
    // missing.
    target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'nestScrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.linear_mine_yufukuan, "field 'linear_mine_yufukuan' and method 'onViewClicked'");
    target.linear_mine_yufukuan = Utils.castView(view, R.id.linear_mine_yufukuan, "field 'linear_mine_yufukuan'", LinearLayout.class);
    viewLinearMineYufukuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last lookup. Once the constructor returns, all 38 fragment fields and all 26 view fields
    // here are non-null, because each required lookup either succeeded or threw.
    target.text_mine_yufukuan = Utils.findRequiredViewAsType(source, R.id.text_mine_yufukuan, "field 'text_mine_yufukuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fragment's fields can still be cleared through it after this.target
    // has been set to null.
    MineFragment target = this.target;
    // A second call finds null here and throws IllegalStateException with 'Bindings already
    // cleared.', so each binding instance can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so that even if a later line throws, a repeat call still
    // sees the bindings as cleared instead of running the cleanup again.
    this.target = null;

    // From here on the fragment's view fields are null. Fragment code that touches them after
    // unbind, for example in a late callback, throws NullPointerException unless it checks for
    // null first.
    target.img_mine_set = null;
    target.linear_mine_find_allorder = null;
    target.linear_mine_invoice = null;
    target.user_avator = null;
    target.user_name = null;
    target.text_mine_soucang = null;
    target.text_mine_guanzhu_store = null;
    target.text_mine_hongbao = null;
    target.text_payment = null;
    target.text_delivery = null;
    target.text_receive = null;
    target.text_evaluate_dpj = null;
    target.text_refund = null;
    target.linear_mine_payment = null;
    target.linear_mine_delivery = null;
    target.linear_mine_receive = null;
    target.linear_mine_evaluate_dpj = null;
    target.linear_mine_refund = null;
    target.linear_mine_withdrawal = null;
    target.linear_mine_cash = null;
    target.linear_mine_report = null;
    target.linear_mine_complain = null;
    target.linear_mine_grade = null;
    target.linear_mine_people = null;
    target.linear_mine_achievement = null;
    target.linear_mine_chat = null;
    target.linear_mine_evaluate = null;
    target.linear_mine_hongbao = null;
    target.linear_mine_soucang = null;
    target.linear_mine_guanzhu_store = null;
    target.linear_mine_rechargeable = null;
    target.imgMineFrends = null;
    target.linearMineRecharge = null;
    target.linearMinePhone = null;
    target.linearMineCarOil = null;
    target.nestScrollview = null;
    target.linear_mine_yufukuan = null;
    target.text_mine_yufukuan = null;

    // Listeners are removed after the fragment fields have been cleared. setOnClickListener(null)
    // drops the anonymous listener, and with it the reference to the fragment that the view was
    // holding through the captured target.
    viewImgMineSet.setOnClickListener(null);
    viewImgMineSet = null;
    viewLinearMineFindAllorder.setOnClickListener(null);
    viewLinearMineFindAllorder = null;
    viewLinearMineInvoice.setOnClickListener(null);
    viewLinearMineInvoice = null;
    viewLinearMinePayment.setOnClickListener(null);
    viewLinearMinePayment = null;
    viewLinearMineDelivery.setOnClickListener(null);
    viewLinearMineDelivery = null;
    viewLinearMineReceive.setOnClickListener(null);
    viewLinearMineReceive = null;
    viewLinearMineEvaluateDpj.setOnClickListener(null);
    viewLinearMineEvaluateDpj = null;
    viewLinearMineRefund.setOnClickListener(null);
    viewLinearMineRefund = null;
    viewLinearMineWithdrawal.setOnClickListener(null);
    viewLinearMineWithdrawal = null;
    viewLinearMineCash.setOnClickListener(null);
    viewLinearMineCash = null;
    viewLinearMineReport.setOnClickListener(null);
    viewLinearMineReport = null;
    viewLinearMineComplain.setOnClickListener(null);
    viewLinearMineComplain = null;
    viewLinearMineGrade.setOnClickListener(null);
    viewLinearMineGrade = null;
    viewLinearMinePeople.setOnClickListener(null);
    viewLinearMinePeople = null;
    viewLinearMineAchievement.setOnClickListener(null);
    viewLinearMineAchievement = null;
    viewLinearMineChat.setOnClickListener(null);
    viewLinearMineChat = null;
    viewLinearMineEvaluate.setOnClickListener(null);
    viewLinearMineEvaluate = null;
    viewLinearMineHongbao.setOnClickListener(null);
    viewLinearMineHongbao = null;
    viewLinearMineSoucang.setOnClickListener(null);
    viewLinearMineSoucang = null;
    viewLinearMineGuanzhuStore.setOnClickListener(null);
    viewLinearMineGuanzhuStore = null;
    viewLinearMineRechargeable.setOnClickListener(null);
    viewLinearMineRechargeable = null;
    viewImgMineFrends.setOnClickListener(null);
    viewImgMineFrends = null;
    viewLinearMineRecharge.setOnClickListener(null);
    viewLinearMineRecharge = null;
    viewLinearMinePhone.setOnClickListener(null);
    viewLinearMinePhone = null;
    viewLinearMineCarOil.setOnClickListener(null);
    viewLinearMineCarOil = null;
    // The last clickable view is released here. All 26 views are dereferenced without a null
    // check, which is sound because a constructed instance has every one of them set.
    viewLinearMineYufukuan.setOnClickListener(null);
    viewLinearMineYufukuan = null;
  }
}
