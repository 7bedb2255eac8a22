/*
 * Shows the signed-in member's profile page: name, avatar, four account totals, order-state
 * badges, and a grid of entries that each open another screen. The presenter fills the page
 * through two requests, one for member info and one for count aggregates. Their results come back
 * in showMemberInfo and showCountAggregate, and each kind of failure comes back as a center toast.
 * The requests run once in initData and again on every onResume while a token is stored. With no
 * token, onResume sends the host activity to the home tab instead. onViewClicked routes every
 * bound click by view id; two entries check the isLogin flag first and open the login screen when
 * it is false.
 */
package com.dalsatro.android.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.CountAggregateBean;
import com.dalsatro.android.bean.MemberInfoData;
import com.dalsatro.android.common.H5Activity;
import com.dalsatro.android.module.advancepayment.AdvanceListActivity;
import com.dalsatro.android.module.aftersale.aftersalemanager.AfterSaleManagerActivity;
import com.dalsatro.android.module.complaint.complaintlist.ComplaintListActivity;
import com.dalsatro.android.module.evaluate.evaluatelist.EvaluateListListActivity;
import com.dalsatro.android.module.favourite.favorgoods.FavorGoodsListActivity;
import com.dalsatro.android.module.favourite.favorstore.FavorStoreListActivity;
import com.dalsatro.android.module.invoice.InvoiceManageActivity;
import com.dalsatro.android.module.login.LoginActivity;
import com.dalsatro.android.module.main.MainActivity;
import com.dalsatro.android.module.mine.remitmoney.RemitMoneyActivity;
import com.dalsatro.android.module.order.OrderListActivity;
import com.dalsatro.android.module.prosecute.prosecutelist.ProsecuteListActivity;
import com.dalsatro.android.module.recharge.RechargeDetailActivity;
import com.dalsatro.android.module.rechargecard.RechargeCardDetailActivity;
import com.dalsatro.android.module.recommend.recomanager.RecomanagerActivity;
import com.dalsatro.android.module.recommend.recomember.RecommendMemberActivity;
import com.dalsatro.android.module.recommend.recommission.RecommissionActivity;
import com.dalsatro.android.module.settings.SettingsActivity;
import com.dalsatro.android.module.voucher.VoucherListActivity;
import com.dalsatro.android.module.withdrawal.withdrawlist.WithDrawalListActivity;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.dalsatro.android.base.BaseMvpFragment;

