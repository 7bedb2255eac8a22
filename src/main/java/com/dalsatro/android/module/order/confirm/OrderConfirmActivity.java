/*
 * Runs the order confirmation screen: every onResume asks the presenter to load the order summary,
 * and showOrderConfirm turns the result into entries in submitParams and into the address,
 * invoice, freight and per-store cart views. Choices from the address, invoice and coupon screens
 * come back through onActivityResult and are held in fields that later reloads keep. Pressing
 * submit checks login, asks for a pay password when balance or card pay is ticked, and then
 * submitOrder sends submitParams. showPayParams passes the returned pay_sn to
 * presenter.loadPayment, and showPayment opens OrderPayActivity. Error codes 12001 and 11001 leave
 * for the order list or the login screen.
 */
package com.dalsatro.android.module.order.confirm;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.OrderConfirmAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.OrderConfirm;
import com.dalsatro.android.bean.PaymentBean;
import com.dalsatro.android.module.address.AddressListActivity;
import com.dalsatro.android.module.address.addaddress.AddAddressActivity;
import com.dalsatro.android.module.detail.coupon.OrderCouponActivity;
import com.dalsatro.android.module.invoice.InvoiceManageActivity;
import com.dalsatro.android.module.login.LoginActivity;
import com.dalsatro.android.module.order.OrderListActivity;
import com.dalsatro.android.module.order.pay.OrderPayActivity;
import com.dalsatro.android.module.settings.accountsettings.authentication.AuthenticationActivity;
import com.dalsatro.android.util.GsonManager;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.widget.BalanceOrCardPayDialog;
import com.dalsatro.android.widget.CommonDialog;
import com.dalsatro.android.widget.SpacesItemDecoration;

import app.order.confirm.ConfirmPresenter;
import app.order.confirm.ConfirmView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 提交订单
 */
public class OrderConfirmActivity extends BaseActivity<ConfirmPresenter> implements ConfirmView{
    /**
     * Request codes matched in onActivityResult; REQUEST_COUPON_ALIAS has the same value 0x66 as
     * REQUEST_COUPON, so a result for either code lands in the coupon branch.
     */
    public static final int REQUEST_INVOICE = 101;
    public static final int REQUEST_COUPON_ALIAS = 0x66;
    public static final int REQUEST_COUPON = 0x66;
    public static final int REQUEST_ADDRESS = 0x67;
    /**
     * Keys of the extras read from the result Intents of the address, invoice and coupon screens.
     */
    public static final String ADDRESS_DESC_EXTRA = "address_desc";
    public static final String ADDRESS_ID_EXTRA = "address_id";
    public static final String INVOICE_DESC_EXTRA = "invoice_desc";
    public static final String INVOICE_ID_EXTRA = "invoice_id";
    public static final String COUPON_ID_EXTRA = "coupon_id";
    public static final String COUPON_PRICE_EXTRA = "coupon_price";
    public static final String COUPON_STORE_ID_KEY = "coupon_store_id";

    /**
     * Set by OrderConfirmActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_consignee_name)
    public TextView tvConsigneeName;
    @BindView(R.id.tv_consignee_phone)
    public TextView tvConsigneePhone;
    @BindView(R.id.tv_consignee_addr)
    public TextView tvConsigneeAddr;
    @BindView(R.id.tv_invoice_info)
    public TextView tvInvoiceInfo;
    @BindView(R.id.recycler_order_desc)
    public RecyclerView recyclerOrderDesc;
    @BindView(R.id.rb_pre_pay)
    public CheckBox rbPrePay;
    @BindView(R.id.rb_recharge_card)
    public CheckBox rbRechargeCard;
    @BindView(R.id.tv_third_part_freight_price)
    public TextView tvThirdPartFreightPrice;
    @BindView(R.id.layout_third_part_freight_price)
    public RelativeLayout layoutThirdPartFreightPrice;


    /**
     * Both come from the launching Intent and go into every load and every submit; cartId becomes
     * null if the extra is absent.
     */
    public String cartId = "";
    public int ifCart = 0;//是否是购物车
    /**
     * Set by the default invoice on the first load or by the invoice picker, which may return
     * null; submitOrder sends null as "".
     */
    public String invoiceId = ""; //发票id

