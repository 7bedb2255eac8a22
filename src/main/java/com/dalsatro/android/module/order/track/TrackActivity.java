/*
 * Shows delivery tracking for one order: the order id from the launching Intent is sent to the
 * presenter, and showTrack fills in the recipient's name, phone and address, the carrier image,
 * the express name and shipping code, and the list of delivery steps. The back icon closes the
 * screen, and the copy icon puts the shipping code on the clipboard.
 */
package com.dalsatro.android.module.order.track;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.TrackBean;
import com.dalsatro.android.util.ToastUtil;

import com.bumptech.glide.Glide;
import shop.mall.app.adapter.DeliverInfoAdapter;
import shop.mall.app.module.order.track.TrackPresenter;
import shop.mall.app.module.order.track.TrackView;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流跟踪
 */
public class TrackActivity extends BaseActivity<TrackPresenter> implements TrackView {
	
	@BindView(R.id.iv_back)
	public ImageView iv_back;
	@BindView(R.id.img_kuaidi)
	public ImageView img_kuaidi;
	@BindView(R.id.text_name)
	public TextView text_name;
	@BindView(R.id.text_phone)
	public TextView text_phone;
	@BindView(R.id.text_address)
	public TextView text_address;
	@BindView(R.id.text_number)
	public TextView text_number;
	@BindView(R.id.img_copy)
	public ImageView img_copy;
	@BindView(R.id.rv_logistics)
	public RecyclerView rv_logistics;

	/**
	 * Read from the order_id int extra in initView, and 0 when that extra is absent or not an int;
	 * loadData sends it, so initView has to run before loadData.
	 */
	public int orderId;
	public DeliverInfoAdapter adapter;
	public List<TrackBean.DeliverInfoBean> deliverInfoList = new ArrayList<>();

	/**
	 * Set by showTrack and read by the copy button; it stays null until a track result arrives.
	 */
	public String shippingCode;
	public String expressName;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_track;
	}
	
	@Override
	public TrackPresenter createPresenter() {
		return new TrackPresenter(this);
	}
	
	@Override
	public void loadData() {
		presenter.loadTrack(orderId);
	}
	
	@Override
	public void initView() {
		orderId = getIntent().getIntExtra("order_id", 0);
		adapter = new DeliverInfoAdapter(this, deliverInfoList);
		rv_logistics.setLayoutManager(new LinearLayoutManager(this));
		rv_logistics.setAdapter(adapter);
	}

	@Override
	public void showLoadError() {
		ToastUtil.showCenterToast("获取数据失败");
	}

	@OnClick({R.id.iv_back, R.id.img_copy})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.img_copy:
			ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			// 将文本内容放到系统剪贴板里。
			ClipData clip = ClipData.newPlainText("Label", shippingCode);
			cm.setPrimaryClip(clip);
			Toast.makeText(TrackActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
			break;
		}
	}
	
	@Override
	public void onSuccess() {
		
	}
	
	@Override
	public void showError(String message) {
		ToastUtil.showCenterToast(message);
	}
	
	@Override
	public void showMessage(String message) {
		ToastUtil.showCenterToast(message);
	}
	
	@Override
	public void showTrack(BaseBean<TrackBean> bean) {
		TrackBean.RecInfBean recInf = bean.result.getRec_inf();
		text_name.setText(recInf.getRecname());
		text_phone.setText(recInf.getRectel());
		text_address.setText(recInf.getRecaddr());
		Glide.with(this).load(recInf.getImg()).into(img_kuaidi);
		this.expressName = bean.result.getExpress_name();
		this.shippingCode = bean.result.getShipping_code();
		// Shows the express name and the shipping code separated by one space.
		text_number.setText(expressName + " " + shippingCode);
		// Refills the same list object the adapter was constructed with, rather than assigning a
		// new list, and then notifies the adapter to redraw.
		deliverInfoList.clear();
		deliverInfoList.addAll(bean.result.getDeliver_info());
		adapter.notifyDataSetChanged();
	}
}
