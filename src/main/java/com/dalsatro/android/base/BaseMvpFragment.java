/*
 * Gives every fragment one setup path. The presenter is created in onCreate, and on the first
 * onCreateView the layout is inflated, bound with ButterKnife and passed through the init hooks in
 * a fixed order. The root view is cached, so later onCreateView calls reuse it without running the
 * hooks again. onVisible is reached from three paths: resume, show after hide, and the pager's
 * visible hint.
 */
package com.dalsatro.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalsatro.android.util.ToastUtil;

import app.base.BasePresenter;
import app.base.BaseView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. The view is inflated, bound and initialised once per instance;
 * when a pager destroys and re-creates the view, the same view is handed back.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {

    public P presenter;
    protected Context context;
    private View rootView;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored at attach, which comes before onCreate and onCreateView, so every hook can use
        // it.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the cached view is returned. It is first removed from its old parent,
        // because a view that still has a parent cannot be added to the new container.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            setStatusBar();
            initView();
            initData();
            loadData();
            reloadOrders();
            initEvent();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each of the three paths also checks the other condition, so onVisible runs only when the
        // fragment is both shown and resumed.
        if (!isHidden() && getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Unbinding waits for onDestroy rather than onDestroyView, because the cached view and its
        // bindings are reused when the view is created again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Runs each time the fragment is shown.
     */
    public void onVisible() {
        setStatusBar();
    }

    public void setStatusBar() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void reloadOrders() {
    }

    public void initEvent() {
    }

    public void showError(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    public void showTip(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    public void showWarning(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    public void showStoreError(String msg) {
        ToastUtil.showCenterToast(msg);
    }
}