    public OrderConfirmAdapter adapter;
    /**
     * Empty until the address picker returns; once set, every later load shows this address in
     * place of the server default.
     */
    public String addressId = "";
    /** The consignee of the address picked in AddressListActivity (addressId non-empty). */
    public String pickedAddressName = "";
    public String pickedAddressPhone = "";
    public String pickedAddressDesc = "";
    /**
     * "0" or "1" flags sent as pd_pay and rcb_pay; the checkbox handlers keep at most one of them
     * at "1", and a "1" in either makes submit ask for a pay password.
     */
    public String predepositPay = "0";//预存款支付
    public String rechargeCardPay = "0";//充值卡支付;
    /**
     * Shared by every load and every submit: each showOrderConfirm rewrites the server hashes,
     * address, freight and voucher, and submitOrder adds the rest. Keys stay in the map, so a
     * value from an earlier load remains until it is overwritten.
     */
    public Map<String,String> submitParams = new HashMap<>();

    /**
     * Refreshed on each load; when false, submit with balance or card pay opens the set-password
     * prompt instead of the password dialog.
     */
    public boolean memberPayPwdSet; //是否设置支付密码

    public int memberAuthState; //会员认证状态

    /**
     * Null until the first load that has an address, so null marks that the defaults have not been
     * applied yet; afterwards row i of the adapter is element i.
     */
    public List<OrderConfirm.StoreCartBean> storeCartList;

    /**
     * Maps store id to a ready segment "storeId|message," that submitOrder joins into pay_message.
     */
    public Map<String,String> storeMessages = new HashMap<>(); //店铺留言
    /**
     * Holds one "templateId|storeId|price," segment per store, in the same order as storeCartList,
     * so segment i belongs to adapter row i.
     */
    public StringBuilder voucherBuilder = new StringBuilder();
    /**
     * Stays true until the first showOrderConfirm completes. It gates the add-address redirect;
     * the default invoice and the voucher seeding wait for the first load with an address, while
     * storeCartList is still null.
     */
    public boolean isFirstLoad = true;
    /**
     * Adapter position of the last coupon row clicked, used to find which voucher segment a coupon
     * result replaces; -1 until a row is clicked.
     */
    public int selectedPosition = -1;

    /**
     * Kept as a field so showPayParams can close it once the order is accepted.
     */
    public BalanceOrCardPayDialog payDialog;

    /**弹出支付密码输入对话框*/
    private void showPayPasswordDialog(){
        payDialog = new BalanceOrCardPayDialog(this);
        payDialog.setTitle("请输入支付密码")
                .setOnClickListener(password ->{
                    // An empty entry only shows a toast and leaves the dialog open; any other
                    // entry is sent, and the dialog stays up until showPayParams sees success.
                    if (TextUtils.isEmpty(password)){
                        ToastUtil.showCenterToast("密码输入不能为空");
                        return;
                    }
                    submitOrder(password);
                });
        payDialog.show();
    }

    /**
     * .提交订单
     * @param password 密码
     */
    private void submitOrder(String password) {
        // These are rewritten on each submit, so the latest checkbox, invoice and cart values win
        // over anything left from an earlier attempt.
        submitParams.put("pd_pay",predepositPay);
        submitParams.put("rcb_pay",rechargeCardPay);
        submitParams.put("cart_id",cartId);
        submitParams.put("fcode","0");
        submitParams.put("ifcart",ifCart+"");
        submitParams.put("invoice_id",invoiceId != null ? invoiceId : "");
        submitParams.put("password",password);

        // Logs a copy with the password removed, so the pay password is never written to the log.
        Map<String,String> loggedParams = new HashMap<>(submitParams);
        loggedParams.remove("password");
        Log.i("submitOrderInfo", "submitOrderInfo: "+loggedParams);

        StringBuilder storeMsgBuilder = new StringBuilder();

        // With no recorded messages, each store gets an empty "id|," segment; otherwise the stored
        // segments are joined in HashMap order, not cart order. Since each load with stores seeds
        // storeMessages, the first branch only runs when no load has returned any store.
        if (storeMessages.size() == 0) {
            for (OrderConfirm.StoreCartBean storeCartBean : storeCartList) {
                storeMsgBuilder.append(storeCartBean.getStore_id()+"|,");
            }
        }else {
            Iterator<String> storeMsgIterator = storeMessages.keySet().iterator();
            while (storeMsgIterator.hasNext()) {
                String key = storeMsgIterator.next();
                storeMsgBuilder.append(storeMessages.get(key));
            }
        }
        String storeMsgs = storeMsgBuilder.toString();
        // Drops the trailing comma. Example: store 5 with "hi" and store 8 with no text give
        // "5|hi,8|," and then "5|hi,8|". With no segment at all the end index would be -1 and
        // substring would throw.
        String pay_message = storeMsgs.substring(0, storeMsgs.length() - 1);
        submitParams.put("pay_message",pay_message);

        submitParams.put("pay_name","online"); //在线支付
        presenter.submitOrder(submitParams);
    }

