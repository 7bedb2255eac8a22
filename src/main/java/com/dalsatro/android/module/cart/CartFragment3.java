/*
 * Shows the cart of a user with a stored token as an expandable list of stores, each with its
 * goods, and sends every change through the presenter. onResume and loadData request the cart.
 * onCartListSuccess turns each store's goods JSON into a list, gives the stores to the adapter,
 * and wires the adapter's add, reduce, delete, settle and voucher callbacks. Those callbacks call
 * presenter methods. After a quantity change or a delete succeeds, onUpdateNumSuccess or
 * onDeleteSuccess reloads the cart, so the list is redrawn from a fresh response rather than
 * patched. The voucher popup and the confirm dialogs are rebuilt on each use and report back
 * through the presenter.
 */
package com.dalsatro.android.module.cart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.CartListAdapter3;
import com.dalsatro.android.adapter.VoucherCartListAdapter;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.CartDataBean;
import com.dalsatro.android.bean.CartGoodsBean;
import com.dalsatro.android.bean.CartListData3;
import com.dalsatro.android.bean.CartStoreAndGoodsBean;
import com.dalsatro.android.bean.CartVoucherBean;
import com.dalsatro.android.bean.VoucherBean;
import com.dalsatro.android.module.main.MainActivity;
import com.dalsatro.android.module.order.confirm.OrderConfirmActivity;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.widget.CommonDialog;

