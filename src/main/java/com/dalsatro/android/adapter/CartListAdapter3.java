/*
 * Shows the cart as an expandable list, with one group per store and one child per cart line, and
 * owns the selection state. Every click that changes selection goes first through setSelected,
 * which updates both the bean's select flag and the set of selected cart ids, and then through
 * notifyDataSetChanged, which recomputes the store flags, the select-all icon and the total.
 * setData swaps in a new list and carries the selection over by cart id. Quantity, delete, settle
 * and voucher actions only build their argument and hand it to listeners set by the screen; the
 * adapter sends no request itself.
 */
package com.dalsatro.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.CartGoodsBean;
import com.dalsatro.android.bean.CartStoreAndGoodsBean;
import com.dalsatro.android.bean.CartVoucherBean;
import com.dalsatro.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The cart tab's list: one group per store, one child per cart line. It keeps the selection (goods,
 * store, all) itself, across reloads by cart id, and updates the select-all icon and the total of
 * the selected goods. The order button settles the selected lines ("cartId|quantity,..."), the
 * delete button deletes them ("cartId,...").
 */
public class CartListAdapter3 extends BaseExpandableListAdapter {

    /**
     * Called with the tapped line; the adapter itself leaves goods_num unchanged.
     */
    public interface OnAddNumListener {
        void onAddNum(CartGoodsBean goods);
    }

    public interface OnReduceNumListener {
        void onReduceNum(CartGoodsBean goods);
    }

    /**
     * Receives the selected cart ids joined by commas, for example "12,15"; it is never called
     * with an empty string.
     */
    public interface OnDeleteListener {
        void onDelete(String cartId);
    }

    /**
     * Receives the selected lines as pairs of cart id and quantity, for example "12|2,15|1"; it is
     * never called when nothing is selected.
     */
    public interface OnSettleListener {
        void onSettle(String cartId);
    }

    public interface OnVoucherListener {
        /** The store's vouchers, or null when none of the store's goods is selected. */
        void onShowVouchers(List<CartVoucherBean> vouchers);
    }

    /**
     * Used to inflate the row layouts and as the Glide context for goods pictures.
     */
    private final Activity activity;
    /**
     * The select-all icon and the total label sit outside the list, so the adapter keeps them to
     * refresh on every notifyDataSetChanged.
     */
    private final ImageView ivSelectAll;
    private final TextView tvTotalPrice;
    /**
     * Never null, because setData replaces a null list with an empty one.
     */
    private List<CartStoreAndGoodsBean> data = new ArrayList<>();
    /**
     * Holds the cart ids the user has selected, kept apart from the beans so the selection
     * survives setData handing in fresh beans. setData drops ids that no longer appear.
     */
    private final Set<Integer> selectedCartIds = new HashSet<>();

    private OnAddNumListener onAddNumListener;
    private OnReduceNumListener onReduceNumListener;
    private OnDeleteListener onDeleteListener;
    private OnSettleListener onSettleListener;
    private OnVoucherListener onVoucherListener;

    public CartListAdapter3(Activity activity, LinearLayout llSelectAll, ImageView ivSelectAll, Button btnOrder,
                            Button btnDelete, RelativeLayout rlTotalPrice, TextView tvTotalPrice) {
        this.activity = activity;
        this.ivSelectAll = ivSelectAll;
        this.tvTotalPrice = tvTotalPrice;
        // Select-all toggles from the current state. If every store is fully selected it clears
        // all lines; otherwise it selects all of them, including lines already selected.
        llSelectAll.setOnClickListener(v -> {
            boolean select = !isAllSelected();
            for (CartStoreAndGoodsBean store : data) {
                for (CartGoodsBean goods : goodsOf(store)) {
                    setSelected(goods, select);
                }
            }
            notifyDataSetChanged();
        });
        btnOrder.setOnClickListener(v -> {
            StringBuilder cartIds = new StringBuilder();
            for (CartGoodsBean goods : selectedGoods()) {
                // Two selected lines, cart 12 with 2 pieces and cart 15 with 1, give "12|2,15|1";
                // a comma goes only before the second and later entries.
                cartIds.append(cartIds.length() == 0 ? "" : ",").append(goods.getCart_id()).append("|").append(goods.getGoods_num());
            }
            // An empty string means no line is selected, so a hint toast is shown instead of
            // calling the listener.
            if (cartIds.length() == 0) {
                ToastUtil.showCenterToast("请选择要结算的商品");
            } else if (onSettleListener != null) {
                onSettleListener.onSettle(cartIds.toString());
            }
        });
        btnDelete.setOnClickListener(v -> {
            // Joins the same way as the order button but without quantities, so carts 12 and 15
            // give "12,15".
            StringBuilder cartIds = new StringBuilder();
            for (CartGoodsBean goods : selectedGoods()) {
                cartIds.append(cartIds.length() == 0 ? "" : ",").append(goods.getCart_id());
            }
            if (cartIds.length() == 0) {
                ToastUtil.showCenterToast("请选择要删除的商品");
            } else if (onDeleteListener != null) {
                onDeleteListener.onDelete(cartIds.toString());
            }
        });
    }