    @Override
    public void showPayParams(BaseBean<Map<String, String>> payParams) {
        // 10000 is the success code here; any other code shows the server message and lets
        // handleErrorCode decide whether to leave the screen.
        if (payParams.code != 10000) {
            ToastUtil.showCenterToast(payParams.message);
            handleErrorCode(payParams);
            return;
        }
        // The password dialog closes only on success, so after an error code it stays open for
        // another try.
        if (payDialog != null) {
            payDialog.dismiss();
        }
        // Asks for the payment details of the pay_sn returned for this submission.
        presenter.loadPayment(payParams.result.get("pay_sn"));
    }

    @Override
    public void showPayError(String errorMsg) {
        ToastUtil.showCenterToast(errorMsg);
    }

    @Override
    public void handleErrorCode(BaseBean errorResponse){
        // The two checks are independent; both codes close this screen, and any other code leaves
        // the user here after the toast.
        if (errorResponse.code == 12001){
            startActivity(new Intent(this,OrderListActivity.class));
            finish();
        }
        if (errorResponse.code == 11001){
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }


    @Override
    public void readIntentExtras() {
        // cart_id is null when the extra is missing; ifCart falls back to 0.
        if (getIntent() != null) {
            cartId = getIntent().getStringExtra("cart_id");
            ifCart = getIntent().getIntExtra("ifCart",0);
        }
    }

    @Override
    public void initView() {
        tvTitle.setText("确认订单");

        recyclerOrderDesc.setLayoutManager(new LinearLayoutManager(this));
        recyclerOrderDesc.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_12),false));

        adapter = new OrderConfirmAdapter();
        recyclerOrderDesc.setAdapter(adapter);

        // Each edit overwrites the segment for that store, e.g. store 5 typing "hi" stores
        // "5|hi,".
        adapter.setOnMessageChangeListener((storeId, storeMessage) -> {
            storeMessages.put(storeId,storeId+"|"+storeMessage+",");
        });

        // The coupon result carries no position, so the clicked row is remembered here; that
        // store's voucher list goes to OrderCouponActivity and the pick returns in the
        // REQUEST_COUPON branch.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectedPosition = position;
            Intent intent = new Intent(this, OrderCouponActivity.class);
            intent.putExtra("channel","order"); //区分订单
            intent.putExtra("coupon_info", (Serializable) storeCartList.get(position).getStore_voucher_list());
            startActivityForResult(intent, REQUEST_COUPON);
        });
    }

    @Override
    public void showPayment(BaseBean<PaymentBean> paymentBean) {
        if (paymentBean.code != 10000) {
            ToastUtil.showCenterToast(paymentBean.message);
            handleErrorCode(paymentBean);
            return;
        }
        // Passes amount and pay_sn on, and finish removes this screen from the back stack.
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("pay_amount",paymentBean.result.getPay_info().getPay_amount());
        intent.putExtra("pay_sn",paymentBean.result.getPay_info().getPay_sn());
        startActivity(intent);
        finish();
    }

    @Override
    public ConfirmPresenter createPresenter() {
        return new ConfirmPresenter(this);
    }

    @Override
    public void showOrderConfirm(BaseBean<OrderConfirm> bean) {
        if (bean.code != 10000) {
            ToastUtil.showCenterToast(bean.message);
            handleErrorCode(bean);
            return;
        }
        // Server values echoed back on submit; each load refreshes them.
        submitParams.put("vat_hash",bean.result.getVat_hash());
        submitParams.put("mr_num",bean.result.getMr_num()+"");
        // Typed as Object because the server sends either a String or an object here, and the type
        // decides the branch below.
        Object addressApi = bean.result.getAddress_api();

        // A String means no usable address: the first time, AddAddressActivity opens; on any later
        // load with a String the screen closes. Returning here leaves storeCartList null, so the
        // first-load defaults still apply after an address is added.
        if (addressApi instanceof String){
            if (isFirstLoad) {
                startActivity(new Intent(this, AddAddressActivity.class));
                isFirstLoad = false;
            }else {
                finish();
            }
            return;
        }
        // Gson parses an Object field as a generic map, so it is written back to JSON and read
        // again as AddressApiBean.
        String addressApiJson = new Gson().toJson(addressApi);
        OrderConfirm.AddressApiBean addressApiBean = new Gson().fromJson(addressApiJson,OrderConfirm.AddressApiBean.class);

        String offpay_hash = addressApiBean.getOffpay_hash();
        String offpay_hash_batch = addressApiBean.getOffpay_hash_batch();

        submitParams.put("offpay_hash",offpay_hash);
        submitParams.put("offpay_hash_batch",offpay_hash_batch);

        OrderConfirm.AddressInfoBean addressInfoBean = bean.result.getAddress_info();
        // Default address id; a picked address replaces it further down.
        if (addressInfoBean != null){
            submitParams.put("address_id",addressInfoBean.getAddress_id());
        }

        Object predeposit = bean.result.getAvailable_predeposit();
        Object rcBalance = bean.result.getAvailable_rc_balance();
        // Each balance checkbox is shown only when its field was parsed as a String; any other
        // type hides it.
        if (predeposit instanceof String) {
            rbPrePay.setVisibility(View.VISIBLE);
        }else {
            rbPrePay.setVisibility(View.GONE);
        }

        if (rcBalance instanceof String) {
            rbRechargeCard.setVisibility(View.VISIBLE);
        }else {
            rbRechargeCard.setVisibility(View.GONE);
        }

        memberPayPwdSet = bean.result.isMember_paypwd(); //是否设置支付密码

        memberAuthState = bean.result.getMember_auth_state(); //是否实名认证

        OrderConfirm.AddressInfoBean defaultAddr = bean.result.getAddress_info();
        // Area and street detail are joined with no separator.
        if (defaultAddr != null) {
            tvConsigneeName.setText(defaultAddr.getAddress_realname());
            tvConsigneePhone.setText(defaultAddr.getAddress_mob_phone());
            tvConsigneeAddr.setText(defaultAddr.getArea_info()+defaultAddr.getAddress_detail());
        }
        // An address picked in AddressListActivity replaces the default one.
        if (!TextUtils.isEmpty(addressId)) {
            // onActivityResult runs before onResume starts the reload, so the picked values are
            // already set when this result arrives.
            submitParams.put("address_id", addressId);
            tvConsigneeName.setText(pickedAddressName);
            tvConsigneePhone.setText(pickedAddressPhone);
            tvConsigneeAddr.setText(pickedAddressDesc);
        }

        // The default invoice is applied only on the first load with an address, so a choice
        // returned via REQUEST_INVOICE survives the reload that onResume triggers.
        if (storeCartList == null) {
            //发票
            OrderConfirm.InvInfoBean invInfo = bean.result.getInv_info();
            // An invoice with empty content leaves both the shown text and invoiceId as they were.
            if (invInfo != null && !TextUtils.isEmpty(invInfo.getContent())) {
                tvInvoiceInfo.setText(invInfo.getContent());
                invoiceId = invInfo.getInvoice_id();
            }
        }

        // Sent on every load; the row shows only for a positive value, e.g. 8 shows "¥ 8", 0 hides
        // it.
        int thirdPartFreightPrice = bean.result.getThird_freight();

        submitParams.put("third_freight",thirdPartFreightPrice+"");

        if (thirdPartFreightPrice > 0){
            tvThirdPartFreightPrice.setText("¥ "+thirdPartFreightPrice);
            layoutThirdPartFreightPrice.setVisibility(View.VISIBLE);
        }else {
            layoutThirdPartFreightPrice.setVisibility(View.GONE);
        }

        // Freight and totals are keyed by the same store keys as store_cart_list; a missing key
        // leaves the item's parsed value.
        Map<String,String> storeFreightMap = addressApiBean.getContent(); //运费信息
        Map<String,String> storeTotalMap = bean.result.getStore_final_total_list(); //店铺总金额

        Map<String, OrderConfirm.StoreCartBean> data = bean.result.getStore_cart_list();
        List<OrderConfirm.StoreCartBean> combineList = new ArrayList<>();

        // A null or empty store list leaves combineList empty, and storeCartList then becomes a
        // non-null empty list, so later loads skip the first-load seeding.
        if (data != null && data.size() > 0) {
            // The voucher string is rebuilt only on the first load with an address, so later
            // reloads keep coupons picked via REQUEST_COUPON.
            if (storeCartList == null) {
                voucherBuilder.setLength(0);
            }
            //取运费、店铺总金额信息插入到cartList
            Iterator<String> iterator = data.keySet().iterator();
            // Voucher segments and combineList are both appended in this one loop, which keeps
            // segment i aligned with adapter row i.
            while (iterator.hasNext()) {
                String key = iterator.next();
                OrderConfirm.StoreCartBean item = data.get(key);
                // Each load seeds the store with an empty message unless text is already recorded
                // for it.
                storeMessages.putIfAbsent(item.getStore_id(),item.getStore_id()+"|,");
                if (storeFreightMap.containsKey(key)) {
                    item.setStore_freight_price(storeFreightMap.get(key));
                }
                if (storeTotalMap.containsKey(key)) {
                    item.setStore_total_price(storeTotalMap.get(key));
                }

                if (storeCartList == null) {
                    Object voucherInfoObj = item.getStore_voucher_info();
                    // A Map holds the server's default voucher for the store; anything else gets a
                    // "0|storeId|0," segment. Example: store 3 with template 12 at price 5 and
                    // store 9 without give "12|3|5,0|9|0,".
                    if (voucherInfoObj instanceof Map) {
                        Gson gson = GsonManager.getDefaultGson();
                        Map<String, String> map = gson.fromJson(new Gson().toJson(voucherInfoObj), new TypeToken<Map<String, String>>() {
                        }.getType());
                        voucherBuilder
                                .append(map.get("vouchertemplate_id") + "|" + map.get("voucher_store_id") + "|" + map.get("voucher_price"))
                                .append(",");
                    }else {
                        voucherBuilder.append("0|"+item.getStore_id()+"|0,");
                    }
                    // Rewritten on every pass, so after the loop it holds all stores minus the
                    // trailing comma, e.g. "12|3|5,0|9|0".
                    submitParams.put("voucher", voucherBuilder.toString().substring(0
                            ,voucherBuilder.toString().length() - 1));
                }
                combineList.add(item);
            }
        }
        // From here on storeCartList is non-null, which turns off the default invoice and voucher
        // seeding on later loads.
        storeCartList = combineList;
        adapter.setNewData(combineList);
        isFirstLoad = false;
    }

    @Override
    public void showConfirmError(String errorMsg) {
        ToastUtil.showCenterToast(errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch reads from data, which must be non-null when RESULT_OK is returned.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_INVOICE) {
                String invoiceInfo = data.getStringExtra(INVOICE_DESC_EXTRA);
                if (!TextUtils.isEmpty(invoiceInfo)) {
                    tvInvoiceInfo.setText(invoiceInfo);
                }
               // Overwritten even when the description is empty, and may become null.
               invoiceId = data.getStringExtra(INVOICE_ID_EXTRA);
            }

            if (requestCode == REQUEST_ADDRESS) {
                // Only stored here; the reload started by onResume applies them in
                // showOrderConfirm.
                addressId = data.getStringExtra(ADDRESS_ID_EXTRA);
                pickedAddressDesc = data.getStringExtra(ADDRESS_DESC_EXTRA);
                pickedAddressName = data.getStringExtra("address_realname");
                pickedAddressPhone = data.getStringExtra("address_mob_phone");
            }

            if (requestCode == REQUEST_COUPON) {
                String couponId = data.getStringExtra(COUPON_ID_EXTRA);
                String couponPrice = data.getStringExtra(COUPON_PRICE_EXTRA);
                String storeId = data.getStringExtra(COUPON_STORE_ID_KEY);
                adapter.setCouponPrice(couponPrice);
                adapter.notifyDataSetChanged();
                // Example: builder "12|3|5,0|9|0,", selectedPosition 1, coupon 44 at price 10 for
                // store 9: "0|9|0" becomes "44|9|10", giving "12|3|5,44|9|10," and voucher
                // "12|3|5,44|9|10". replace swaps every occurrence of that segment's text.
                String[] voucherArr = voucherBuilder.toString().split(",");
                String newVoucher = couponId + "|" + storeId + "|" + couponPrice;
                String vouchersNew = voucherBuilder.toString().replace(voucherArr[selectedPosition],newVoucher);
                // The builder keeps the pick, so a pick for another store keeps this one.
                voucherBuilder.setLength(0);
                voucherBuilder.append(vouchersNew);
                if (vouchersNew.endsWith(",")) {
                    submitParams.put("voucher", vouchersNew.substring(0,vouchersNew.length() - 1));
                }else {
                    submitParams.put("voucher", vouchersNew);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Reloads on every resume, including after each picker returns; the first-load guards in
        // showOrderConfirm keep the picks made since.
        presenter.loadOrderConfirm(cartId,ifCart);
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void showPaymentError(String errorMsg) {}

    @OnClick({R.id.iv_back, R.id.tv_order_submit,R.id.layout_choose_address,R.id.layout_choose_invoice
    ,R.id.rb_pre_pay,R.id.rb_recharge_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order_submit:
                //提交订单
                if (!SpUtil.getBoolean("isLogin")){
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }

                // With either balance flag at "1" the order is not sent here: without a pay
                // password the prompt can open AuthenticationActivity in pay-password mode,
                // otherwise the password dialog collects one. With neither flag set the order goes
                // out with an empty password.
                if ("1".equals(predepositPay) || "1".equals(rechargeCardPay)) {
                    if (!memberPayPwdSet) {
                        CommonDialog commonDialog = new CommonDialog(this,"提示","请先设置密码");
                        commonDialog.setOnDialogListener(new CommonDialog.OnDialogListener() {
                            @Override
                            public void cancel() {
                                if (commonDialog != null) {
                                    commonDialog.dismiss();
                                }
                            }

                            @Override
                            public void confirm() {
                                Intent intent = new Intent(OrderConfirmActivity.this, AuthenticationActivity.class);
                                intent.putExtra("update_type",AuthenticationActivity.TYPE_PAY_PASSWORD); //7-支付密码
                                startActivity(intent);
                                if (commonDialog != null) {
                                    commonDialog.dismiss();
                                }
                            }
                        });
                        commonDialog.show();
                    }else {
                        showPayPasswordDialog();
                    }
                }else {
                    submitOrder("");
                }
                break;
            case R.id.layout_choose_address:
                //选择地址
                startActivityForResult(new Intent(this, AddressListActivity.class).putExtra("channel", "order"), REQUEST_ADDRESS);
                break;
            case R.id.layout_choose_invoice:
                Intent intent = new Intent(this, InvoiceManageActivity.class);
                intent.putExtra("channel","order");
                startActivityForResult(intent, REQUEST_INVOICE);
                break;
            case R.id.rb_pre_pay:
                //预存款支付
                 if (rbPrePay.isChecked()) {
                     predepositPay = "1";
                     rechargeCardPay = "0";
                     rbRechargeCard.setChecked(false);
                 }else {
                     predepositPay = "0";
                     rechargeCardPay = "0";
                 }
                break;
            case R.id.rb_recharge_card:
                //充值卡支付，选中充值卡，预存款失效
                if (rbRechargeCard.isChecked()) {
                    rechargeCardPay = "1";
                    predepositPay = "0";
                    rbPrePay.setChecked(false);
                }else {
                    rechargeCardPay = "0";
                    predepositPay = "0";
                }
                break;
            default:
                break;
        }
    }
}
