/*
 * Binds StoreHomeFragment's annotated fields to views in its inflated layout and routes seven of
 * them to its onViewClicked method. The constructor looks up each required id in source, fails
 * with an error naming the field or method when a view is missing or has the wrong type, and
 * assigns the fragment's fields. Each clickable view gets a DebouncingOnClickListener that passes
 * the clicked view to onViewClicked, which switches on its id. unbind undoes all of this and may
 * be called only once.
 */
package com.dalsatro.android.module.store.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.youth.banner.Banner;
import com.dalsatro.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoreHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  public StoreHomeFragment target;

  /**
   * The view* fields keep each clicked view so unbind can remove its listener, including views
   * such as iv_close that have no field on the fragment.
   */
  public View viewTvStoreName;

  public View viewTvFollow;

  public View viewIvMore;

  public View viewIvClose;

  public View viewLayoutSaleCount;

  public View viewLayoutNewGoods;

  public View viewLayoutSearch;

  @UiThread
  public StoreHomeFragment_ViewBinding(final StoreHomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerStoreGoods = Utils.findRequiredViewAsType(source, R.id.recycler_store_goods, "field 'recyclerStoreGoods'", RecyclerView.class);
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_store_img, "field 'ivStoreImg'", CircleImageView.class);
    // The description string only appears in the error raised when the view cannot be found or
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onViewClicked'");
    target.tvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    viewTvStoreName = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerStoreNewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_store_new_goods, "field 'recyclerStoreNewGoods'", RecyclerView.class);
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
    target.viewSaleCount = Utils.findRequiredView(source, R.id.view_sale_count, "field 'viewSaleCount'");
    target.tvNewGoods = Utils.findRequiredViewAsType(source, R.id.tv_new_goods, "field 'tvNewGoods'", TextView.class);
    target.viewNewGoods = Utils.findRequiredView(source, R.id.view_new_goods, "field 'viewNewGoods'");
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sale_count, "method 'onViewClicked'");
    viewLayoutSaleCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_new_goods, "method 'onViewClicked'");
    viewLayoutNewGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onViewClicked'");
    viewLayoutSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHomeFragment target = this.target;
    // A second call fails here, because target was nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the fragment holds no views after its layout is released.
    target.recyclerStoreGoods = null;
    target.ivStoreImg = null;
    target.tvStoreName = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.banner = null;
    target.recyclerStoreNewGoods = null;
    target.tvSaleCount = null;
    target.viewSaleCount = null;
    target.tvNewGoods = null;
    target.viewNewGoods = null;
    target.ivMore = null;

    // Listeners are removed because each anonymous listener captures the fragment through target.
    viewTvStoreName.setOnClickListener(null);
    viewTvStoreName = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLayoutSaleCount.setOnClickListener(null);
    viewLayoutSaleCount = null;
    viewLayoutNewGoods.setOnClickListener(null);
    viewLayoutNewGoods = null;
    viewLayoutSearch.setOnClickListener(null);
    viewLayoutSearch = null;
  }
}
