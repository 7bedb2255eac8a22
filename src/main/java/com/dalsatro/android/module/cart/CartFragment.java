/*
 * Shows the shopping cart screen as an MVP view: CartPresenter fetches cart data and calls back
 * into the CartView methods here, which switch between the empty state and the cart lists and fill
 * two RecyclerViews, one for the promotion group and one for goods outside any promotion.
 * Callbacks that report a changed cart (onCartChanged, onCartUpdated) lead into loadData, which
 * asks the presenter for fresh data, so each change ends in a full redraw. onResume either loads
 * the cart or, with no stored token, moves the host MainActivity to its home tab. Confirmation
 * dialogs and a voucher popup turn user choices into presenter calls for deleting goods, clearing
 * invalid goods and claiming vouchers.
 */
package com.dalsatro.android.module.cart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.CartDataAdapter;
import com.dalsatro.android.adapter.VoucherCartListAdapter;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.CartDataBean;
import com.dalsatro.android.bean.CartGoodsBean;
import com.dalsatro.android.bean.CartListData3;
import com.dalsatro.android.bean.CartVoucherBean;
import com.dalsatro.android.module.detail.ProductDetailActivity;
import com.dalsatro.android.module.main.MainActivity;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.widget.CommonDialog;

import com.dalsatro.android.base.BaseMvpFragment;
import app.mall.core.module.cart.CartPresenter;
import app.mall.core.module.cart.CartView;

import java.util.List;

/**
 * 购物车界面
 */
public class CartFragment extends BaseMvpFragment<CartPresenter> implements CartView {
    @BindView(R.id.linear_cart)
    public LinearLayout linear_cart;
    @BindView(R.id.recycler_manjian)
    public RecyclerView recycler_manjian;
    @BindView(R.id.recycler_no_active)
    public RecyclerView recycler_no_active;
    @BindView(R.id.text_mj)
    public TextView text_mj;
    @BindView(R.id.linear_no_active)
    public LinearLayout linear_no_active;
    @BindView(R.id.text_no_active)
    public TextView text_no_active;
    @BindView(R.id.linear_coudan)
    public LinearLayout linear_coudan;
    @BindView(R.id.linear_manjian)
    public LinearLayout linear_manjian;
    @BindView(R.id.text_go)
    public TextView text_go;
    public static final String TAG = "CartFragment";
    @BindView(R.id.tv_titlebar_right)
    public TextView tvTitlebarRight;
    @BindView(R.id.iv_no_contant)
    public ImageView ivNoContant;
    @BindView(R.id.rl_no_contant)
    public RelativeLayout rlNoContant;