    /**
     * Call this with each fresh cart reply. The selection is restored from selectedCartIds, not
     * from the beans' own select flag.
     */
    public void setData(List<CartStoreAndGoodsBean> list) {
        data = list == null ? new ArrayList<>() : list;
        Set<Integer> present = new HashSet<>();
        for (CartStoreAndGoodsBean store : data) {
            for (CartGoodsBean goods : goodsOf(store)) {
                present.add(goods.getCart_id());
                // Overwrites whatever select flag the incoming bean carries, so only ids selected
                // earlier in this adapter start out selected.
                goods.setSelect(selectedCartIds.contains(goods.getCart_id()));
            }
        }
        selectedCartIds.retainAll(present);
        notifyDataSetChanged();
    }

    /**
     * Overridden so that every change to data or selection also refreshes the store flags, the
     * select-all icon and the total.
     */
    @Override
    public void notifyDataSetChanged() {
        for (CartStoreAndGoodsBean store : data) {
            // The store flags are recomputed before super is called, so the redrawn group rows
            // read the current value in getGroupView.
            store.setSelect_shop(isStoreSelected(store));
        }
        super.notifyDataSetChanged();
        ivSelectAll.setImageResource(isAllSelected() ? R.drawable.btn_shop_select : R.drawable.btn_shop_noselect);
        double total = 0;
        for (CartGoodsBean goods : selectedGoods()) {
            // A price string that fails to parse counts as 0 and adds nothing.
            total += price(goods.getGoods_price()) * goods.getGoods_num();
        }
        // Locale.ROOT keeps a dot as the decimal separator whatever the device locale; for
        // example, 12.50 times 2 plus 3 times 1 shows as ¥28.00.
        tvTotalPrice.setText(String.format(Locale.ROOT, "¥%.2f", total));
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return goodsOf(data.get(groupPosition)).size();
    }

