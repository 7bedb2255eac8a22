/*
 * Binds shipping addresses to rows that show name, phone, full address and a default-address
 * checkbox. Taps on delete, edit and the checkbox go to the base adapter's child-click listener.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.ShipAddressListBean;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<ShipAddressListBean.AddressListBean, BaseViewHolder> {


    public Context context;

    public AddressListAdapter(int layoutResId, @Nullable List<ShipAddressListBean.AddressListBean> data, Context mContext) {
        super(layoutResId, data);
        this.context=mContext;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShipAddressListBean.AddressListBean item) {
        helper.setText(R.id.text_address_name,""+item.getAddress_realname());
        helper.setText(R.id.text_address_phone,""+item.getAddress_mob_phone());
        // Area and detail are joined with no separator, and a null part renders as "null".
        helper.setText(R.id.text_address,item.getArea_info()+item.getAddress_detail());
        CheckBox checkBox=helper.getView(R.id.all_checkBox);

        // The default address ("1") is checked and locked so it cannot be unticked, while "0" rows
        // stay clickable so taps reach the child-click listener. Any other value leaves the
        // checkbox in whatever state the recycled view last had.
        if ("1".equals(item.getAddress_is_default())){
            checkBox.setChecked(true);
            checkBox.setClickable(false);
        }else if("0".equals(item.getAddress_is_default())){
            checkBox.setChecked(false);
            checkBox.setClickable(true);
        }


        helper.addOnClickListener(R.id.text_delete);
        helper.addOnClickListener(R.id.text_editor);
        helper.addOnClickListener(R.id.all_checkBox);
    }
}
