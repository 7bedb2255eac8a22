/*
 * Connects TrackActivity's eight view fields to views found by id and sends clicks on the back and
 * copy icons to onViewClicked. The two clickable views are also kept in their own fields, so that
 * unbind can remove their listeners after it clears the activity's fields. Unbinding a second time
 * fails, because target is set to null on the first call.
 */
package com.dalsatro.android.module.order.track;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class TrackActivity_ViewBinding implements Unbinder {
	public TrackActivity target;

	public View backView;
	public View copyView;

	@UiThread
	public TrackActivity_ViewBinding(TrackActivity target) {
		// Searches the activity window's decor view, which contains the whole inflated content
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TrackActivity_ViewBinding(TrackActivity target, View source) {
		this.target = target;

		View view;
		// The back icon is looked up once and used both for the field and for the click listener;
		// the description names both, for the error raised if the view is missing.
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
		target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
		backView = view;
		// DebouncingOnClickListener drops a repeat click that comes in quick succession, so a fast
		// double tap runs onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.img_kuaidi = Utils.findRequiredViewAsType(source, R.id.img_kuaidi, "field 'img_kuaidi'", ImageView.class);
		target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
		target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
		target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
		target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
		view = Utils.findRequiredView(source, R.id.img_copy, "field 'img_copy' and method 'onViewClicked'");
		target.img_copy = Utils.castView(view, R.id.img_copy, "field 'img_copy'", ImageView.class);
		copyView = view;
		// The copy icon gets the same debounced listener, so both icons share the switch in
		// onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.rv_logistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rv_logistics'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TrackActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iv_back = null;
		target.img_kuaidi = null;
		target.text_name = null;
		target.text_phone = null;
		target.text_address = null;
		target.text_number = null;
		target.img_copy = null;
		target.rv_logistics = null;

		// The anonymous listeners capture the activity, so removing them stops the views from
		// holding it after the bindings are cleared.
		backView.setOnClickListener(null);
		backView = null;
		copyView.setOnClickListener(null);
		copyView = null;
	}
}
