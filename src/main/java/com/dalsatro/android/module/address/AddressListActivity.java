/*
 * The activity shows the addresses and hands user actions to AddressListPresenter. It hears back
 * through the AddressListView callbacks. Every change ends in onAddressChanged, which reloads the
 * whole list, and onResume reloads it too. That way additions and edits made in AddAddressActivity
 * show up on return. Pick mode is fixed once at start from the "channel" extra.
 */
package com.dalsatro.android.module.address;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.AddressListAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.bean.ShipAddressListBean;
import com.dalsatro.android.module.address.addaddress.AddAddressActivity;
import com.dalsatro.android.module.order.confirm.OrderConfirmActivity;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.widget.CommonDialog;

import java.util.List;

/**
 * The member's delivery addresses: list, add, edit, delete and make one the default. Started with
 * "channel" = "order" (from checkout) a tap on an address returns it: RESULT_OK with address_id,
 * address_desc (region and detail), address_realname and address_mob_phone.
 */
public class AddressListActivity extends BaseActivity<AddressListPresenter> implements AddressListView {

    public RecyclerView recyclerAddress;
    public TextView textEmpty;
    public AddressListAdapter adapter;
    /**
     * Set once in initView. When false, tapping a row does nothing, and only its delete, edit and
     * default buttons act.
     */
    public boolean pickMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public AddressListPresenter createPresenter() {
        return new AddressListPresenter(this);
    }

    @Override
    public void initView() {
        pickMode = "order".equals(getIntent().getStringExtra("channel"));
        ((TextView) findViewById(R.id.tv_title)).setText(pickMode ? "选择收货地址" : "收货地址管理");
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        findViewById(R.id.tv_add_address).setOnClickListener(v -> startActivity(new Intent(this, AddAddressActivity.class)));
        textEmpty = findViewById(R.id.text_empty);
        recyclerAddress = findViewById(R.id.recycler_address);
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first load in onResume fills it.
        adapter = new AddressListAdapter(R.layout.item_address_list, null, this);
        recyclerAddress.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (pickMode) {
                ShipAddressListBean.AddressListBean address = adapter.getItem(position);
                Intent data = new Intent();
                // The id is sent as a string. The description joins region and detail with no
                // separator: area_info "A" and detail "B" give "AB".
                data.putExtra(OrderConfirmActivity.ADDRESS_ID_EXTRA, String.valueOf(address.getAddress_id()));
                data.putExtra(OrderConfirmActivity.ADDRESS_DESC_EXTRA, address.getArea_info() + address.getAddress_detail());
                data.putExtra("address_realname", address.getAddress_realname());
                data.putExtra("address_mob_phone", address.getAddress_mob_phone());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // Row buttons act in both modes, so a picker can still edit or delete before choosing.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            ShipAddressListBean.AddressListBean address = adapter.getItem(position);
            switch (view.getId()) {
                case R.id.text_delete:
                    showDeleteDialog(address);
                    break;
                case R.id.text_editor:
                    Intent intent = new Intent(this, AddAddressActivity.class);
                    // The whole row bean goes as a Serializable extra. AddAddressActivity reads it
                    // back to prefill the form and to pick edit over add.
                    intent.putExtra("address", address);
                    startActivity(intent);
                    break;
                case R.id.all_checkBox:
                    // Re-sends the address with the default flag set. See
                    // AddressListPresenter.setDefault.
                    presenter.setDefault(address);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume rather than once keeps the list current after returning from
        // the editor, whose save only finishes itself.
        presenter.loadAddresses();
    }

    private void showDeleteDialog(ShipAddressListBean.AddressListBean address) {
        CommonDialog dialog = new CommonDialog(this, "提示", "你确定要删除该地址吗?");
        dialog.setOnDialogListener(new CommonDialog.OnDialogListener() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void confirm() {
                // Called only after confirm. Cancel sends nothing, and the list refreshes when
                // onAddressChanged arrives.
                presenter.deleteAddress(String.valueOf(address.getAddress_id()));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showAddresses(List<ShipAddressListBean.AddressListBean> addresses) {
        adapter.setNewData(addresses);
        // Uses the adapter's data rather than the argument, so the empty check always runs on the
        // list the adapter actually holds.
        textEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAddressChanged(String message) {
        ToastUtil.showCenterToast(message);
        // The list is fetched again rather than patched locally. A deleted row disappears, and the
        // old default loses its flag, because the server's list is what gets shown.
        presenter.loadAddresses();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showCenterToast(msg);
    }
}
