/*
 * Collects the return shipment details for a refund: the carrier and the tracking number. initView
 * reads the refund id and starts watching the tracking field. initData asks the presenter for
 * carriers, and showExpressData turns the returned map into expressList and preselects its first
 * entry. Tapping the carrier opens a picker over expressList, which updates the shown name and
 * expressId. Submit sends the refund id, expressId and trimmed tracking number to the presenter,
 * and onReturnSuccess closes the screen with RESULT_OK.
 */
package com.dalsatro.android.module.aftersale.returngoods;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ReturnGoodsBean;
import com.dalsatro.android.bean.ReturnGoodsDataBean;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.util.Util;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//退货物流
public class ReturnGoodsActivity extends BaseActivity<ReturnGoodsPresenter> implements ReturnGoodsView, TextWatcher {
    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.text_logistics)
    public TextView text_logistics;//物流公司

    @BindView(R.id.et_dh)
    public EditText et_dh;

    @BindView(R.id.tv_submit)
    public TextView tv_submit;//提交

    /**
     * Null until showExpressData receives a non-empty map. The picker's selected index points
     * straight into this list.
     */
    public List<ReturnGoodsDataBean> expressList;

    /**
     * Null until the express list arrives; then the first company's express id, or the picked
     * one's, as a string.
     */
    public String expressId;//物流公司id

    /**
     * Read from the "refund_id" extra, and 0 if that extra is absent.
     */
    public int refundId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_return_goods;
    }

    @Override
    public void initData() {
        presenter.getExpressList();
    }

    @Override
    public void initView() {
        refundId = getIntent().getIntExtra("refund_id", 0);

        // Marks submit unclickable at the start. afterTextChanged then toggles it as the tracking
        // number is edited.
        tv_submit.setClickable(false);
        // The activity itself is the watcher, so every edit of et_dh runs afterTextChanged.
        et_dh.addTextChangedListener(this);
    }

    @Override
    public ReturnGoodsPresenter createPresenter() {
        return new ReturnGoodsPresenter(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showExpressData(BaseBean<ReturnGoodsBean> returnGoodsData) {
        // An absent result, absent map or empty map changes nothing, so expressList and expressId
        // keep whatever values they already had.
        if (returnGoodsData.result != null && returnGoodsData.result.getExpress_list() != null && returnGoodsData.result.getExpress_list().size() > 0) {
            Map<String, ReturnGoodsDataBean> result = returnGoodsData.result.getExpress_list();
            expressList = new ArrayList<>();
            // The list follows the map's entry iteration order, so "first" below means first in
            // that order.
            for (Map.Entry<String, ReturnGoodsDataBean> map : result.entrySet()) {
                expressList.add(map.getValue());
                Log.i("setExpressData", "setExpressData: " + map.getValue());
            }
            // Shows the first company and takes its id until another is picked.
            text_logistics.setText(expressList.get(0).getExpress_name());
            expressId = "" + expressList.get(0).getExpress_id();
        }
    }

    @Override
    public void onReturnSuccess() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @OnClick({R.id.iv_back, R.id.text_logistics, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.text_logistics:
                Util.closeSoftKeyboard();
                // With no carriers loaded, the tap only hides the keyboard.
                if (expressList != null && expressList.size() > 0) {
                    showExpressPicker("请选择物流公司");
                }
                break;
            case R.id.tv_submit:
                // The text is trimmed, so a number made only of spaces counts as empty and is
                // rejected with a toast.
                String etdh = et_dh.getText().toString().trim();
                if (TextUtils.isEmpty(etdh)) {
                    ToastUtil.showCenterToast("请输入物流单号");
                    return;
                }
                // expressId is still null here when no express list has arrived.
                presenter.submitReturnGoods(refundId, expressId, etdh);
                break;
        }
    }

    //物流公司选择器
    private void showExpressPicker(String title) {
        // The picker is rebuilt on each tap, and its selection callback writes back into the
        // activity's shared fields.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the picked row's index in expressList, because the picker is filled
                // from that list. option2 and options3 are not used, since there is only one
                // column.
                text_logistics.setText(expressList.get(options1).getPickerViewText());
                expressId = "" + expressList.get(options1).getExpress_id();
            }
        })
                .setTitleText(title)//标题
                .setTitleSize(16)
                .setTitleBgColor(getResources().getColor(R.color.gray_f0f0f0))
                .setSubCalSize(16)
                .setCancelColor(getResources().getColor(R.color.gray_999999))
                .setSubmitColor(getResources().getColor(R.color.red_f00000))
                .setDividerColor(getResources().getColor(R.color.gray_dddddd))
                .setContentTextSize(18)
                .setOutSideColor(Color.parseColor("#66000000"))
                .setTextColorCenter(getResources().getColor(R.color.black_333333))
                .build();
        // Uses getPickerViewText for each row's label, which is the same text that the callback
        // above puts into text_logistics.
        pvOptions.setPicker(expressList);
        pvOptions.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String etdh = et_dh.getText().toString().trim();
        // Runs only when et_dh changes, but it checks the carrier text as well. Both must be
        // non-empty for submit to look selected and accept clicks. For example, with a carrier
        // shown and "SF123" typed, submit turns on; clearing the number turns it off again.
        if (TextUtils.isEmpty(text_logistics.getText().toString()) || TextUtils.isEmpty(etdh)) {
            tv_submit.setClickable(false);
            tv_submit.setSelected(false);
        } else {
            tv_submit.setClickable(true);
            tv_submit.setSelected(true);
        }
    }
}
