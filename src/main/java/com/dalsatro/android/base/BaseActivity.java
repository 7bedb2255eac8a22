/*
 * Gives every screen the same creation sequence: the layout id and the presenter come from
 * abstract methods, the views are bound with ButterKnife, and the status bar is set to white with
 * dark icons. Subclasses override only the empty hooks they need. The presenter is created in
 * onCreate, so every hook can use it. onDestroy detaches the presenter and unbinds the views
 * before the framework tears the activity down.
 */
package com.dalsatro.android.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalsatro.android.R;
import com.dalsatro.android.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

import app.base.BasePresenter;
import app.base.BaseView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate sets the layout, binds the views, sets the status bar and
 * creates the presenter; the init hooks then run once, in onPostCreate, after the subclass's own
 * onCreate, and hideLoading runs once after them.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    public P presenter;
    private Unbinder unbinder;
    private boolean initialized;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        setStatusBarTranslucent();
        presenter = createPresenter();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The flag limits the hooks to one run per instance, even if onPostCreate is reached
        // again.
        if (initialized) {
            return;
        }
        initialized = true;
        // The hooks run in this fixed order, so a later one, such as loadData, may rely on what an
        // earlier one, such as initView, has set up.
        initTitle();
        readIntentExtras();
        initView();
        initData();
        initViews();
        initImageList();
        loadData();
        initEvent();
        initListener();
        resetSubmitState();
        jumpToNext();
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public void setStatusBarTranslucent() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    public void initTitle() {
    }

    public void readIntentExtras() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initViews() {
    }

    public void initImageList() {
    }

    public void loadData() {
    }

    public void initEvent() {
    }

    public void initListener() {
    }

    public void resetSubmitState() {
    }

    public void jumpToNext() {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    /**
     * Errors appear as a centred toast; overriding this changes how every error on the screen is
     * shown.
     */
    public void showError(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    public void handleErrorCode(BaseBean errorResponse) {
    }
}
