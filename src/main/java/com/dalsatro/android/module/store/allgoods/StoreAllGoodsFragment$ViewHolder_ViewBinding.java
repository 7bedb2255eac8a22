/*
 * Binds the header views of the store goods screen's holder to its fields and routes their clicks,
 * using Butter Knife's helper methods. The constructor looks up each required view by id, casts it
 * to its field type, and gives each clickable view a debounced listener that calls
 * `target.onViewClicked`. Every clickable view is also kept in a field of this class, so `unbind`
 * can detach its listener after clearing the holder's fields. `unbind` may run only once per
 * binding.
 */
package com.dalsatro.android.module.store.allgoods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Created by `ButterKnife.bind(this, view)` in the holder's constructor; the views it writes are
 * read throughout the fragment.
 */
public class StoreAllGoodsFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; `unbind` nulls it and uses that to refuse a second call.
   */
  public StoreAllGoodsFragment.ViewHolder target;

  /**
   * Each View field below is kept only so `unbind` can remove the click listener the constructor
   * set on it.
   */
  public View storeNameView;

  public View followView;

  public View classifyView;

  public View recommendSortView;

  public View moreView;

  public View closeView;

  public View searchView;

  public View saleCountView;

  public View newProductView;

  /**
   * `findRequiredView` throws if an id is absent from `source`, so the header layout must contain
   * every id listed here; the quoted text names the field or method in that error.
   */
  @UiThread
  public StoreAllGoodsFragment$ViewHolder_ViewBinding(StoreAllGoodsFragment.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_store_img, "field 'ivStoreImg'", CircleImageView.class);
    // For a view that is both a field and a click source, it is found once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onViewClicked'");
    target.tvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    storeNameView = view;
    // The debouncing listener ignores further taps until it re-enables itself on the main thread,
    // so a double tap sends one click to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_classify, "field 'ivClassify' and method 'onViewClicked'");
    target.ivClassify = Utils.castView(view, R.id.iv_classify, "field 'ivClassify'", ImageView.class);
    classifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMoreClose = Utils.findRequiredViewAsType(source, R.id.layout_more_close, "field 'layoutMoreClose'", LinearLayout.class);
    target.layoutSort = Utils.findRequiredViewAsType(source, R.id.layout_sort, "field 'layoutSort'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.recommend_sort, "field 'recommendSort' and method 'onViewClicked'");
    target.recommendSort = Utils.castView(view, R.id.recommend_sort, "field 'recommendSort'", RadioButton.class);
    recommendSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `layout_more`, `layout_close`, `layout_search`, `rb_sale_count` and `rb_new_product` have no
    // holder field; they are looked up only to attach a listener.
    view = Utils.findRequiredView(source, R.id.layout_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sale_count, "method 'onViewClicked'");
    saleCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_new_product, "method 'onViewClicked'");
    newProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads and nulls `target` first, so a repeated call fails fast instead of clearing fields
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreAllGoodsFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoreImg = null;
    target.tvStoreName = null;
    target.tvFollow = null;
    target.tvSearch = null;
    target.tvFans = null;
    target.ivClassify = null;
    target.layoutMoreClose = null;
    target.layoutSort = null;
    target.recommendSort = null;

    // Removing each listener before dropping the view reference stops the view from holding the
    // anonymous listener, which captures the holder.
    storeNameView.setOnClickListener(null);
    storeNameView = null;
    followView.setOnClickListener(null);
    followView = null;
    classifyView.setOnClickListener(null);
    classifyView = null;
    recommendSortView.setOnClickListener(null);
    recommendSortView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    saleCountView.setOnClickListener(null);
    saleCountView = null;
    newProductView.setOnClickListener(null);
    newProductView = null;
  }
}
