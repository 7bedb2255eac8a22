/*
 * Connects a home fragment's fields to the views of its inflated layout and routes clicks on five
 * of those views to the fragment's onViewClicked. The constructor looks up each view by resource
 * id, casts it and stores it on the target, and keeps the clickable ones in its own fields. unbind
 * later clears the target's fields and detaches those listeners, and it may run only once after
 * the constructor.
 */
package com.dalsatro.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.dalsatro.android.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public HomeFragment target;

  /**
   * The five view fields hold the clickable views only so that unbind can remove their listeners
   * after the target's own references are cleared.
   */
  public View viewLinearClassify;

  public View viewRelaSearch;

  public View viewTvClassify;

  public View viewImgBanner;

  public View viewRlReturnTop;

  /**
   * The caller supplies the inflated root view. Each lookup throws an IllegalStateException naming
   * the quoted field or method if its id is missing from source, so the layout must contain all
   * sixteen ids.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerCatgory = Utils.findRequiredViewAsType(source, R.id.recycler_catgory, "field 'recyclerCatgory'", RecyclerView.class);
    target.recyclerBusiness = Utils.findRequiredViewAsType(source, R.id.recycler_business, "field 'recyclerBusiness'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recyclerRecommend'", RecyclerView.class);
    // Clickable views are first found untyped and then cast, so one view object fills the typed
    // field and also takes the listener; a wrong widget type fails in castView.
    view = Utils.findRequiredView(source, R.id.linear_classify, "field 'linear_classify' and method 'onViewClicked'");
    target.linear_classify = Utils.castView(view, R.id.linear_classify, "field 'linear_classify'", LinearLayout.class);
    viewLinearClassify = view;
    // Each listener passes the clicked view to onViewClicked, so the fragment tells the five
    // sources apart by view id; the debouncing base ignores further clicks until the main thread
    // re-enables it after the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // linear_member is bound as a field only and gets no click listener, unlike linear_classify
    // above it.
    target.linear_member = Utils.findRequiredViewAsType(source, R.id.linear_member, "field 'linear_member'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rela_search, "field 'rela_search' and method 'onViewClicked'");
    target.rela_search = Utils.castView(view, R.id.rela_search, "field 'rela_search'", RelativeLayout.class);
    viewRelaSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tv_classify' and method 'onViewClicked'");
    target.tv_classify = Utils.castView(view, R.id.tv_classify, "field 'tv_classify'", TextView.class);
    viewTvClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_banner, "field 'img_banner' and method 'onViewClicked'");
    target.img_banner = Utils.castView(view, R.id.img_banner, "field 'img_banner'", ImageView.class);
    viewImgBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mFloatSearchRl = Utils.findRequiredViewAsType(source, R.id.rl_float_search, "field 'mFloatSearchRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_return_top, "field 'rl_return_top' and method 'onViewClicked'");
    target.rl_return_top = Utils.castView(view, R.id.rl_return_top, "field 'rl_return_top'", RelativeLayout.class);
    viewRlReturnTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nest_scrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'nest_scrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before the field is cleared, so its views can still be nulled
    // after this.target is reset.
    HomeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layoutSearch = null;
    target.banner = null;
    target.recyclerCatgory = null;
    target.recyclerBusiness = null;
    target.refreshLayout = null;
    target.tabLayout = null;
    target.recyclerRecommend = null;
    target.linear_classify = null;
    target.linear_member = null;
    target.rela_search = null;
    target.tv_classify = null;
    target.img_banner = null;
    target.mAppBarLayout = null;
    target.mFloatSearchRl = null;
    target.rl_return_top = null;
    target.nest_scrollview = null;

    // The listeners reference the fragment through the anonymous classes, so they are removed from
    // the kept views; nulling only the target's fields would leave the fragment reachable from
    // those views.
    viewLinearClassify.setOnClickListener(null);
    viewLinearClassify = null;
    viewRelaSearch.setOnClickListener(null);
    viewRelaSearch = null;
    viewTvClassify.setOnClickListener(null);
    viewTvClassify = null;
    viewImgBanner.setOnClickListener(null);
    viewImgBanner = null;
    viewRlReturnTop.setOnClickListener(null);
    viewRlReturnTop = null;
  }
}
