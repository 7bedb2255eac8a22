/*
 * Binds goods consultation entries. Each row shows a category label chosen by type id, the
 * question, the reply shown only when one exists, and the posting date. The date comes from a
 * seconds timestamp.
 */
package com.dalsatro.android.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.GoodsConsult;

public class GoodsConsultAdapter extends BaseQuickAdapter<GoodsConsult.ConsultListBean, BaseViewHolder> {

    public GoodsConsultAdapter() {
        super(R.layout.item_goods_consult);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsConsult.ConsultListBean item) {
        // Ids 1 to 4 map to four fixed labels: goods questions, payment issues, invoice and
        // warranty, and promotions and gifts. Any other id sets no label in this method.
        if (item.getConsulttype_id() == 1) {
            helper.setText(R.id.tv_consult_name, "商品咨询");
        }
        if (item.getConsulttype_id() == 2) {
            helper.setText(R.id.tv_consult_name, "支付问题");
        }
        if (item.getConsulttype_id() == 3) {
            helper.setText(R.id.tv_consult_name, "发票及保修");
        }
        if (item.getConsulttype_id() == 4) {
            helper.setText(R.id.tv_consult_name, "促销及赠品");
        }
        // The question gets a "问:" prefix and the reply a "答:" prefix.
        helper.setText(R.id.tv_content, "问:" + item.getConsult_content());
        // Both branches set the visibility, so a recycled row never keeps an earlier row's reply
        // state. isEmpty also treats null as empty.
        if (TextUtils.isEmpty(item.getConsult_reply())) {
            helper.getView(R.id.text_reply).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.text_reply).setVisibility(View.VISIBLE);
            helper.setText(R.id.text_reply, "答:" + item.getConsult_reply());
        }
        // The stored time is in seconds. Multiplying by 1000L does the math in long before it
        // could overflow int; for example, 1,700,000,000 seconds becomes 1,700,000,000,000 ms.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getConsult_addtime() * 1000L, "yyyy年MM月dd日"));
    }
}
