/*
 * A two-level browser of goods classes fed by ClassifyPresenter: a list of top classes beside a
 * three-column grid of the selected class's children. The data and the views can arrive in either
 * order, because loadData starts the request while onViewCreated builds the lists once; whichever
 * comes second calls showSelected. showSelected uses the recursive contains search to pick the top
 * class matching gcId, and selectPosition highlights that class and fills the grid. Tapping a top
 * class selects it; tapping a grid cell opens ClassifyDetailActivity with that class's gc_id.
 */
package com.dalsatro.android.module.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.base.BaseMvpFragment;
import com.dalsatro.android.bean.ClassifyBean;
import com.dalsatro.android.module.detail.classifytype.ClassifyDetailActivity;
import com.dalsatro.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.classify.ClassifyPresenter;
import app.classify.ClassifyView;

/**
 * 分类: the top goods classes on the left, the classes of the chosen one on the right. A class
 * opens its goods. The "gc_id" argument (or setGcId) picks the top class that is, or holds, it.
 */
public class ClassifyFragment extends BaseMvpFragment<ClassifyPresenter> implements ClassifyView {

    public RecyclerView recyclerParent;
    public RecyclerView recyclerChild;
    public ParentAdapter parentAdapter;
    public ChildAdapter childAdapter;
    /**
     * Owned by the fragment and refilled in place by showClasses; its indexes match the rows of
     * parentAdapter.
     */
    public List<ClassifyBean.ClassListBean> classes = new ArrayList<>();
    /**
     * Empty means no preference, which selects the first top class.
     */
    public String gcId = "";

    public static ClassifyFragment newInstance(String gcId) {
        Bundle args = new Bundle();
        args.putString("gc_id", gcId);
        ClassifyFragment fragment = new ClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public ClassifyPresenter createPresenter() {
        return new ClassifyPresenter(this);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // The default keeps gcId non-null when the argument is missing.
            gcId = getArguments().getString("gc_id", "");
        }
    }

    @Override
    public void loadData() {
        presenter.loadClasses();
    }

    /**
     * The base hands back the same view when it is created again, so the lists are set up once.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (recyclerChild != null) {
            return;
        }
        recyclerParent = view.findViewById(R.id.recycler_classify_parent);
        recyclerChild = view.findViewById(R.id.recycler_classify_child);
        recyclerParent.setLayoutManager(new LinearLayoutManager(getContext()));
        parentAdapter = new ParentAdapter();
        parentAdapter.setOnItemClickListener((adapter, v, position) -> selectPosition(position));
        recyclerParent.setAdapter(parentAdapter);
        recyclerChild.setLayoutManager(new GridLayoutManager(getContext(), 3));
        childAdapter = new ChildAdapter();
        childAdapter.setOnItemClickListener((adapter, v, position) -> {
            Intent intent = new Intent(getContext(), ClassifyDetailActivity.class);
            intent.putExtra("gc_id", childAdapter.getItem(position).getGc_id());
            startActivity(intent);
        });
        recyclerChild.setAdapter(childAdapter);
        // Data that arrived before the views existed is shown now; otherwise showClasses shows it
        // when it arrives.
        if (!classes.isEmpty()) {
            showSelected();
        }
    }

    /**
     * Picks the top class that is gcId or holds it (the first one when none does).
     */
    public void setGcId(String gcId) {
        this.gcId = gcId == null ? "" : gcId;
        // Before the views and the data exist, only the value is stored; showClasses or
        // onViewCreated applies it later.
        if (parentAdapter != null && !classes.isEmpty()) {
            showSelected();
        }
    }

    @Override
    public void showClasses(BaseBean<ClassifyBean> baseBean) {
        // Cleared first so a reload replaces the list; a null result or class_list leaves it
        // empty, and selectPosition then clears the grid.
        classes.clear();
        if (baseBean.result != null && baseBean.result.getClass_list() != null) {
            classes.addAll(baseBean.result.getClass_list());
        }
        // When the views are not built yet, onViewCreated shows the loaded data instead.
        if (parentAdapter != null) {
            parentAdapter.setNewData(classes);
            showSelected();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    public void showSelected() {
        int position = 0;
        // The first match wins, searching top classes in order: if gcId "12" is a child of
        // classes[2], position becomes 2; with no match it stays 0.
        for (int i = 0; i < classes.size(); i++) {
            if (contains(classes.get(i), gcId)) {
                position = i;
                break;
            }
        }
        parentAdapter.setNewData(classes);
        selectPosition(position);
    }

    public void selectPosition(int position) {
        // Covers an empty classes list, where position 0 is out of range: the grid is emptied and
        // the highlight is left alone.
        if (position < 0 || position >= classes.size()) {
            childAdapter.setNewData(new ArrayList<>());
            return;
        }
        parentAdapter.selected = position;
        // A full refresh, so the old row loses its highlight while the new one gains it.
        parentAdapter.notifyDataSetChanged();
        ClassifyBean.ClassListBean parent = classes.get(position);
        // A top class without children lists itself, so its goods can still be opened.
        List<ClassifyBean.ClassListBean> children = parent.getChild() == null || parent.getChild().isEmpty()
                ? Collections.singletonList(parent) : parent.getChild();
        // A fresh mutable list, so the adapter never holds the immutable singleton or the bean's
        // own child list.
        childAdapter.setNewData(new ArrayList<>(children));
    }

    /**
     * Searches depth-first over the whole subtree, not only the direct children; an empty gcId
     * never matches anything.
     */
    public static boolean contains(ClassifyBean.ClassListBean bean, String gcId) {
        if (TextUtils.isEmpty(gcId)) {
            return false;
        }
        if (gcId.equals(bean.getGc_id())) {
            return true;
        }
        if (bean.getChild() != null) {
            for (ClassifyBean.ClassListBean child : bean.getChild()) {
                if (contains(child, gcId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static class ParentAdapter extends BaseQuickAdapter<ClassifyBean.ClassListBean, BaseViewHolder> {

        /**
         * Row index of the highlighted top class, set by selectPosition; it starts at 0.
         */
        public int selected;

        public ParentAdapter() {
            super(R.layout.item_classify_parent);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ClassifyBean.ClassListBean item) {
            TextView name = helper.getView(R.id.tv_class_name);
            name.setText(item.getGc_name());
            // Compared with the row's layout position, which matches the row's index in classes.
            boolean chosen = helper.getLayoutPosition() == selected;
            name.setTextColor(chosen ? Color.parseColor("#E5322D") : Color.parseColor("#333333"));
            helper.itemView.setBackgroundColor(chosen ? Color.WHITE : Color.parseColor("#F5F5F5"));
        }
    }

    public static class ChildAdapter extends BaseQuickAdapter<ClassifyBean.ClassListBean, BaseViewHolder> {

        public ChildAdapter() {
            super(R.layout.item_classify_child);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ClassifyBean.ClassListBean item) {
            helper.setText(R.id.tv_class_name, item.getGc_name());
            // The placeholder shows until the image has loaded.
            Glide.with(mContext).load(item.getImage())
                    .placeholder(R.drawable.ic_home_snacks)
                    .into((ImageView) helper.getView(R.id.iv_class_img));
        }
    }
}
