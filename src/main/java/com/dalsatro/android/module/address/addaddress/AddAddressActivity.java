/*
 * The activity edits an address form. Region data is fetched once, on the first tap of the region
 * field, and cached in areas. Picking a region walks the tree one level per picker dialog and
 * finally sets cityId, areaId and areaInfo. save checks the fields and passes them to
 * AddAddressPresenter. On a successful save, onSaved closes the screen.
 */
package com.dalsatro.android.module.address.addaddress;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.bean.AreaDataBean;
import com.dalsatro.android.bean.ShipAddressListBean;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a delivery address, or edits the one given as the "address" extra (AddressListBean): name,
 * mobile, region (province, city, district picked one after another), street detail and whether it
 * is the default. Closes when saved.
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressView {

    public EditText etName;
    public EditText etPhone;
    public TextView tvArea;
    public EditText etDetail;
    public CheckBox cbDefault;

    public ShipAddressListBean.AddressListBean address;
    public List<AreaDataBean.AreaBean> areas = new ArrayList<>();
    /**
     * Empty until a region is picked, or until an edited address fills them. save refuses while
     * areaId is empty.
     */
    public String cityId = "";
    public String areaId = "";
    public String areaInfo = "";
    /** Set when the region field is tapped before the regions have arrived. */
    public boolean pickWhenLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public AddAddressPresenter createPresenter() {
        return new AddAddressPresenter(this);
    }

    @Override
    public void initView() {
        address = (ShipAddressListBean.AddressListBean) getIntent().getSerializableExtra("address");
        ((TextView) findViewById(R.id.tv_title)).setText(address == null ? "新增收货地址" : "编辑收货地址");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        tvArea = findViewById(R.id.tv_area);
        etDetail = findViewById(R.id.et_detail);
        cbDefault = findViewById(R.id.cb_default);
        if (address != null) {
            etName.setText(address.getAddress_realname());
            etPhone.setText(address.getAddress_mob_phone());
            etDetail.setText(address.getAddress_detail());
            // Ids are numbers in the bean but strings here, which is the form saveAddress sends.
            cityId = String.valueOf(address.getCity_id());
            areaId = String.valueOf(address.getArea_id());
            // Keeps the field non-null, since the picker and save read it as text.
            areaInfo = address.getArea_info() == null ? "" : address.getArea_info();
            tvArea.setText(areaInfo);
            // Only "1" checks the box; any other or missing value leaves it unchecked.
            cbDefault.setChecked("1".equals(address.getAddress_is_default()));
        }
        tvArea.setOnClickListener(v -> {
            // The first tap starts the load and flags the picker to open when the data arrives.
            // Later taps open it at once from the cached list.
            if (areas.isEmpty()) {
                pickWhenLoaded = true;
                presenter.loadAreas();
            } else {
                pickArea(0, "", 1, null);
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    /**
     * Shows the regions under parentId (0: provinces). Picking one with regions under it goes on to
     * those; the last pick is the area, the second (the city) or else the last is the city.
     */
    private void pickArea(int parentId, String prefix, int level, String pickedCityId) {
        // No regions under parentId means no dialog and no change, so the previous selection
        // stays.
        List<AreaDataBean.AreaBean> children = childrenOf(parentId);
        if (children.isEmpty()) {
            return;
        }
        OptionsPickerView<AreaDataBean.AreaBean> picker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            AreaDataBean.AreaBean picked = children.get(options1);
            // Names build up with spaces: picking "P", then "C", then "D" gives "P C D".
            String info = prefix.isEmpty() ? picked.getArea_name() : prefix + " " + picked.getArea_name();
            // The level-2 pick is the city. Deeper levels carry it down unchanged, and level 1
            // passes on the null it was given.
            String city = level == 2 ? String.valueOf(picked.getArea_id()) : pickedCityId;
            // Goes deeper only while below level 3 and while the pick has children, so at most
            // three dialogs open.
            if (level < 3 && !childrenOf(picked.getArea_id()).isEmpty()) {
                pickArea(picked.getArea_id(), info, level + 1, city);
            } else {
                // With no level-2 pick, the city falls back to the last pick. Tracing: province 1
                // with no children gives cityId and areaId both "1". Province 1, city 10, district
                // 100 gives city "10" and area "100". A city 10 with no children gives both "10".
                cityId = city == null ? String.valueOf(picked.getArea_id()) : city;
                areaId = String.valueOf(picked.getArea_id());
                areaInfo = info;
                tvArea.setText(info);
            }
        }).setTitleText("选择所在地区").build();
        picker.setPicker(children);
        picker.show();
    }

    /**
     * A linear scan of the flat list on each call, matching on area_parent_id.
     */
    private List<AreaDataBean.AreaBean> childrenOf(int parentId) {
        List<AreaDataBean.AreaBean> children = new ArrayList<>();
        for (AreaDataBean.AreaBean area : areas) {
            if (area.getArea_parent_id() == parentId) {
                children.add(area);
            }
        }
        return children;
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showCenterToast("请输入收货人姓名");
            return;
        }
        // The phone's format rule lives in UserUtils.isPhoneValid.
        if (!UserUtils.isPhoneValid(phone)) {
            ToastUtil.showCenterToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(areaId)) {
            ToastUtil.showCenterToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtil.showCenterToast("请输入详细地址");
            return;
        }
        // An empty id tells the presenter to add rather than edit. The box maps to "1" or "0".
        presenter.saveAddress(address == null ? "" : String.valueOf(address.getAddress_id()), name, cityId, areaId,
                areaInfo, detail, phone, cbDefault.isChecked() ? "1" : "0");
    }

    @Override
    public void showAreas(List<AreaDataBean.AreaBean> list) {
        // A null list is stored as empty, so the next tap loads again instead of failing.
        areas = list == null ? new ArrayList<>() : list;
        if (pickWhenLoaded) {
            // Cleared first so a later load does not reopen the picker unasked.
            pickWhenLoaded = false;
            pickArea(0, "", 1, null);
        }
    }

    @Override
    public void onSaved(String message) {
        ToastUtil.showCenterToast(message);
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showCenterToast(msg);
    }
}
