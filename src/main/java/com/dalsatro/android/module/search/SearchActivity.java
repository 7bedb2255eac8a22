/*
 * Wires a search field, a submit button and two wrapping key lists to SearchPresenter. loadData
 * and onRestart ask for the keys, and showSearchKeys fills both adapters from one reply. Every
 * entry point ends in search, which refuses an empty keyword before launching
 * ClassifyDetailActivity. Both lists use KeyAdapter, and a tapped key is also copied into the
 * field so the field shows what was searched.
 */
package com.dalsatro.android.module.search;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.SearchBean;
import com.dalsatro.android.module.detail.classifytype.ClassifyDetailActivity;
import com.dalsatro.android.util.ToastUtil;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.store.search.SearchPresenter;
import app.store.search.SearchView;

/**
 * Goods search: shows the hot keys and the member's search history; a keyword (typed, or a tapped
 * key) opens the goods list with "search_key". The list is brought forward when it is already
 * open, and takes the new key in onNewIntent.
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView {

    public EditText etSearch;
    public KeyAdapter hotAdapter;
    public KeyAdapter historyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void initView() {
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Both the button and the keyboard action trim the text first, so a field of only spaces
        // reaches search as an empty string and is refused.
        findViewById(R.id.tv_search_submit).setOnClickListener(v -> search(etSearch.getText().toString().trim()));
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Covers keyboards that report the search action and those that send a hardware Enter
            // instead. Only the key-down event counts, so a single press does not search on both
            // down and up. Returning true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                search(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
        hotAdapter = new KeyAdapter();
        historyAdapter = new KeyAdapter();
        setUpKeyList(findViewById(R.id.recycler_hot), hotAdapter);
        setUpKeyList(findViewById(R.id.recycler_history), historyAdapter);
    }

    private void setUpKeyList(RecyclerView recyclerView, KeyAdapter adapter) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        // WRAP lets keys of different widths flow onto new rows like tags instead of forming one
        // scrolling line.
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            String key = adapter.getItem(position);
            // The key is echoed into the field before searching, so the field holds the term last
            // used when the user comes back here.
            etSearch.setText(key);
            search(key);
        });
    }

    @Override
    public void loadData() {
        presenter.loadSearchKeys();
    }

    /**
     * Coming back from the list shows the history with the last search in it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.loadSearchKeys();
    }

    public void search(String keyword) {
        if (keyword.isEmpty()) {
            ToastUtil.showCenterToast("请输入搜索内容");
            return;
        }
        Intent intent = new Intent(this, ClassifyDetailActivity.class);
        intent.putExtra("search_key", keyword);
        // REORDER_TO_FRONT brings an already open ClassifyDetailActivity forward instead of
        // stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void showSearchKeys(BaseBean<SearchBean> bean) {
        // A non-success code or a missing result keeps the current lists and only shows the server
        // message.
        if (bean.code != 10000 || bean.result == null) {
            ToastUtil.showCenterToast(bean.message);
            return;
        }
        // getList feeds the hot keys and getHis_list feeds the history.
        hotAdapter.setNewData(bean.result.getList());
        historyAdapter.setNewData(bean.result.getHis_list());
    }

    @Override
    public void showSearchError(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    public static class KeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public KeyAdapter() {
            super(R.layout.item_search_key);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_key, item);
        }
    }
}