    @Override
    public CartStoreAndGoodsBean getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public CartGoodsBean getChild(int groupPosition, int childPosition) {
        return goodsOf(data.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds is false, so the list cannot track rows across
        // setData.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so everything below, including the click
        // listeners, must be set again on every bind.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_cart_store3, parent, false);
        CartStoreAndGoodsBean store = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.tv_store_name)).setText(store.getStore_name());
        ImageView ivSelect = view.findViewById(R.id.iv_store_select);
        ivSelect.setImageResource(store.isSelect_shop() ? R.drawable.btn_shop_select : R.drawable.btn_shop_noselect);
        // The listener captures the store of this bind. A tap toggles the whole store: if all its
        // lines are selected they become unselected, and otherwise they all become selected.
        ivSelect.setOnClickListener(v -> {
            boolean select = !isStoreSelected(store);
            for (CartGoodsBean goods : goodsOf(store)) {
                setSelected(goods, select);
            }
            notifyDataSetChanged();
        });
        TextView tvVoucher = view.findViewById(R.id.tv_store_voucher);
        // The voucher label shows only for stores with at least one voucher.
        boolean hasVouchers = store.getVoucher_list() != null && !store.getVoucher_list().isEmpty();
        tvVoucher.setVisibility(hasVouchers ? View.VISIBLE : View.GONE);
        tvVoucher.setOnClickListener(v -> {
            if (onVoucherListener == null) {
                return;
            }
            // Vouchers are offered only when the store has at least one selected line; otherwise
            // the listener gets null.
            boolean anySelected = false;
            for (CartGoodsBean goods : goodsOf(store)) {
                anySelected |= goods.isSelect();
            }
            onVoucherListener.onShowVouchers(anySelected ? store.getVoucher_list() : null);
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_cart_goods3, parent, false);
        // The price label shows the raw price string while the total parses it, so an unparsable
        // price still shows as text but adds 0.
        CartGoodsBean goods = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(goods.getGoods_name());
        ((TextView) view.findViewById(R.id.tv_goods_price)).setText("¥" + goods.getGoods_price());
        ((TextView) view.findViewById(R.id.tv_goods_num)).setText(String.valueOf(goods.getGoods_num()));
        Glide.with(activity).load(goods.getGoods_image_url()).into((ImageView) view.findViewById(R.id.iv_goods_pic));
        ImageView ivSelect = view.findViewById(R.id.iv_goods_select);
        ivSelect.setImageResource(goods.isSelect() ? R.drawable.btn_shop_select : R.drawable.btn_shop_noselect);
        // Toggles only this line; notifyDataSetChanged then brings the store flag, the select-all
        // icon and the total into line.
        ivSelect.setOnClickListener(v -> {
            setSelected(goods, !goods.isSelect());
            notifyDataSetChanged();
        });
        // The quantity buttons only report the line, and with no listener set a tap does nothing.
        view.findViewById(R.id.tv_num_add).setOnClickListener(v -> {
            if (onAddNumListener != null) {
                onAddNumListener.onAddNum(goods);
            }
        });
        view.findViewById(R.id.tv_num_reduce).setOnClickListener(v -> {
            if (onReduceNumListener != null) {
                onReduceNumListener.onReduceNum(goods);
            }
        });
        return view;
    }

    public void setOnAddNumListener(OnAddNumListener listener) {
        this.onAddNumListener = listener;
    }

    public void setOnReduceNumListener(OnReduceNumListener listener) {
        this.onReduceNumListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    public void setOnSettleListener(OnSettleListener listener) {
        this.onSettleListener = listener;
    }

    public void setOnVoucherListener(OnVoucherListener listener) {
        this.onVoucherListener = listener;
    }

    /**
     * Treats a store with a null goods list as empty, so counts, loops and selection never meet
     * null.
     */
    private static List<CartGoodsBean> goodsOf(CartStoreAndGoodsBean store) {
        return store.getGoods_list() == null ? new ArrayList<>() : store.getGoods_list();
    }

    /**
     * This is the one place where selection changes, and it keeps the bean flag and
     * selectedCartIds in step; selecting an id twice leaves a single entry.
     */
    private void setSelected(CartGoodsBean goods, boolean select) {
        goods.setSelect(select);
        if (select) {
            selectedCartIds.add(goods.getCart_id());
        } else {
            selectedCartIds.remove(goods.getCart_id());
        }
    }

    /**
     * True only when the store has goods and all of them are selected; a store with no goods never
     * counts as selected.
     */
    private boolean isStoreSelected(CartStoreAndGoodsBean store) {
        List<CartGoodsBean> goodsList = goodsOf(store);
        for (CartGoodsBean goods : goodsList) {
            if (!goods.isSelect()) {
                return false;
            }
        }
        return !goodsList.isEmpty();
    }

    private boolean isAllSelected() {
        for (CartStoreAndGoodsBean store : data) {
            if (!isStoreSelected(store)) {
                return false;
            }
        }
        // True only when the list is not empty and every store is selected. A store with no goods
        // therefore keeps this false, and select-all then always selects.
        return !data.isEmpty();
    }

    /**
     * Walks stores and lines in list order, so the settle and delete strings follow the order on
     * screen.
     */
    private List<CartGoodsBean> selectedGoods() {
        List<CartGoodsBean> selected = new ArrayList<>();
        for (CartStoreAndGoodsBean store : data) {
            for (CartGoodsBean goods : goodsOf(store)) {
                if (goods.isSelect()) {
                    selected.add(goods);
                }
            }
        }
        return selected;
    }

    /**
     * Parses a price string. parseDouble throws NullPointerException for null and
     * NumberFormatException for a non-number, and both cases give 0.
     */
    private static double price(String price) {
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
