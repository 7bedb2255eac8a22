/*
 * Lists the user's evaluations page by page, under a header showing the stored avatar and name.
 * initData asks the presenter for page 1, and scrolling to the end raises page and sets
 * isLoadMore. The presenter answers through showEvaluateList or showError, which replace the list,
 * append to it, end paging or roll page back. onViewClicked closes the screen or opens
 * OrderListActivity.
 */
package com.dalsatro.android.module.evaluate.evaluatelist;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.evaluate.list.EvaluateListPresenter;
import app.evaluate.list.EvaluateListView;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.EvaluateListAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.EvaluateListDtaBean;
import com.dalsatro.android.module.order.OrderListActivity;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListListActivity extends BaseActivity<EvaluateListPresenter> implements  EvaluateListView {

     @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.recyclerview_complaint)
    public RecyclerView recyclerview_complaint;
    public EvaluateListAdapter adapter;
     public boolean isLoadMore;
    /**
     * page counts from 1 and is changed only by the load-more listener and by showError; pageSize
     * is sent with every request.
     */
    public int page=1;
    public int pageSize=5;

    @BindView(R.id.img_pic)
    public CircleImageView img_pic;
    @BindView(R.id.text_name)
    public TextView text_name;
    @BindView(R.id.text_evaluate)
    public TextView text_evaluate;

    public List<EvaluateListDtaBean.GoodsevallistBean> evaluateList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    public void showWarning(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void showEvaluateList(BaseBean<EvaluateListDtaBean> baseBean) {
        // The first page replaces the adapter data; disableLoadMoreIfNotFullPage stops paging when
        // that page does not fill the screen, e.g. two short items.
        if (!isLoadMore) {
            evaluateList = baseBean.result.getGoodsevallist();
            adapter.setNewData(evaluateList);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            // A null or empty later page marks the end so the footer stops asking for more;
            // otherwise the items are appended and the footer is reset for the next page.
            if (baseBean.result.getGoodsevallist()==null||baseBean.result.getGoodsevallist().size()==0) {
                adapter.loadMoreEnd();
            } else{
                adapter.addData(baseBean.result.getGoodsevallist());
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showCenterToast(msg);
        // A failed later page is asked for again when the footer's retry is tapped.
        if (isLoadMore) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showDone() {
    }

    @Override
    public EvaluateListPresenter createPresenter() {
        return new EvaluateListPresenter(this);
    }

    @Override
    public void initData() {
        // Requests page 1 while isLoadMore is still false, so the reply goes to the replacing
        // branch of showEvaluateList.
        presenter.loadEvaluations(page,pageSize);
    }

    @Override
    public void initView() {
        adapter = new EvaluateListAdapter(R.layout.item_evaluate_list, null, this);
        // The adapter shows this in place of rows while its data is empty, e.g. when the first
        // page returns no evaluations.
        View empty = View.inflate(this, R.layout.layout_empty, null);
        ((ImageView) empty.findViewById(R.id.iv_empty)).setImageResource(R.drawable.comment_empty);
        ((TextView) empty.findViewById(R.id.tv_empty_desc)).setText("亲,暂时没有任何消息哦!");
        ((TextView) empty.findViewById(R.id.tv_empty_desc_2)).setText("快去咨询吧!");


        adapter.setEmptyView(empty);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview_complaint.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_complaint.setAdapter(adapter);
        // Passing the RecyclerView lets the adapter fire this listener when the list is scrolled
        // to its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request (and back again if it fails), so page 1 is loaded by
                // initData and the first scroll asks for page 2, each with pageSize 5.
                page++;
                isLoadMore = true;
                presenter.loadEvaluations(page,pageSize);
            }
        }, recyclerview_complaint);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so an avatar or name changed through SpUtil appears on return;
        // a missing or failing image falls back to the default avatar.
        Glide.with(this)
                .load(SpUtil.getString("member_avatar"))
                .placeholder(R.drawable.img_my_avatar_default)
                .error(R.drawable.img_my_avatar_default)
                .into(img_pic);
        text_name.setText(SpUtil.getString("username"));
    }

    @OnClick({R.id.iv_back,R.id.text_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.text_evaluate:
                // Opens the order list with fragmentId 4 as an extra for OrderListActivity to
                // read.
                Intent intent=new Intent(this, OrderListActivity.class);
                intent.putExtra("fragmentId",4);
                startActivity(intent);
                break;
        }
    }
}
