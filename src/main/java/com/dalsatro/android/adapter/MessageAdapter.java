/*
 * Binds message rows: the avatar is loaded into a round image, followed by nickname, time, message
 * text and a badge showing the unread count. The caller supplies the row layout.
 */
package com.dalsatro.android.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.MessageBean;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import q.rorbin.badgeview.QBadgeView;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.MessageInfoBean, BaseViewHolder> {

    /**
     * resId must be a layout with iv_portrait as a CircleImageView and with tv_nickname, tv_time,
     * tv_content and tv_message_count, because convert looks up these ids.
     */
    public MessageAdapter(int resId) {
        super(resId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MessageBean.MessageInfoBean item) {
        // The cast to CircleImageView throws ClassCastException if iv_portrait has another type.
        Glide.with(mContext).load(item.getAvatar()).into((CircleImageView) baseViewHolder.getView(R.id.iv_portrait));
        baseViewHolder.setText(R.id.tv_nickname, item.getU_name());
        baseViewHolder.setText(R.id.tv_time, item.getNewtime());
        baseViewHolder.setText(R.id.tv_content, item.getT_msg());
        // A new badge view is created and attached to tv_message_count on every bind, with the
        // row's own unread count.
        new QBadgeView(mContext).bindTarget(baseViewHolder.getView(R.id.tv_message_count)).setBadgeNumber(item.getUnread_num());
    }
}
