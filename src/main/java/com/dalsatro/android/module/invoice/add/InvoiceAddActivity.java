/*
 * Lets the user fill in an invoice of one of two kinds and sends it to InvoiceEditPresenter as a
 * flat string map. initView binds the views and makes the radio group toggle which form section is
 * visible. It then checks the radio that matches the passed invoice, or the ordinary kind for a
 * new one; that both fills the fields and sets the visible section. save validates only the
 * section of the checked kind, then sends an add or an edit depending on whether an invoice was
 * passed. Success callbacks close the screen; error callbacks leave it open so the input can be
 * corrected.
 */
package com.dalsatro.android.module.invoice.add;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.bean.InvoiceBean;
import com.dalsatro.android.util.ToastUtil;

import app.invoice.edit.InvoiceEditPresenter;
import app.invoice.edit.InvoiceEditView;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds an invoice, or edits the one sent as "invoice_info" (with "title" 修改发票). State 1 is an
 * ordinary invoice (title and tax code), any other state a VAT invoice (company and its code).
 */
public class InvoiceAddActivity extends BaseActivity<InvoiceEditPresenter> implements InvoiceEditView {

    /**
     * Null when adding; when set, save sends its invoice_id and calls editInvoice instead of
     * addInvoice.
     */
    public InvoiceBean.InvoiceListBean invoice;
    public RadioGroup rgInvoiceType;
    public RadioButton rbOrdinary;
    public RadioButton rbVat;
    public View llOrdinary;
    public View llVat;
    public EditText etInvoiceTitle;
    public EditText etInvoiceCode;
    public EditText etInvoiceCompany;
    public EditText etInvoiceCompanyCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_add;
    }

    @Override
    public InvoiceEditPresenter createPresenter() {
        return new InvoiceEditPresenter(this);
    }

    @Override
    public void initView() {
        rgInvoiceType = findViewById(R.id.rg_invoice_type);
        rbOrdinary = findViewById(R.id.rb_ordinary);
        rbVat = findViewById(R.id.rb_vat);
        llOrdinary = findViewById(R.id.ll_ordinary);
        llVat = findViewById(R.id.ll_vat);
        etInvoiceTitle = findViewById(R.id.et_invoice_title);
        etInvoiceCode = findViewById(R.id.et_invoice_code);
        etInvoiceCompany = findViewById(R.id.et_invoice_company);
        etInvoiceCompanyCode = findViewById(R.id.et_invoice_company_code);
        TextView tvTitle = findViewById(R.id.tv_title);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        // Registered before any radio is checked below, so the first setChecked call also fires
        // this listener and sets which section is visible.
        rgInvoiceType.setOnCheckedChangeListener((group, checkedId) -> {
            llOrdinary.setVisibility(checkedId == R.id.rb_ordinary ? View.VISIBLE : View.GONE);
            // Any id other than rb_ordinary shows the VAT section, so exactly one section is
            // visible at a time.
            llVat.setVisibility(checkedId == R.id.rb_ordinary ? View.GONE : View.VISIBLE);
        });

        String title = getIntent().getStringExtra("title");
        tvTitle.setText(TextUtils.isEmpty(title) ? "新增发票" : title);
        invoice = (InvoiceBean.InvoiceListBean) getIntent().getSerializableExtra("invoice_info");
        if (invoice == null) {
            // A new invoice defaults to the ordinary kind with empty fields.
            rbOrdinary.setChecked(true);
        } else if (invoice.getInvoice_state() == 1) {
            rbOrdinary.setChecked(true);
            etInvoiceTitle.setText(invoice.getInvoice_title());
            etInvoiceCode.setText(invoice.getInvoice_code());
        } else {
            // Every state other than 1 is filled in as the VAT kind.
            rbVat.setChecked(true);
            etInvoiceCompany.setText(invoice.getInvoice_company());
            etInvoiceCompanyCode.setText(invoice.getInvoice_company_code());
        }
    }

    /**
     * The checked radio decides which fields are read; the other section's fields are left out
     * even if they still hold text from before a switch.
     */
    private void save() {
        Map<String, String> params = new HashMap<>();
        if (rbOrdinary.isChecked()) {
            String invoiceTitle = etInvoiceTitle.getText().toString().trim();
            if (TextUtils.isEmpty(invoiceTitle)) {
                ToastUtil.showCenterToast("请输入发票抬头");
                return;
            }
            params.put("invoice_state", "1");
            params.put("invoice_title", invoiceTitle);
            // The tax code of the ordinary kind is optional and may be sent as an empty string.
            params.put("invoice_code", etInvoiceCode.getText().toString().trim());
        } else {
            String company = etInvoiceCompany.getText().toString().trim();
            String companyCode = etInvoiceCompanyCode.getText().toString().trim();
            // Both VAT fields are required; if either is blank, the save stops with one shared
            // message.
            if (TextUtils.isEmpty(company) || TextUtils.isEmpty(companyCode)) {
                ToastUtil.showCenterToast("请输入单位名称和纳税人识别号");
                return;
            }
            params.put("invoice_state", "2");
            params.put("invoice_company", company);
            params.put("invoice_company_code", companyCode);
        }
        if (invoice == null) {
            presenter.addInvoice(params);
        } else {
            // The edit sends the kind the user has chosen now, so an invoice can change from state
            // 1 to 2 or back.
            params.put("invoice_id", invoice.getInvoice_id());
            presenter.editInvoice(params);
        }
    }

    @Override
    public void showAddError(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void showAddSuccess() {
        ToastUtil.showCenterToast("添加成功");
        // The screen closes only on success; showAddError and showEditError keep the form open for
        // another try.
        finish();
    }

    @Override
    public void showEditSuccess() {
        ToastUtil.showCenterToast("修改成功");
        finish();
    }

    @Override
    public void showEditError(String msg) {
        ToastUtil.showCenterToast(msg);
    }
}
