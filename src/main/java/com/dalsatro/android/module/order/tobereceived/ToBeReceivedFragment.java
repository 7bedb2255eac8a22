/*
 * Shows a paged list of orders waiting to be received, flattening each page's order groups into
 * one RecyclerView list, and lets the user open an order's details, track its delivery, visit its
 * store or confirm receipt. Pull-to-refresh, load-more and the EventNormalOrder event all set
 * loadType and page before calling presenter.loadOrders, so that showOrders knows whether to
 * replace or append rows and showError knows whether to roll back a page. Confirming receipt goes
 * through a dialog that reads selectedOrderId. A successful confirmation posts EventNormalOrder,
 * which this fragment also subscribes to, so the list reloads from page 1. The fragment registers
 * on the EventBus in initView and unregisters in onDestroy.
 */
package com.dalsatro.android.module.order.tobereceived;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.OrderListAdapter;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.EventNormalOrder;
import com.dalsatro.android.bean.OrderListDataBean;
import com.dalsatro.android.module.order.track.TrackActivity;
import com.dalsatro.android.module.orderdetails.OrderDetailsActivity;
import com.dalsatro.android.module.store.StoreActivity;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.widget.CommonDialog;

import com.dalsatro.android.base.BaseMvpFragment;
import shop.mall.app.module.order.received.ToBeReceivedPresenter;
import shop.mall.app.module.order.received.ToBeReceivedView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
public class ToBeReceivedFragment extends BaseMvpFragment<ToBeReceivedPresenter> implements ToBeReceivedView, BaseQuickAdapter.RequestLoadMoreListener {
	@BindView(R.id.mrecyclerview)
	public RecyclerView mrecyclerview;
	@BindView(R.id.mrefreshlayout)
	public SwipeRefreshLayout mrefreshlayout;
	@BindView(R.id.mrlv_kb)
	public RelativeLayout mrlv_kb;
	/**
	 * The first loadData call relies on the default 0, so the first page takes the refresh branch
	 * of showOrders.
	 */
	public int loadType;//请求方式 1：加载更多  0：下拉刷新

	/**
	 * Pages are 1-based. A pull-to-refresh resets page to 1, and each load-more request advances
	 * it by one (a failed one steps it back).
	 */
	public int page = 1;
	/**
	 * Sent with every request; load-more stops only when a page comes back with no groups, not
	 * when it is shorter than this.
	 */
	public int pageSize = 10;
	public OrderListAdapter adapter;
	/**
	 * Holds the groups from the latest refresh only; pages added by load-more go to the adapter
	 * but not into this list.
	 */
	public List<OrderListDataBean.OrderGroupListBean> orderGroupList = new ArrayList<>();
	/**
	 * Written when the confirm-receipt button is tapped and read later by the dialog's confirm
	 * callback; a second tap before confirming overwrites it.
	 */
	public int selectedOrderId;

	public static ToBeReceivedFragment newInstance() {
		ToBeReceivedFragment fragment = new ToBeReceivedFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_order_list;
	}
	
	@Override
	public ToBeReceivedPresenter createPresenter() {
		return new ToBeReceivedPresenter(this);
	}
	
	/**
	 * Requests the current page; with the defaults this is page 1 with loadType 0, so the response
	 * replaces the list.
	 */
	@Override
	public void loadData() {
		presenter.loadOrders(page, pageSize);
	}
	
	@Override
	public void initView() {
		// Paired with the unregister in onDestroy, so onMessageEvent can reload the list for as
		// long as the fragment exists.
		EventBus.getDefault().register(this);
		// Starts with no data, so the empty view set below shows until showOrders supplies rows.
		adapter = new OrderListAdapter(R.layout.item_order_store_info_list, null, getActivity());
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		mrecyclerview.setLayoutManager(linearLayoutManager);
		linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
		View v = View.inflate(getActivity(), R.layout.layout_empty, null);
		ImageView iv_empty = v.findViewById(R.id.iv_empty);
		iv_empty.setImageResource(R.mipmap.icon_order_empty);
		TextView tv_empty_desc = v.findViewById(R.id.tv_empty_desc);
		tv_empty_desc.setText("没有找到相关记录");
		adapter.setEmptyView(v);

		mrecyclerview.setAdapter(adapter);
		mrefreshlayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_bright,
				android.R.color.holo_green_light, android.R.color.holo_orange_light);
		// Resets to page 1 so a later load-more continues from page 2, and marks the request as a
		// refresh so showOrders replaces rows rather than appending them.
		mrefreshlayout.setOnRefreshListener(() -> {
			loadType = 0;
			page = 1;
			presenter.loadOrders(1, pageSize);
		});

