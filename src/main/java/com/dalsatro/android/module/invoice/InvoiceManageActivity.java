/*
 * Lists the user's invoices and lets them add, edit or delete one. When started with channel
 * "order", it also lets them pick an invoice or choose none, returned as the activity result.
 * initViews reads the channel and wires the adapter. onResume loads the list through
 * presenter.loadInvoice, and showInvoice replaces the shown data. A delete request answers through
 * showMessage, which reloads the list, or through showDeleteError.
 */
package com.dalsatro.android.module.invoice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.InvoiceManageAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.InvoiceBean;
import com.dalsatro.android.module.invoice.add.InvoiceAddActivity;
import com.dalsatro.android.util.ToastUtil;

import app.invoice.InvoicePresenter;
import app.invoice.InvoiceView;

import java.util.ArrayList;
import java.util.List;

public class InvoiceManageActivity extends BaseActivity<InvoicePresenter> implements InvoiceView{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private InvoiceManageAdapter adapter;
    private List<InvoiceBean.InvoiceListBean> invoices = new ArrayList<>();
    /**
     * Overwritten in initViews with the "channel" extra, which may be null; every check pairs
     * TextUtils.isEmpty with "order".equals, so null counts as not order mode.
     */
    private String channel = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_manage;
    }

    @Override
    public void loadData() {

    }

    /**
     * In order mode this sets RESULT_OK with an empty invoice_id and the no-invoice description,
     * the same result as the footer button, before finishing.
     */
    private void finishWithoutInvoice() {
        if (!TextUtils.isEmpty(channel) && "order".equals(channel)) {
            Intent data = new Intent();
            data.putExtra("invoice_desc", "不使用发票");
            data.putExtra("invoice_id", "");
            setResult(RESULT_OK, data);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showCenterToast(message);
        // The list is reloaded after the message, so a successful delete disappears from the
        // screen.
        presenter.loadInvoice();
    }

    @Override
    public void showDeleteError(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            channel = getIntent().getStringExtra("channel");
        }

        tvTitle.setText("发票管理");
        tvRightTitle.setText("新增");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceManageAdapter(invoices);
        recyclerView.setAdapter(adapter);
        // The adapter shows this layout whenever the invoice list is empty.
        View emptyView = View.inflate(this, R.layout.layout_empty_invoice, null);
        adapter.setEmptyView(emptyView);

        // The no-invoice footer is added only when the caller is an order; elsewhere the list has
        // no footer.
        if (!TextUtils.isEmpty(channel) && "order".equals(channel)) {
            View footerView = View.inflate(this, R.layout.footer_invoice_manager, null);
            adapter.setFooterView(footerView);
            footerView.findViewById(R.id.btn_no_use_invoice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent();
                    data.putExtra("invoice_desc", "不使用发票");
                    data.putExtra("invoice_id", "");
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        }

        // Item positions index invoices, which showInvoice keeps as the same list the adapter
        // shows. Edit opens InvoiceAddActivity with the entry and an edit title. Delete sends the
        // entry's invoice_id to the presenter, whose answer arrives in showMessage or
        // showDeleteError.
        adapter.setOnItemChildClickListener((adapter1, view, i) -> {
            switch (view.getId()) {
                case R.id.tv_edit:
                    Intent intent = new Intent(this, InvoiceAddActivity.class);
                    intent.putExtra("invoice_info", invoices.get(i));
                    intent.putExtra("title", "修改发票");
                    startActivity(intent);
                    break;
                case R.id.tv_delete:
                    presenter.deleteInvoice(invoices.get(i).getInvoice_id());
                    break;
            }
        });

        // When opened from an order, picking an invoice returns it to the caller.
        if (!TextUtils.isEmpty(channel) && "order".equals(channel)) {
            adapter.setOnItemClickListener((adapter1, view, i) -> {
                Intent data = new Intent();
                // invoice_state 1 builds the description from the invoice title; any other state
                // uses the company name, so state 2 with company "X" gives the second label
                // followed by "(X)".
                if(invoices.get(i).getInvoice_state() == 1){
                    data.putExtra("invoice_desc", "普通发票(" + invoices.get(i).getInvoice_title() + ")");
                }else {
                    data.putExtra("invoice_desc", "增值税发票(" + invoices.get(i).getInvoice_company() + ")");
                }
                // The caller gets the chosen invoice_id; the footer button and
                // finishWithoutInvoice send an empty one instead.
                data.putExtra("invoice_id", invoices.get(i).getInvoice_id());
                setResult(RESULT_OK, data);
                finish();
            });
        }

    }

    @Override
    public InvoicePresenter createPresenter() {
        return new InvoicePresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_title:
                startActivity(new Intent(this, InvoiceAddActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here instead of in loadData also refreshes the list after returning from
        // InvoiceAddActivity, so adds and edits appear.
        presenter.loadInvoice();
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtil.showCenterToast(errorMessage);
    }

    @Override
    public void showInvoice(BaseBean<InvoiceBean> result) {
        // Both fields point at the same returned list, so the positions given to the click
        // listeners index the entry that is displayed.
        invoices = result.result.getInvoice_list();
        adapter.setNewData(result.result.getInvoice_list());
    }

}
