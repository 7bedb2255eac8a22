/*
 * Lays out share targets as rows, each with a title and a round icon taken from its ShareBean.
 */
package com.dalsatro.android.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.ShareBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareBean,BaseViewHolder> {

    public ShareAdapter(List<ShareBean> data) {
        super(R.layout.item_share, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShareBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
        CircleImageView iv_share = helper.getView(R.id.iv_share);
        // getId is used as a drawable resource id, so each bean's id must name a drawable in this
        // app.
        iv_share.setImageResource(item.getId());
    }
}
