/*
 * Shows the list of complaint subjects for an order and goods item, and hands the chosen one back
 * to the screen that opened it. initData reads the order, goods and current complaint id from the
 * launching Intent. initViews builds the list, marks the current choice and asks the presenter for
 * subjects. The presenter's reply arrives in showSubjects, which refills the shared list. A tap on
 * a row returns its text and 1-based id as the activity result and closes the screen.
 */
package com.dalsatro.android.module.complaint;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.ComplaintListAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ComplaintBean;
import com.dalsatro.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ComplaintActivity extends BaseActivity<ComplaintPresenter> implements ComplaintView {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.recyclerview_complaint)
    public RecyclerView recyclerview_complaint;
    @BindView(R.id.mrlv_kb)
    public RelativeLayout mrlv_kb;
    /**
     * The adapter is built over this list, so showSubjects changes its contents in place and then
     * notifies the adapter rather than giving it a new list.
     */
    public List<ComplaintBean.SubjectListBean> subjectList =new ArrayList<>();
    public ComplaintListAdapter adapter;
    /**
     * 1-based id of the chosen subject, matching the position+1 sent back on selection; defaults
     * to 1, the first row.
     */
    public int complaintId=1;

    public int goodsId;
    public int orderId;

    @Override
    public void showSubjects(BaseBean<ComplaintBean> data) {
        // Clearing first stops a repeated load from appending the same subjects twice.
        subjectList.clear();
        // An empty result leaves the list empty and shows the mrlv_kb placeholder instead.
        if (data.result.getSubject_list().size()==0){
            mrlv_kb.setVisibility(View.VISIBLE);
        }else{
            mrlv_kb.setVisibility(View.GONE);
            subjectList.addAll(data.result.getSubject_list());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initViews() {

        adapter = new ComplaintListAdapter(R.layout.item_complaint_list, subjectList,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview_complaint.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Converts the 1-based id to a row index: a complaint_id extra of 3 highlights row 2, and
        // an id of 0 or less highlights nothing. This uses complaintId as set by initData, so the
        // extra only applies if initData has already run.
        if (complaintId-1>=0){
            adapter.setSelectedPosition(complaintId-1);
        }
        recyclerview_complaint.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The new selection is redrawn before finish, so it briefly shows while the screen
                // closes.
                ComplaintActivity.this.adapter.setSelectedPosition(position);
                ComplaintActivity.this.adapter.notifyDataSetChanged();

                Intent intent = new Intent();
                intent.putExtra("complaint_title", ComplaintActivity.this.adapter.getItem(position).getComplainsubject_content());
                // Position 0 is returned as complaint_id 1, the same 1-based form this screen
                // reads on entry.
                intent.putExtra("complaint_id", position+1);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The request starts only after the adapter is attached, so the showSubjects callback
        // always has an adapter to notify.
        presenter.loadSubjects(orderId, goodsId);

    }

    @Override
    public void initData() {
        orderId = getIntent().getIntExtra("order_id", 0);
        goodsId = getIntent().getIntExtra("goods_id", 0);
        // A missing extra defaults to 1, which highlights the first row.
        complaintId = getIntent().getIntExtra("complaint_id", 1);
    }

    @Override
    public ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showError(String message) {
        ToastUtil.showCenterToast(message);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess() {

    }

}
