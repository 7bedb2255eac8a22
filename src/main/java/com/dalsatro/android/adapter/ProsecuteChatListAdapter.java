/*
 * Fills each chat row from one talk entry, writing getCss into text_name and getTalk into
 * text_talk. Both values are concatenated onto an empty string, so any type becomes text. A null
 * value appears as the word null rather than an empty field or an exception, and nothing else in
 * the row is set here.
 */
package com.dalsatro.android.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.ProsecuteChatListBean;

import java.util.List;

public class ProsecuteChatListAdapter extends BaseQuickAdapter<ProsecuteChatListBean.TalkListBean,BaseViewHolder> {

    public Context context;

    public ProsecuteChatListAdapter(int layoutResId, @Nullable List<ProsecuteChatListBean.TalkListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ProsecuteChatListBean.TalkListBean talkListBean) {
        holder.setText(R.id.text_name,""+talkListBean.getCss());
        holder.setText(R.id.text_talk,""+talkListBean.getTalk());


    }


}
