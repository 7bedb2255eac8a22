/*
 * Builds both store pages once in initView, gives each its arguments, and lets showPage swap
 * between them with one fragment transaction per tap. Only the all-goods page receives the search
 * key, so opening with a key lands there and the home page stays unfiltered. The activity's own
 * loadStore reply is used only for reporting.
 */
package com.dalsatro.android.module.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.StoreBean;
import com.dalsatro.android.module.store.allgoods.StoreAllGoodsFragment;
import com.dalsatro.android.module.store.home.StoreHomeFragment;
import com.dalsatro.android.util.ToastUtil;

import app.store.StorePresenter;
import app.store.StoreView;

/**
 * One store: its home page and all its goods, switched by the bar at the bottom. Extras:
 * "store_id" (String), and "search_key" from the store search, which opens the all-goods page
 * filtered by it. Both fragments get these as arguments.
 */
public class StoreActivity extends BaseActivity<StorePresenter> implements StoreView {

    public String storeId;
    public String searchKey;
    public StoreHomeFragment homeFragment;
    public StoreAllGoodsFragment allGoodsFragment;
    public TextView tvStoreHome;
    public TextView tvStoreAllGoods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    public StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    @Override
    public void initView() {
        // Either extra may be missing; a null store_id is passed as it is to both fragments and to
        // loadStore.
        storeId = getIntent().getStringExtra("store_id");
        searchKey = getIntent().getStringExtra("search_key");
        tvStoreHome = findViewById(R.id.tv_store_home);
        tvStoreAllGoods = findViewById(R.id.tv_store_all_goods);
        tvStoreHome.setOnClickListener(v -> showPage(0));
        tvStoreAllGoods.setOnClickListener(v -> showPage(1));

        Bundle homeArgs = new Bundle();
        homeArgs.putString("store_id", storeId);
        homeFragment = StoreHomeFragment.newInstance();
        homeFragment.setArguments(homeArgs);
        Bundle allArgs = new Bundle();
        allArgs.putString("store_id", storeId);
        allArgs.putString("search_key", searchKey);
        allGoodsFragment = StoreAllGoodsFragment.newInstance();
        allGoodsFragment.setArguments(allArgs);
        // An empty or missing search key opens the home page (index 0); any other key opens all
        // goods (index 1).
        showPage(TextUtils.isEmpty(searchKey) ? 0 : 1);
    }

    @Override
    public void loadData() {
        presenter.loadStore(storeId);
    }

    /**
     * 0 the store's home, 1 all its goods. A page is added the first time it is shown and hidden
     * afterwards, so each keeps its list and scroll.
     */
    public void showPage(int index) {
        // Any index other than 0 selects the all-goods page.
        Fragment show = index == 0 ? homeFragment : allGoodsFragment;
        Fragment hide = index == 0 ? allGoodsFragment : homeFragment;
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding is skipped for a page never added, so the first call, with no page added yet,
        // only adds one.
        if (hide.isAdded()) {
            transaction.hide(hide);
        }
        if (show.isAdded()) {
            transaction.show(show);
        } else {
            transaction.add(R.id.layout_store_container, show);
        }
        // Committing at once rather than queuing makes isAdded true immediately, so a quick second
        // tap sees the page and shows it instead of adding it twice. Allowing state loss means a
        // tap after onSaveInstanceState does not throw.
        transaction.commitNowAllowingStateLoss();
        // Both tabs' colours are set on every call, so the bar always matches the page shown.
        tvStoreHome.setTextColor(getResources().getColor(index == 0 ? R.color.black_333333 : R.color.gray_666666));
        tvStoreAllGoods.setTextColor(getResources().getColor(index == 1 ? R.color.black_333333 : R.color.gray_666666));
    }

    /**
     * The pages show the store themselves; here only a store the server does not know is
     * reported.
     */
    @Override
    public void showStore(BaseBean<StoreBean> data) {
        // A reply with code 10000 does nothing here.
        if (data.code != 10000) {
            ToastUtil.showCenterToast(data.message);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showCenterToast(msg);
    }
}
