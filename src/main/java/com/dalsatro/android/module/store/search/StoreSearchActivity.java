/*
 * Reads a keyword from the search box and opens StoreActivity with that keyword and the store id
 * this screen was started with. It then closes itself. The search button and the keyboard's search
 * or Enter key all go through search(), which refuses an empty keyword and leaves the screen open
 * with a toast.
 */
package com.dalsatro.android.module.store.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalsatro.android.R;
import com.dalsatro.android.module.store.StoreActivity;
import com.dalsatro.android.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Searches inside one store (extra "store_id"): the keyword opens the store's all-goods page
 * filtered by it.
 */
public class StoreSearchActivity extends AppCompatActivity {

    public String storeId;
    public EditText etSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // May be null when the starter passed no "store_id"; it is handed to StoreActivity
        // unchanged either way.
        storeId = getIntent().getStringExtra("store_id");
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search_submit).setOnClickListener(v -> search());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Some keyboards report IME_ACTION_SEARCH and others only a raw Enter key event. Only
            // key-down counts, because Enter also sends a key-up event that would run a second
            // search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                search();
                // Returning true consumes the action, so the keyboard does not also handle it.
                return true;
            }
            return false;
        });
    }

    public void search() {
        // Trimming makes a keyword of only spaces count as empty.
        String keyword = etSearch.getText().toString().trim();
        if (keyword.isEmpty()) {
            ToastUtil.showCenterToast("请输入搜索内容");
            return;
        }
        Intent intent = new Intent(this, StoreActivity.class);
        intent.putExtra("store_id", storeId);
        intent.putExtra("search_key", keyword);
        startActivity(intent);
        // Finishing here takes the search screen off the back stack, so back from the results
        // skips it.
        finish();
    }
}
