/*
 * Combines a withdrawal request form with a paged list of past withdrawals. apply() checks that
 * all six fields are filled and that the amount parses as a number before handing them to the
 * presenter. After a successful request, onApplySuccess clears the amount and password and reloads
 * page 1, so the new record appears at once. The list pages like the voucher list: page grows on
 * each load-more, and isLoadMore decides between replacing and appending.
 */
package com.dalsatro.android.module.withdrawal.withdrawlist;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.WithDrawalBean;
import com.dalsatro.android.util.ToastUtil;

/**
 * Withdrawals: a request form (bank, account, holder, amount, phone and pay password) above the
 * member's withdrawal records, ten a page.
 */
public class WithDrawalListActivity extends BaseActivity<WithDrawalPresenter> implements WithDrawalView {

    public EditText etBankName;
    public EditText etBankNo;
    public EditText etBankUser;
    public EditText etAmount;
    public EditText etMobile;
    public EditText etPayPassword;
    public RecyclerView recyclerView;
    public WithDrawalListAdapter adapter;
    /**
     * The 1-based page last requested. It is pre-incremented before each load-more and set back to
     * 1 after a successful application.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * False means the next response replaces the list; true means it is appended.
     */
    public boolean isLoadMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_list;
    }

    @Override
    public WithDrawalPresenter createPresenter() {
        return new WithDrawalPresenter(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("提现");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etBankName = findViewById(R.id.et_bank_name);
        etBankNo = findViewById(R.id.et_bank_no);
        etBankUser = findViewById(R.id.et_bank_user);
        etAmount = findViewById(R.id.et_amount);
        etMobile = findViewById(R.id.et_mobile);
        etPayPassword = findViewById(R.id.et_pay_password);
        findViewById(R.id.tv_submit).setOnClickListener(v -> apply());
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithDrawalListAdapter(null);
        recyclerView.setAdapter(adapter);
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_search_empty);
        adapter.setEmptyView(emptyView);
        // The flag is set before the request so that its response is appended rather than
        // replacing the list.
        adapter.setOnLoadMoreListener(() -> {
            isLoadMore = true;
            presenter.loadWithDrawals(++page, pageSize);
        }, recyclerView);
    }

    @Override
    public void initData() {
        presenter.loadWithDrawals(page, pageSize);
    }

    private void apply() {
        String bankName = etBankName.getText().toString().trim();
        String bankNo = etBankNo.getText().toString().trim();
        String bankUser = etBankUser.getText().toString().trim();
        String amount = etAmount.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String password = etPayPassword.getText().toString().trim();
        // All six fields are required. Trimming makes a field of only spaces count as empty, and
        // the first gap found stops the request with one toast.
        if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankNo) || TextUtils.isEmpty(bankUser)
                || TextUtils.isEmpty(amount) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
            ToastUtil.showCenterToast("请填写完整的提现信息");
            return;
        }
        Float value;
        try {
            // Float.valueOf accepts forms such as "12.5" or "1e2". Text with other characters,
            // such as a trailing currency word, throws and is reported with a toast instead.
            value = Float.valueOf(amount);
        } catch (NumberFormatException e) {
            ToastUtil.showCenterToast("请输入正确的提现金额");
            return;
        }
        // The password goes before the mobile number, matching the parameter order of
        // applyWithDrawal.
        presenter.applyWithDrawal(bankName, bankNo, bankUser, password, mobile, value);
    }

    @Override
    public void onApplySuccess(String msg) {
        ToastUtil.showCenterToast(msg);
        // Only the amount and pay password are cleared; the bank details stay filled for the next
        // request.
        etAmount.setText("");
        etPayPassword.setText("");
        // Clearing isLoadMore and resetting page makes the reload replace the list from page 1
        // instead of appending page 1 to it again.
        isLoadMore = false;
        page = 1;
        presenter.loadWithDrawals(page, pageSize);
    }

    @Override
    public void showWithDrawalList(BaseBean<WithDrawalBean> bean) {
        // Covers the first load and the reload after applying. The data is replaced, and load-more
        // is disabled when fewer rows arrived than fill the screen.
        if (!isLoadMore) {
            adapter.setNewData(bean.result.getList());
            adapter.disableLoadMoreIfNotFullPage();
        } else if (bean.result.getList() == null || bean.result.getList().isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(bean.result.getList());
            // loadMoreComplete re-arms the listener for the next page.
            adapter.loadMoreComplete();
        }
    }
}