import app.ui.mine.MinePresenter;
import app.ui.mine.MineView;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineView
{
	@BindView(R.id.img_mine_set)
	public ImageView img_mine_set;
	@BindView(R.id.linear_mine_soucang)
	public LinearLayout linear_mine_soucang;
	@BindView(R.id.linear_mine_guanzhu_store)
	public LinearLayout linear_mine_guanzhu_store;
	@BindView(R.id.linear_mine_hongbao)
	public LinearLayout linear_mine_hongbao;
	@BindView(R.id.linear_mine_yufukuan)
	public LinearLayout linear_mine_yufukuan;
	@BindView(R.id.text_mine_soucang)
	public TextView text_mine_soucang;
	@BindView(R.id.text_mine_guanzhu_store)
	public TextView text_mine_guanzhu_store;
	@BindView(R.id.text_mine_hongbao)
	public TextView text_mine_hongbao;
	@BindView(R.id.text_mine_yufukuan)
	public TextView text_mine_yufukuan;

	@BindView(R.id.user_avator)
	public CircleImageView user_avator;
	@BindView(R.id.user_name)
	public TextView user_name;


	@BindView(R.id.linear_mine_find_allorder)
	public LinearLayout linear_mine_find_allorder;
	@BindView(R.id.linear_mine_payment)
	public LinearLayout linear_mine_payment;
	@BindView(R.id.linear_mine_delivery)
	public LinearLayout linear_mine_delivery;
	@BindView(R.id.linear_mine_receive)
	public LinearLayout linear_mine_receive;
	@BindView(R.id.linear_mine_evaluate_dpj)
	public LinearLayout linear_mine_evaluate_dpj;
	@BindView(R.id.linear_mine_refund)
	public LinearLayout linear_mine_refund;
	@BindView(R.id.text_payment)
	public TextView text_payment;
	@BindView(R.id.text_delivery)
	public TextView text_delivery;
	@BindView(R.id.text_receive)
	public TextView text_receive;
	@BindView(R.id.text_evaluate_dpj)
	public TextView text_evaluate_dpj;
	@BindView(R.id.text_refund)
	public TextView text_refund;

	@BindView(R.id.linear_mine_people)
	public LinearLayout linear_mine_people;
	@BindView(R.id.linear_mine_grade)
	public LinearLayout linear_mine_grade;
	@BindView(R.id.linear_mine_cash)
	public LinearLayout linear_mine_cash;
	@BindView(R.id.linear_mine_recharge)
	public LinearLayout linearMineRecharge;
	@BindView(R.id.linear_mine_car_oil)
	public LinearLayout linearMineCarOil;
	@BindView(R.id.linear_mine_phone)
	public LinearLayout linearMinePhone;
	@BindView(R.id.linear_mine_rechargeable)
	public LinearLayout linear_mine_rechargeable;
	@BindView(R.id.linear_mine_invoice)
	public LinearLayout linear_mine_invoice;
	@BindView(R.id.linear_mine_complain)
	public LinearLayout linear_mine_complain;
	@BindView(R.id.linear_mine_report)
	public LinearLayout linear_mine_report;
	@BindView(R.id.linear_mine_evaluate)
	public LinearLayout linear_mine_evaluate;
	@BindView(R.id.linear_mine_achievement)
	public LinearLayout linear_mine_achievement;
	@BindView(R.id.linear_mine_chat)
	public LinearLayout linear_mine_chat;
	@BindView(R.id.linear_mine_withdrawal)
	public LinearLayout linear_mine_withdrawal;

	@BindView(R.id.nest_scrollview)
	public NestedScrollView nestScrollview;
	@BindView(R.id.img_mine_frends)
	public ImageView imgMineFrends;

	/**
	 * Set from the member info in showMemberInfo and replaced on each new result.
	 */
	public int authState;

	/**
	 * The arguments Bundle is empty; the fragment reads no arguments.
	 */
	public static MineFragment newInstance()
	{
		MineFragment fragment = new MineFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public MinePresenter createPresenter()
	{
		return new MinePresenter(this);
	}

	@Override
	public void initData()
	{
		// Both requests are independent, and either result may arrive first, since each fills
		// different views.
		presenter.loadMemberInfo();
		presenter.loadCountAggregate();
	}

	@Override
	public void initView()
	{
		Log.i("initView", "initView");

	}

	/**
	 * The click on linear_mine_people only calls presenter.checkInviter(). Opening
	 * RecomanagerActivity happens here, in this view callback.
	 */
	@Override
	public void onInviterChecked()
	{
		startActivity(new Intent(getContext(), RecomanagerActivity.class));
	}

	@Override
	public void showMemberInfo(BaseBean<MemberInfoData> bean)
	{
		authState = bean.result.getMember_info().getMember_auth_state();
		// Prefers the nickname and falls back to the member name when the nickname is null or
		// empty, so a member without a nickname still sees a name.
		if (!TextUtils.isEmpty(bean.result.getMember_info().getMember_nickname()))
		{
			user_name.setText(bean.result.getMember_info().getMember_nickname());
		} else
		{
			user_name.setText(bean.result.getMember_info().getMember_name());
		}
		// The default avatar drawable is shown while the image loads and also when loading fails
		// or the avatar value gives nothing to load.
		Glide.with(getActivity()).load(bean.result.getMember_info().getMember_avatar()).placeholder(R.drawable.img_my_avatar_default).error(R.drawable.img_my_avatar_default).into(user_avator);
	}

	@Override
	public void showError(String msg)
	{
		ToastUtil.showCenterToast(msg);
	}

	@Override
	public void showMemberError(String msg)
	{
		ToastUtil.showCenterToast(msg);
	}

	@Override
	public void showAggregateError(String msg)
	{
		ToastUtil.showCenterToast(msg);
	}

	@Override
	public void showRequestError(String msg)
	{
		ToastUtil.showCenterToast(msg);
	}

	@Override
	public void showCountAggregate(BaseBean<CountAggregateBean> aggregateBeanBaseBean)
	{
		// Each total is turned into text by concatenating it with "". Passing a number straight to
		// setText could instead be taken as a string resource id.
		text_mine_soucang.setText(aggregateBeanBaseBean.result.getAggregate().getGoods_num() + "");
		text_mine_guanzhu_store.setText(aggregateBeanBaseBean.result.getAggregate().getFavorites_num() + "");
		text_mine_hongbao.setText(aggregateBeanBaseBean.result.getAggregate().getVoucher_num() + "");
		text_mine_yufukuan.setText(aggregateBeanBaseBean.result.getAggregate().getAvailable_predeposit() + "");
		// A badge shows only for a nonzero count. For example, a state_new_num of 3 makes
		// text_payment visible with "3", while 0 hides it. The same rule repeats for the delivery,
		// receive, evaluate and refund badges below.
		if ((aggregateBeanBaseBean.result.getAggregate().getState_new_num() != 0) &&
				!TextUtils.isEmpty(aggregateBeanBaseBean.result.getAggregate().getState_new_num() + ""))
		{
			text_payment.setVisibility(View.VISIBLE);
			text_payment.setText(aggregateBeanBaseBean.result.getAggregate().getState_new_num() + "");
		} else
		{
			// INVISIBLE rather than GONE keeps the badge's space in the layout, so the entries do
			// not shift when a count drops to zero.
			text_payment.setVisibility(View.INVISIBLE);
		}

		if ((aggregateBeanBaseBean.result.getAggregate().getState_pay_num() != 0) &&
				!TextUtils.isEmpty(aggregateBeanBaseBean.result.getAggregate().getState_pay_num() + ""))
		{
			text_delivery.setVisibility(View.VISIBLE);
			text_delivery.setText(aggregateBeanBaseBean.result.getAggregate().getState_pay_num() + "");
		} else
		{
			text_delivery.setVisibility(View.INVISIBLE);
		}
		if ((aggregateBeanBaseBean.result.getAggregate().getState_send_num() != 0) &&
				!TextUtils.isEmpty(aggregateBeanBaseBean.result.getAggregate().getState_send_num() + ""))
		{
			text_receive.setVisibility(View.VISIBLE);
			text_receive.setText(aggregateBeanBaseBean.result.getAggregate().getState_send_num() + "");
		} else
		{
			text_receive.setVisibility(View.INVISIBLE);
		}
		if ((aggregateBeanBaseBean.result.getAggregate().getState_noeval_num() != 0) &&
				!TextUtils.isEmpty(aggregateBeanBaseBean.result.getAggregate().getState_noeval_num() + ""))
		{
			text_evaluate_dpj.setVisibility(View.VISIBLE);
			text_evaluate_dpj.setText(aggregateBeanBaseBean.result.getAggregate().getState_noeval_num() + "");
		} else
		{
			text_evaluate_dpj.setVisibility(View.INVISIBLE);
		}
		if ((aggregateBeanBaseBean.result.getAggregate().getRefund_return_num() != 0) &&
				!TextUtils.isEmpty(aggregateBeanBaseBean.result.getAggregate().getRefund_return_num() + ""))
		{
			text_refund.setVisibility(View.VISIBLE);
			text_refund.setText(aggregateBeanBaseBean.result.getAggregate().getRefund_return_num() + "");
		} else
		{
			text_refund.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_mine;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Pairs with onPageStart in onResume under the same page name, so the analytics page
		// duration covers the time the fragment is resumed.
		MobclickAgent.onPageEnd("MineFragment");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("MineFragment");
		// A non-empty token refreshes both requests each time the fragment resumes, so the counts
		// reflect changes made on other screens. An empty token switches the host to the home tab
		// instead; this cast requires the host activity to be MainActivity.
		if (!TextUtils.isEmpty(SpUtil.getString("token")))
		{
			presenter.loadMemberInfo();
			presenter.loadCountAggregate();
		} else
		{
			((MainActivity) getActivity()).switchTab(MainActivity.TAB_HOME);
		}
	}

	/**
	 * Every id listed here must also appear as a case below, or its click falls into the default
	 * branch and does nothing.
	 */
	@OnClick({R.id.img_mine_set, R.id.linear_mine_soucang, R.id.linear_mine_guanzhu_store, R.id.linear_mine_hongbao,
			R.id.linear_mine_yufukuan, R.id.linear_mine_find_allorder, R.id.linear_mine_payment, R.id.linear_mine_delivery,
			R.id.linear_mine_receive, R.id.linear_mine_evaluate_dpj, R.id.linear_mine_refund, R.id.linear_mine_people, R.id.linear_mine_grade,
			R.id.linear_mine_cash, R.id.linear_mine_recharge, R.id.linear_mine_car_oil, R.id.linear_mine_phone, R.id.linear_mine_invoice,
			R.id.linear_mine_complain, R.id.linear_mine_report, R.id.linear_mine_evaluate, R.id.linear_mine_achievement,
			R.id.linear_mine_chat, R.id.linear_mine_rechargeable, R.id.linear_mine_withdrawal, R.id.img_mine_frends})
	public void onViewClicked(View view)
	{
		Intent intent;
		switch (view.getId())
		{
			case R.id.img_mine_frends:
				// Without the isLogin flag the click opens login and returns at once, so no web
				// page opens with a missing token.
				if (!SpUtil.getBoolean("isLogin"))
				{
					intent = new Intent(getContext(), LoginActivity.class);
					startActivity(intent);
					return;
				}

				intent = new Intent(getContext(), H5Activity.class);
				// The token is read at click time and placed in the query of the URL fragment,
				// next to deviceType. The "chat" channel extra goes to H5Activity along with the
				// URL.
				intent.putExtra("url", "https://shop.example/h5/#/member/friend_list?token=" + SpUtil.getString("token") + "&deviceType=Android");
				intent.putExtra("channel", "chat");
				startActivity(intent);
				break;
			case R.id.linear_mine_recharge:
				startActivity(new Intent(getContext(), RechargeDetailActivity.class));
				break;
			case R.id.linear_mine_car_oil:
				// The car oil and phone entries open nothing; they only show a toast saying the
				// feature is not yet available.
				ToastUtil.showCenterToast("此功能暂未开放! ");
				break;
			case R.id.linear_mine_phone:
				ToastUtil.showCenterToast("此功能暂未开放!");

				break;
			case R.id.linear_mine_rechargeable:
				intent = new Intent(getContext(), RechargeCardDetailActivity.class);
				startActivity(intent);
				break;
			case R.id.linear_mine_complain:
				intent = new Intent(getContext(), ComplaintListActivity.class);
				startActivity(intent);
				break;
			case R.id.linear_mine_withdrawal:
				intent = new Intent(getContext(), WithDrawalListActivity.class);
				startActivity(intent);
				break;
			case R.id.linear_mine_report:
				intent = new Intent(getContext(), ProsecuteListActivity.class);
				startActivity(intent);
				break;
			case R.id.linear_mine_evaluate:
				startActivity(new Intent(getContext(), EvaluateListListActivity.class));
				break;
			case R.id.linear_mine_chat:
				// Same login check as the friends entry: without the isLogin flag, the login
				// screen opens instead.
				if (!SpUtil.getBoolean("isLogin"))
				{
					intent = new Intent(getContext(), LoginActivity.class);
					startActivity(intent);
					return;
				}

				intent = new Intent(getContext(), H5Activity.class);
				intent.putExtra("url", "https://shop.example/h5/#/member/appchat_list?token=" + SpUtil.getString("token") + "&deviceType=Android");
				intent.putExtra("channel", "chat");
				startActivity(intent);

				break;
			case R.id.linear_mine_achievement:
				startActivity(new Intent(getContext(), RecommissionActivity.class));
				break;
			case R.id.img_mine_set:
				startActivity(new Intent(getContext(), SettingsActivity.class));
				break;
			case R.id.linear_mine_soucang:
				startActivity(new Intent(getContext(), FavorGoodsListActivity.class));
				break;
			case R.id.linear_mine_guanzhu_store:
				startActivity(new Intent(getContext(), FavorStoreListActivity.class));
				break;
			case R.id.linear_mine_hongbao:
				startActivity(new Intent(getContext(), VoucherListActivity.class));
				break;
			case R.id.linear_mine_yufukuan:
				startActivity(new Intent(getContext(), AdvanceListActivity.class));
				break;
			// The five order entries differ only in the fragmentId extra: 0 for all orders, then 1
			// to 4 for the payment, delivery, receive and evaluate entries, in that order.
			case R.id.linear_mine_find_allorder:
				intent = new Intent(getActivity(), OrderListActivity.class);
				intent.putExtra("fragmentId", 0);
				startActivity(intent);
				break;
			case R.id.linear_mine_payment:
				intent = new Intent(getActivity(), OrderListActivity.class);
				intent.putExtra("fragmentId", 1);
				startActivity(intent);
				break;
			case R.id.linear_mine_delivery:
				intent = new Intent(getActivity(), OrderListActivity.class);
				intent.putExtra("fragmentId", 2);
				startActivity(intent);
				break;
			case R.id.linear_mine_receive:
				intent = new Intent(getActivity(), OrderListActivity.class);
				intent.putExtra("fragmentId", 3);
				startActivity(intent);
				break;
			case R.id.linear_mine_evaluate_dpj:
				intent = new Intent(getActivity(), OrderListActivity.class);
				intent.putExtra("fragmentId", 4);
				startActivity(intent);
				break;
			case R.id.linear_mine_refund:
				intent = new Intent(getActivity(), AfterSaleManagerActivity.class);
				// The refund entry opens the after-sale screen rather than the order list, with
				// after_type set to 2.
				intent.putExtra("after_type", 2);
				startActivity(intent);

				break;

			case R.id.linear_mine_people:
				// No screen opens directly from this click; navigation waits for the
				// onInviterChecked callback.
				presenter.checkInviter();

				break;
			case R.id.linear_mine_grade:
				startActivity(new Intent(getContext(), RemitMoneyActivity.class));

				break;
			case R.id.linear_mine_cash:
				startActivity(new Intent(getContext(), VoucherListActivity.class));

				break;

			case R.id.linear_mine_invoice:
				startActivity(new Intent(getContext(), InvoiceManageActivity.class));

				break;

			// The default branch is reached only by an id that is bound to this click handler but
			// has no case above.
			default:
				break;
		}
	}
}