		adapter.setOnLoadMoreListener(this, mrecyclerview);
		adapter.setOrderClickListener(new OrderListAdapter.OrderClickListener() {
			@Override
			public void onOrderClick(int position, OrderListDataBean.OrderGroupListBean.OrderListBean order) {
				int order_id = order.getOrder_id();
				openOrderDetails(order_id);
			}
		});
		// The listener's adapter parameter shadows the field, which is why the cases use
		// ToBeReceivedFragment.this.adapter to look up the order at the tapped position.
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					case R.id.text_cui_fahuo:{//物流信息
						Intent i=new Intent(getActivity(), TrackActivity.class);
						i.putExtra("order_id", ToBeReceivedFragment.this.adapter.getItem(position).getOrder_id());
						startActivity(i);
					}
					break;
					case R.id.text_shouhuo:{//确认收货
						selectedOrderId = ToBeReceivedFragment.this.adapter.getItem(position).getOrder_id();
						showConfirmReceiptDialog();
					}
					break;
					case R.id.rela_store:{//进店
						Intent i=new Intent(getActivity(), StoreActivity.class);
						i.putExtra("store_id", ToBeReceivedFragment.this.adapter.getItem(position).getStore_id()+"");
						startActivity(i);
					}
					break;
				}
			}
		});
	}

	/**
	 * Builds a new dialog on each call; both buttons dismiss it, and only confirm sends
	 * selectedOrderId to the presenter.
	 */
	private void showConfirmReceiptDialog() {
		CommonDialog commonDialog = new CommonDialog(getActivity(), "提示", "你确定要收货吗?");
		commonDialog.setOnDialogListener(new CommonDialog.OnDialogListener() {
			@Override
			public void cancel() {
				if (commonDialog != null) {
					commonDialog.dismiss();
				}
			}

			@Override
			public void confirm() {
				presenter.confirmReceipt(selectedOrderId);
				if (commonDialog != null) {
					commonDialog.dismiss();
				}
			}
		});
		commonDialog.show();
	}

	@Override
	public void onConfirmReceiptSuccess() {//收货成功
		ToastUtil.showCenterToast("收货成功");
		EventBus.getDefault().post(new EventNormalOrder());
	}

	/**
	 * The details screen receives the id as a String, so order 42 is sent as "42".
	 */
	private void openOrderDetails(int order_id) {
		Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
		intent.putExtra("order_id", "" + order_id);
		startActivity(intent);
	}

	@Override
	public void showError(String message) {
		// Stops the refresh spinner for either kind of request. For example, if load-more asked
		// for page 3 and failed, page drops back to 2, so the next increment asks for page 3
		// again.
		ToastUtil.showCenterToast(message);
		mrefreshlayout.setRefreshing(false);
		// A failed page is asked for again when the footer's retry is tapped.
		if (adapter.isLoading()) {
			page--;
			adapter.loadMoreFail();
		}
	}

	@Override
	public void showMessage(String message) {
		ToastUtil.showCenterToast(message);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onLoadMoreRequested() {
		loadType = 1;
		page++;
		presenter.loadOrders(page, pageSize);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventNormalOrder event) {
		//刷新数据
		loadType = 0;
		page = 1;
		presenter.loadOrders(page, pageSize);

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ToBeReceivedFragment");
	}

	@Override
	public void showOrders(BaseBean<OrderListDataBean> bean) {
		if (loadType == 0) {//下拉刷新
			mrefreshlayout.setRefreshing(false);
			List<OrderListDataBean.OrderGroupListBean.OrderListBean> datas = new ArrayList<>();
			OrderListDataBean result = bean.result;
			if (result.getOrder_group_list() != null) {
				orderGroupList = result.getOrder_group_list();
				for (int i = 0; i <result.getOrder_group_list().size() ; i++) {
					OrderListDataBean.OrderGroupListBean groupInfo = result.getOrder_group_list().get(i);
					for (int j = 0; j < groupInfo.getOrder_list().size(); j++) {
						OrderListDataBean.OrderGroupListBean.OrderListBean orderInfo = groupInfo.getOrder_list().get(j);
						datas.add(orderInfo);
					}
				}
				adapter.setNewData(datas);
				// Turns load-more off when the first page does not fill the RecyclerView, so a
				// short list does not immediately ask for page 2.
				adapter.disableLoadMoreIfNotFullPage();
			}
		} else {
			if (bean.result.getOrder_group_list() == null || bean.result.getOrder_group_list().size() == 0) {
				// An empty page marks the end of the list; page keeps the number of that empty
				// page.
				adapter.loadMoreEnd();
			} else {
				List<OrderListDataBean.OrderGroupListBean.OrderListBean> datas = new ArrayList<>();
				OrderListDataBean result = bean.result;
				for (int i = 0; i <result.getOrder_group_list().size() ; i++) {
					OrderListDataBean.OrderGroupListBean groupInfo = result.getOrder_group_list().get(i);
					for (int j = 0; j < groupInfo.getOrder_list().size(); j++) {
						OrderListDataBean.OrderGroupListBean.OrderListBean orderInfo = groupInfo.getOrder_list().get(j);
						datas.add(orderInfo);
					}
				}
				adapter.addData(datas);
				adapter.loadMoreComplete();
			}
		}
	}
}
