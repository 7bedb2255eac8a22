/*
 * Shows a parcel's delivery steps as rows of text and time. Each row is inflated from
 * item_deliver_info and bound straight from the caller's list. The adapter keeps a reference to
 * that list and never copies it. Changes the screen makes to the list appear after it calls a
 * notify method.
 */
package shop.mall.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.bean.TrackBean;

import java.util.List;

/**
 * The delivery steps of one parcel, newest first as the server sends them: what happened and when.
 * The list is shared with the screen, which refills it and notifies.
 */
public class DeliverInfoAdapter extends RecyclerView.Adapter<DeliverInfoAdapter.ViewHolder> {

    private final Context context;
    /**
     * The same list object the screen holds; the adapter never copies or modifies it.
     */
    private final List<TrackBean.DeliverInfoBean> list;

    public DeliverInfoAdapter(Context context, List<TrackBean.DeliverInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_deliver_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Assumes the list still has this index. Any change to the list must be followed by a
        // notify call before the next layout.
        TrackBean.DeliverInfoBean info = list.get(position);
        holder.textContext.setText(info.getContext());
        holder.textTime.setText(info.getTime());
        // The newest step is shown in the accent colour.
        holder.textContext.setTextColor(position == 0 ? 0xFFE5322D : 0xFF333333);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textContext;
        final TextView textTime;

        ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder and reused on every bind.
            textContext = itemView.findViewById(R.id.text_deliver_context);
            textTime = itemView.findViewById(R.id.text_deliver_time);
        }
    }
}
