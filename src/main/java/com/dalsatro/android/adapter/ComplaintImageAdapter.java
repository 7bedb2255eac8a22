/*
 * Loads each path into its row's image with Glide and wires the row's delete control back to the
 * screen. The adapter only reports the click and never removes anything itself, so the screen must
 * drop the path from the data and refresh the list. Apart from the list, its only state is the
 * context used for image loading and the listener.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;

import java.util.List;

/**
 * A strip of picked images (file paths or URLs), each with a delete control that reports its
 * position and path to the OnDeleteListener.
 */
public class ComplaintImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public interface OnDeleteListener {
        void onDelete(int position, String path);
    }

    public Context context;
    private OnDeleteListener onDeleteListener;

    public ComplaintImageAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final String path) {
        Glide.with(context).load(path).into((ImageView) helper.getView(R.id.iv_complaint_image));
        helper.getView(R.id.text_image_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at bind time,
                // because earlier deletions shift the rows. The range check drops clicks from a
                // row that is no longer bound (-1) or that lies past the end of the data.
                int position = helper.getLayoutPosition();
                if (onDeleteListener != null && position >= 0 && position < getData().size()) {
                    onDeleteListener.onDelete(position, getData().get(position));
                }
            }
        });
    }
}