import com.dalsatro.android.base.BaseMvpFragment;
import app.shared.core.module.cart.CartPresenter;
import app.shared.core.module.cart.CartView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CartFragment3 extends BaseMvpFragment<CartPresenter> implements CartView {
    @BindView(R.id.tv_titlebar_center)
    public TextView tvTitlebarCenter;
    @BindView(R.id.tv_titlebar_right)
    public TextView tvTitlebarRight;
    @BindView(R.id.elv_shopping_car)
    public ExpandableListView elvShoppingCar;
    @BindView(R.id.iv_select_all)
    public ImageView ivSelectAll;
    @BindView(R.id.ll_select_all)
    public LinearLayout llSelectAll;
    @BindView(R.id.btn_order)
    public Button btnOrder;
    @BindView(R.id.btn_delete)
    public Button btnDelete;
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.rl_total_price)
    public RelativeLayout rlTotalPrice;
    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.iv_no_contant)
    public ImageView ivNoContant;
    @BindView(R.id.rl_no_contant)
    public RelativeLayout rlNoContant;
    @BindView(R.id.text_go)
    public TextView text_go;
    @BindView(R.id.rela_invild)
    public RelativeLayout rela_invild;
    /**
     * Created once in initView and given the select-all, order, delete and total views along with
     * the context; later cart responses only replace its data and listeners.
     */
    public CartListAdapter3 cartListAdapter;
    /**
     * Stores from the latest cart response, in the response map's iteration order; each response
     * replaces the list rather than merging into it.
     */
    public List<CartStoreAndGoodsBean> cartStores;
    /**
     * These three popup fields are rebuilt on every showVoucherPopup call, so the close button,
     * item clicks and dismiss listener always refer to the most recently built popup.
     */
    public VoucherCartListAdapter voucherAdapter;
    public View voucherPopupView;
    public PopupWindow voucherPopup;
    public List<VoucherBean.VoucherListBean> vouchers=new ArrayList<>();

    public static CartFragment3 newInstance() {
        // The arguments Bundle is empty but set, so getArguments() returns non-null for this
        // fragment.
        CartFragment3 fragment = new CartFragment3();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so the analytics
        // start and end calls pair up.
        MobclickAgent.onPageEnd("CartFragment");
    }

    /**
     * Runs each time the fragment becomes visible. With a non-empty stored token it reloads the
     * cart. Otherwise it switches the host to the home tab, which requires the host activity to be
     * a MainActivity or the cast throws.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CartFragment");
        if (!TextUtils.isEmpty(SpUtil.getString("token"))) {
            presenter.getCartList();
            return;
        }
        ((MainActivity) getActivity()).switchTab(MainActivity.TAB_HOME);

    }

    /**
     * Called after a quantity update succeeds; the whole cart is fetched again, so the changed row
     * and the totals come from the new response.
     */
    @Override
    public void onUpdateNumSuccess() {
        loadData();
    }

    @Override
    public CartPresenter createPresenter() {
        return new CartPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart3;
    }

    /**
     * Returning true from the group click listener consumes the tap, so a store header can never
     * collapse its goods; together with the expandGroup loop in updateCartView, every store stays
     * open.
     */
    @Override
    public void initView() {
        BarUtils.setStatusBarLightMode(getActivity(), true);
        cartListAdapter = new CartListAdapter3(getActivity(), llSelectAll, ivSelectAll, btnOrder, btnDelete, rlTotalPrice, tvTotalPrice);
        elvShoppingCar.setAdapter(cartListAdapter);
        elvShoppingCar.setGroupIndicator(null);
        elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                return true;
            }
        });
    }


    @Override
    public void loadData() {
        presenter.getCartList();
    }

    @Override
    public void onReceiveVoucherSuccess() {//领取成功
        // Only a toast is shown; the cart is not reloaded after a voucher is received.
        ToastUtil.showCenterToast("领取成功");


    }

    @Override
    public void onRequestFailed(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    /**
     * Handles a cart response. A cart_count of 0 shows the empty view directly. Otherwise
     * cart_normal is parsed store by store, and updateCartView decides between list and empty
     * view, also falling back to the empty view when no store survives parsing. The adapter
     * listeners below are set on every response, whichever branch ran, and each call replaces the
     * previous listener.
     */
    @Override
    public void onCartListSuccess(BaseBean<CartListData3> data) {
        if (data.result.getCart_count() == 0) {
            tvTitlebarRight.setVisibility(View.GONE);
            rlNoContant.setVisibility(View.VISIBLE);
            elvShoppingCar.setVisibility(View.GONE);
            rela_invild.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        } else {
            // Only the map values are used; the string keys are ignored.
            Map<String, CartStoreAndGoodsBean> cartMaps = data.result.getCart_normal();
            // Rebuilt on each response. When cart_normal is null, it stays empty, which makes
            // updateCartView show the empty view.
            cartStores = new ArrayList<>();
            //数据解析，多个商品属于一个商店
            if (cartMaps != null) {
                Iterator<Map.Entry<String, CartStoreAndGoodsBean>> iterator = cartMaps.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, CartStoreAndGoodsBean> entry = iterator.next();
                    CartStoreAndGoodsBean entity = entry.getValue();
                    // The goods field arrives either as a JSON array or as a single object, so its
                    // shape is checked before Gson maps it into goods_list.
                    JsonElement goodsJson = entity.getGoods();
                    Log.i("setClassifyData3", "setClassifyData3: " + goodsJson);
                    // A store whose goods are JSON null is skipped and never reaches the adapter.
                    if (goodsJson.isJsonNull()) {
                        continue;
                    }
                    if (goodsJson.isJsonArray()) {
                        List<CartGoodsBean> goodsList = new Gson().fromJson(goodsJson, new TypeToken<
                                List<CartGoodsBean>>() {
                        }.getType());
                        entity.setGoods_list(goodsList);
                    } else {
                        // A single goods object is wrapped in a one-element list, so the adapter
                        // sees a list whichever shape arrived.
                        CartGoodsBean goodsBean = new Gson().fromJson(goodsJson, CartGoodsBean.class);
                        List<CartGoodsBean> list = new ArrayList<>();
                        list.add(goodsBean);
                        Log.i("onSuccess", "onSuccess: " + list);
                        entity.setGoods_list(list);
                    }
                    cartStores.add(entity);
                }
                cartListAdapter.setData(cartStores);
            }
            // Called even when cartMaps was null, with an empty cartStores, which leads to the
            // empty view.
            updateCartView(cartStores);
        }

        //设置商品数量点击监听
        cartListAdapter.setOnAddNumListener(new CartListAdapter3.OnAddNumListener() {
            @Override
            public void onAddNum(CartGoodsBean goods) {
                // The new absolute quantity is sent, not a delta; for example, goods_num 3 sends
                // 4. The row keeps showing 3 until onUpdateNumSuccess reloads the cart.
                int cartId = goods.getCart_id();
                int count = goods.getGoods_num() + 1;
                presenter.updateGoodsNum(cartId, count);
            }


        });
        cartListAdapter.setOnReduceNumListener(new CartListAdapter3.OnReduceNumListener() {
            @Override
            public void onReduceNum(CartGoodsBean goods) {
                int cartId = goods.getCart_id();
                // This button never takes a quantity below 1. At 2 it sends 1; at 1 nothing is
                // sent, and removal goes through the delete listener instead.
                int count = goods.getGoods_num();
                if (count > 1) {
                    count = count - 1;
                    presenter.updateGoodsNum(cartId, count);
                }
            }
        });
        cartListAdapter.setOnDeleteListener(new CartListAdapter3.OnDeleteListener() {
            @Override
            public void onDelete(String cartId) {
                // Deletion needs confirmation first; the request is sent only from the dialog's
                // confirm button.
                showDeleteDialog(cartId);
            }
        });
        cartListAdapter.setOnSettleListener(new CartListAdapter3.OnSettleListener() {
            @Override
            public void onSettle(String cartId) {
                // The same cartId string goes to confirmCartOrder and, as the extra "cart_id", to
                // OrderConfirmActivity along with ifCart = 1. The activity starts at once, without
                // waiting for the presenter's result.
                presenter.confirmCartOrder(cartId, "1");
                Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
                intent.putExtra("cart_id", cartId);
                intent.putExtra("ifCart", 1);
                startActivity(intent);
            }
        });
        cartListAdapter.setOnVoucherListener(new CartListAdapter3.OnVoucherListener() {
            @Override
            public void onShowVouchers( List<CartVoucherBean> cart_vouchers) {
                // A null voucher list is treated as "no goods ticked", and the toast asks the user
                // to tick goods first; an empty but non-null list still opens a popup with no
                // rows.
                if (cart_vouchers != null) {
                    //打开popmenu
                    showVoucherPopup(cart_vouchers);
                }else {
                    Toast.makeText(getActivity(),"请先勾选您要购买的商品",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onCartDataSuccess(BaseBean<CartDataBean> data) {

    }

    @Override
    public void initEvent() {

    }

    /**
     * 购物车视图
     *
     * @param carts
     */
    private void updateCartView(List<CartStoreAndGoodsBean> carts) {
        // A non-empty list always puts the screen back into normal (non-edit) mode: the title text
        // is reset to the edit label, order and total are shown, and delete is hidden, so any edit
        // mode in progress ends after each reload.
        if (carts != null && carts.size() > 0) {
            cartListAdapter.setData(carts);
            // Expansion runs after setData so that getGroupCount reflects the new stores.
            for (int i = 0; i < cartListAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);
            }
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
            tvTitlebarRight.setVisibility(View.VISIBLE);
            tvTitlebarRight.setText("编辑");
            rlNoContant.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            rlTotalPrice.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        } else {
            // Unlike the cart_count 0 branch in onCartListSuccess, this branch leaves
            // rela_invild's visibility as it was.
            tvTitlebarRight.setVisibility(View.GONE);
            rlNoContant.setVisibility(View.VISIBLE);
            elvShoppingCar.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog closes as soon as the delete request is sent. The outcome arrives later, in
     * onDeleteSuccess (reload) or onDeleteFailed (toast).
     */
    private void showDeleteDialog(final String cartId) {
        final CommonDialog confirmDialog = new CommonDialog(getActivity(), "提示", "你确定要删除该商品吗?");
        confirmDialog.setOnDialogListener(new CommonDialog.OnDialogListener() {
            @Override
            public void cancel() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }

            @Override
            public void confirm() {
                presenter.deleteCartGoods(cartId);
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }
        });
        confirmDialog.show();
    }

    /**
     * Follows the same confirm-then-request pattern as showDeleteDialog, but calls
     * clearInvalidGoods; cancel sends nothing.
     */
    private void showClearInvalidDialog() {
        final CommonDialog confirmDialog = new CommonDialog(getActivity(), "提示", "你确定要清空失效商品吗?");
        confirmDialog.setOnDialogListener(new CommonDialog.OnDialogListener() {
            @Override
            public void cancel() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }

            @Override
            public void confirm() {
                presenter.clearInvalidGoods();
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }
        });
        confirmDialog.show();
    }

    /**
     * A successful delete refetches the cart, so the removed row disappears only once the new
     * response arrives.
     */
    @Override
    public void onDeleteSuccess() {
        loadData();
    }

    @Override
    public void onReceiveVoucherFailed(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void onDeleteFailed(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    /**
     * The title-bar text is the only record of edit mode: comparing it with the edit label decides
     * which way to switch. Entering edit mode hides the total and the order button and shows
     * delete; leaving it restores them.
     */
    @OnClick({R.id.tv_titlebar_right, R.id.text_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_titlebar_right://编辑
                if (tvTitlebarRight.getText().toString().trim().equals("编辑")) {
                    tvTitlebarRight.setText("完成");
                    rlTotalPrice.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    tvTitlebarRight.setText("编辑");
                    rlTotalPrice.setVisibility(View.VISIBLE);
                    btnOrder.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);
                }
                break;
            case R.id.text_go:
                // Starts MainActivity with a plain Intent and no extra flags or tab choice.
                startActivity(new Intent(getActivity(), MainActivity.class));
                break;
        }
    }
    /**
     * Builds a new bottom popup that lists the given cart vouchers. Tapping a row asks the
     * presenter to receive that voucher template and closes the popup; its dismiss listener then
     * restores the window alpha.
     */
    private void showVoucherPopup(List<CartVoucherBean> list) {
        // 一个自定义的布局，作为显示的内容
        voucherPopupView = View.inflate(getActivity(), R.layout.cart_pop_window_voucher, null);
        RecyclerView rvVouchers = voucherPopupView.findViewById(R.id.share_recycler);
        rvVouchers.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with null data and is filled by addData once it is attached to the
        // RecyclerView.
        voucherAdapter = new VoucherCartListAdapter(R.layout.item_voucher_list_pop, null, getActivity());
        rvVouchers.setAdapter(voucherAdapter);
        voucherAdapter.addData(list);
        // 创建
        voucherPopup = new PopupWindow(voucherPopupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //屏幕背景变暗
        setWindowAlpha(0.5f);
        voucherPopupView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voucherPopup.dismiss();
            }
        });
        voucherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the list passed in, not the adapter's own data; the two
                // agree because the adapter was filled from this same list.
                String vid = list.get(position).getVouchertemplate_id();
                presenter.receiveVoucher(vid);
                voucherPopup.dismiss();

            }
        });
        // 动画
        voucherPopup.setAnimationStyle(R.style.popwindow_anim_style);
        // 设置可以获取焦点
        voucherPopup.setFocusable(true);
        // 更新popupwindow的状态
        if (voucherPopup.isShowing()) {
            voucherPopup.dismiss();
        } else {
            // 从底部显示
            voucherPopup.showAtLocation(voucherPopupView, Gravity.BOTTOM, 0, 0);
        }
        // 设置透明背景
        voucherPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // 设置点击popupwindow外屏幕其它地方消失
        voucherPopup.setOutsideTouchable(true);
        //设置屏幕透明度恢复
        voucherPopup.setOnDismissListener(() -> {
            // Every close path (close icon, item tap, outside touch) ends here and undoes the 0.5
            // dimming set before the popup was shown.
            setWindowAlpha(1.0f);
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void setWindowAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window (0.5 while the voucher popup is open, 1.0
        // afterwards). FLAG_DIM_BEHIND is added on each call and is not cleared here.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams
                .FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

}
