/*
 * Hosts the five tab fragments in main_container and switches between them with one fragment
 * transaction per switch. Each fragment is found by its tag, so fragments restored after the
 * activity is recreated are reused rather than added again; a missing one is created by newTab.
 * The tab to show comes from the saved state, the launching intent or a new intent, and a tap on
 * the bar first goes through a login check. The activity stays registered with EventBus for its
 * whole life so it can show or hide the bar.
 */
package com.dalsatro.android.module.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.dalsatro.android.R;
import com.dalsatro.android.bean.MessageEvent;
import com.dalsatro.android.module.cart.CartFragment3;
import com.dalsatro.android.module.home.HomeFragment;
import com.dalsatro.android.module.login.LoginActivity;
import com.dalsatro.android.module.message.MessageFragment;
import com.dalsatro.android.module.mine.MineFragment;
import com.dalsatro.android.util.SpUtil;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: five tabs (0 首页, 1 分类, 2 消息, 3 我的, 4 购物车) over a bottom bar. The
 * "index" extra picks the tab, in onCreate and in onNewIntent (single top); "gc_id" goes to the
 * classify tab. A tab's fragment is made the first time it is shown; only the shown tab is
 * resumed, the others are hidden and held at STARTED.
 */
public class MainActivity extends AppCompatActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_CLASSIFY = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_MINE = 3;
    public static final int TAB_CART = 4;

    public LinearLayout tabBar;
    /**
     * The bar's labels by tab index.
     */
    public TextView[] tabViews = new TextView[5];
    /**
     * Stays -1 until the first switchTab; after that it holds the tab that onSaveInstanceState
     * stores.
     */
    public int currentTab = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        tabBar = findViewById(R.id.layout_tab_bar);
        // The order must match the TAB_ constants, because the loop index becomes the tab index.
        int[] ids = {R.id.tab_home, R.id.tab_classify, R.id.tab_message, R.id.tab_mine, R.id.tab_cart};
        for (int i = 0; i < ids.length; i++) {
            final int index = i;
            tabViews[i] = findViewById(ids[i]);
            tabViews[i].setOnClickListener(v -> onTabClicked(index));
        }
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // After recreation the saved tab wins over the intent, which would still hold the original
        // index.
        int index = savedInstanceState != null
                ? savedInstanceState.getInt("index", TAB_HOME) : getIntent().getIntExtra("index", TAB_HOME);
        showIntentTab(index, getIntent().getStringExtra("gc_id"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new extras.
        setIntent(intent);
        showIntentTab(intent.getIntExtra("index", TAB_HOME), intent.getStringExtra("gc_id"));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", currentTab);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void showIntentTab(int index, String gcId) {
        // An existing classify fragment gets the new gc_id here; if it does not exist yet,
        // switchTab passes gcId on to newTab instead.
        if (index == TAB_CLASSIFY && gcId != null) {
            Fragment classify = getSupportFragmentManager().findFragmentByTag(tag(TAB_CLASSIFY));
            if (classify instanceof ClassifyFragment) {
                ((ClassifyFragment) classify).setGcId(gcId);
            }
        }
        switchTab(index, gcId);
    }

    /**
     * A guest who taps 我的 or 购物车 is asked to log in; those tabs send guests back to 首页.
     */
    public void onTabClicked(int index) {
        // A guest is anyone with an empty stored token; the current tab stays as it was.
        if ((index == TAB_MINE || index == TAB_CART) && TextUtils.isEmpty(SpUtil.getString("token"))) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        switchTab(index);
    }

    /**
     * Shows tab index (0 to 4; anything else shows 首页).
     */
    public void switchTab(int index) {
        switchTab(index, null);
    }

    public void switchTab(int index, String gcId) {
        // For example, -1 or 7 both become 首页.
        if (index < TAB_HOME || index > TAB_CART) {
            index = TAB_HOME;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment shown = fm.findFragmentByTag(tag(index));
        // Fragments are created on first use; the loop below does not find the one just added, but
        // that fragment is the shown tab anyway.
        if (shown == null) {
            shown = newTab(index, gcId);
            ft.add(R.id.main_container, shown, tag(index));
        }
        for (int i = TAB_HOME; i <= TAB_CART; i++) {
            Fragment f = fm.findFragmentByTag(tag(i));
            if (f != null && i != index) {
                ft.hide(f);
                // Capping hidden tabs at STARTED keeps their onResume from running while they are
                // off screen.
                ft.setMaxLifecycle(f, Lifecycle.State.STARTED);
            }
        }
        ft.show(shown);
        // Raising the shown tab to RESUMED runs its onResume each time it comes back.
        ft.setMaxLifecycle(shown, Lifecycle.State.RESUMED);
        // Allows a switch after the state has been saved, for example from onNewIntent, without an
        // exception, at the risk that the switch is not kept.
        ft.commitAllowingStateLoss();
        currentTab = index;
        for (int i = 0; i < tabViews.length; i++) {
            // Highlights the shown tab's label and resets the others.
            tabViews[i].setTextColor(i == index ? Color.parseColor("#E5322D") : Color.parseColor("#333333"));
        }
    }

    public static String tag(int index) {
        // tag(1) is "main_tab_1"; the same tag is used both to add and to look up, so each tab has
        // at most one fragment.
        return "main_tab_" + index;
    }

    public Fragment newTab(int index, String gcId) {
        switch (index) {
            case TAB_CLASSIFY:
                // Only the classify tab receives gcId, as an empty string when none was given.
                return ClassifyFragment.newInstance(gcId == null ? "" : gcId);
            case TAB_MESSAGE:
                return MessageFragment.newInstance();
            case TAB_MINE:
                return MineFragment.newInstance();
            case TAB_CART:
                return CartFragment3.newInstance();
            default:
                return HomeFragment.newInstance();
        }
    }

    /**
     * The chat page hides the bar while a conversation is open and shows it again after.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        tabBar.setVisibility(event.isShowTabBar() ? View.VISIBLE : View.GONE);
    }
}