    /**
     * Attaches an empty Bundle, so the fragment has an arguments object even though no values are
     * passed in.
     */
    public static CartFragment newInstance() {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reassigned in onCartDataSuccess for each non-empty group, so after a refresh it holds the
     * adapter of the last group built, which is the no-promotion list when both groups have goods.
     */
    public CartDataAdapter cartDataAdapter;

    /**
     * These three fields are replaced on every showVoucherPopup call; the click listeners read
     * popupWindow from the field, so they act on the most recently created window.
     */
    public PopupWindow popupWindow;
    public VoucherCartListAdapter voucherAdapter;
    public View popupView;


    /**
     * 是否为编辑状态
     */
    public boolean isEditMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void setStatusBar() {
        BarUtils.setStatusBarLightMode(getActivity(), true);
    }

    @Override
    public CartPresenter createPresenter() {
        return new CartPresenter(this);
    }


    /**
     * 设置窗口透明度
     */
    private void setWindowAlpha(float alpha) {
        // Dims the whole activity window by changing its alpha; FLAG_DIM_BEHIND is added on every
        // call, and full brightness comes back only when this is called again with 1f from the
        // popup's dismiss listener.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 删除商品确认框
     */
    private void showDeleteDialog(String cartId) {
        // The cartId is captured by the listener; only confirm sends the delete request, and its
        // result reaches this fragment through the CartView callbacks, not through the dialog.
        CommonDialog commonDialog = new CommonDialog(getActivity(), "提示", "你确定要删除该商品吗?");
        commonDialog.setOnDialogListener(new CommonDialog.OnDialogListener() {
            @Override
            public void cancel() {
                if (commonDialog != null)
                    commonDialog.dismiss();
            }

            @Override
            public void confirm() {
                presenter.deleteGoods(cartId);
                if (commonDialog != null)
                    commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    /**
     * 清空失效商品确认框
     */
    private void showClearInvalidDialog() {
        // Same pattern as the delete dialog, but confirm clears every invalid item through a
        // single presenter call with no id.
        CommonDialog commonDialog = new CommonDialog(getActivity(), "提示", "你确定要清空失效商品吗?");
        commonDialog.setOnDialogListener(new CommonDialog.OnDialogListener() {
            @Override
            public void cancel() {
                if (commonDialog != null)
                    commonDialog.dismiss();
            }

            @Override
            public void confirm() {
                presenter.clearInvalidGoods();
                if (commonDialog != null)
                    commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    /**
     * 展示优惠券弹出窗
     */
    private void showVoucherPopup(List<CartVoucherBean> vouchers) {
        // Builds a fresh view, adapter and window on each call instead of reusing earlier ones;
        // the adapter starts with null data and then receives the given vouchers.
        popupView = View.inflate(getActivity(), R.layout.cart_pop_window_voucher, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.share_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        voucherAdapter = new VoucherCartListAdapter(R.layout.item_voucher_list_pop, null, getActivity());
        recyclerView.setAdapter(voucherAdapter);
        voucherAdapter.addData(vouchers);

        // Full width and only as tall as its content, so together with the bottom gravity below it
        // reads as a bottom sheet.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow背景变暗的程度值
        setWindowAlpha(0.5f);

        //关闭弹出框
        ImageView imageView = popupView.findViewById(R.id.iv_close);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        voucherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same vouchers list that was added to the adapter, so the
                // clicked row maps to its template id; the popup closes right after the claim
                // request is sent, before any result arrives.
                presenter.receiveVoucher(vouchers.get(position).getVouchertemplate_id());
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popupWindow.setFocusable(true);

        // The window was created a few lines above, so isShowing is false here and this always
        // takes the show branch.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        }

        // The transparent background, outside touch and dismiss listener are set after showing;
        // the listener restores alpha 1 whether the popup closes by the close icon, an item click
        // or a touch outside.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            setWindowAlpha(1f);
        });
    }

    @Override
    public void onCartChanged() {
        // Any cart change is answered by reloading the whole cart rather than patching the lists.
        loadData();
    }

    @Override
    public void onCartListSuccess(BaseBean<CartListData3> data) {

    }

    @Override
    public void onCartDataSuccess(BaseBean<CartDataBean> data) {
        //判断购物车是否有数据
        if (data.result.getCartCount() == 0) {
            // An empty cart hides the edit button, the list container and the bottom bar rl and
            // shows the empty-state layout; the else branch reverses all four.
            tvTitlebarRight.setVisibility(View.GONE);
            rlNoContant.setVisibility(View.VISIBLE);
            linear_cart.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        } else {
            tvTitlebarRight.setVisibility(View.VISIBLE);
            rlNoContant.setVisibility(View.GONE);
            linear_cart.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);

            //判断购物车是否有满减活动商品
            if (data.result.getNewCartList().get(0).getGoods() == null ||
                    data.result.getNewCartList().get(0).getGoods().size() == 0) {
                // Index 0 is read as the promotion group and index 1 as the no-promotion group, so
                // a non-empty cart needs both entries; a group whose goods are null or empty is
                // hidden, e.g. a cart with only non-promotion goods shows just linear_no_active.
                linear_manjian.setVisibility(View.GONE);
            } else {
                linear_manjian.setVisibility(View.VISIBLE);
                // Only the promotion group gets a title, taken from the group's promotion name.
                text_mj.setText(data.result.getNewCartList().get(0).getManjianName());

                //创建购物车适配器
                cartDataAdapter = new CartDataAdapter(R.layout.cart_group, null);
                // A new adapter and layout manager are created on every refresh, so earlier list
                // state such as scroll position is not kept.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                recycler_manjian.setLayoutManager(layoutManager);

                // Data is loaded before setAdapter, so the list first draws with its goods already
                // in place.
                cartDataAdapter.setNewData(data.result.getNewCartList().get(0).getGoods());

                //设置数据
                recycler_manjian.setAdapter(cartDataAdapter);


                // Opens the product detail screen; the goods id is turned into a String by
                // concatenation, so it travels as a string extra under goods_id.
                cartDataAdapter.setGoodsClickListener(new CartDataAdapter.OnGoodsClickListener() {
                    @Override
                    public void onGoodsClick(int position, CartGoodsBean item) {
                        //启动详情页
                        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                        intent.putExtra("goods_id", "" + item.getGoods_id());
                        getContext().startActivity(intent);
                    }
                });
            }

            //判断购物车是否有未参加活动的商品
            if (data.result.getNewCartList().get(1).getGoods() == null ||
                    data.result.getNewCartList().get(1).getGoods().size() == 0) {
                linear_no_active.setVisibility(View.GONE);
            } else {
                // Mirrors the promotion branch for group 1 but sets no title text.
                linear_no_active.setVisibility(View.VISIBLE);

                //创建购物车适配器
                cartDataAdapter = new CartDataAdapter(R.layout.cart_group, null);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                recycler_no_active.setLayoutManager(layoutManager);

                //设置数据
                cartDataAdapter.setNewData(data.result.getNewCartList().get(1).getGoods());

                //设置数据
                recycler_no_active.setAdapter(cartDataAdapter);

                cartDataAdapter.setGoodsClickListener(new CartDataAdapter.OnGoodsClickListener() {
                    @Override
                    public void onGoodsClick(int position, CartGoodsBean item) {
                        //启动详情页
                        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                        intent.putExtra("goods_id", "" + item.getGoods_id());
                        getContext().startActivity(intent);
                    }
                });
            }
        }

    }


    @Override
    public void onDeleteError(String msg) {
        // Every error callback shows the presenter's message as a centered toast and changes no
        // view state.
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void onVoucherError(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void onReceiveVoucherSuccess() {
        // Only confirms the claim; the cart is not reloaded here.
        ToastUtil.showCenterToast("领取成功");
    }

    @Override
    public void onCartError(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void onCartUpdated() {
        // Shares the same reload path as onCartChanged.
        loadData();
    }

    @Override
    public void loadData() {
        // Single reload entry point; the result returns asynchronously through onCartDataSuccess
        // or an error callback.
        presenter.getCartData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG, so each visible period is recorded
        // as one page view.
        MobclickAgent.onPageStart(TAG);
        // A missing or empty token skips the load and casts the host to MainActivity, so this
        // fragment must be hosted there; otherwise the cart is fetched on every resume.
        if (!TextUtils.isEmpty(SpUtil.getString("token"))) {
            presenter.getCartData();
        } else {
            ((MainActivity) getActivity()).switchTab(MainActivity.TAB_HOME);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onCartListError() {

    }

    @OnClick({R.id.tv_titlebar_right, R.id.text_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_titlebar_right:
                // The button label itself holds the mode: "编辑" (edit) switches to delete mode,
                // hiding the total and order button and showing delete, while any other label
                // switches back.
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
            // Starts a new MainActivity instead of switching tabs on the current host as onResume
            // does.
            case R.id.text_go:
                //启动首页
                startActivity(new Intent(getActivity(), MainActivity.class));
                break;
        }
    }

    @BindView(R.id.rl_total_price)
    public RelativeLayout rlTotalPrice;
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.btn_order)
    public Button btnOrder;
    @BindView(R.id.btn_delete)
    public Button btnDelete;
    @BindView(R.id.iv_select_all)
    public ImageView ivSelectAll;
    @BindView(R.id.ll_select_all)
    public LinearLayout llSelectAll;
    /**
     * Bottom bar shown or hidden with the cart list according to the cart count in
     * onCartDataSuccess.
     */
    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.tv_titlebar_center)
    public TextView tvTitlebarCenter;
}
