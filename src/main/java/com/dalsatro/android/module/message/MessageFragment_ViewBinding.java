/*
 * Connects MessageFragment's three view fields to views in its layout and later disconnects them.
 * The constructor looks each view up by id and fails if the id is missing or the view has the
 * wrong type. unbind nulls the fields and clears target, so it may run only once.
 */
package com.dalsatro.android.module.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

import butterknife.internal.Utils;

public class MessageFragment_ViewBinding implements Unbinder {
  public MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.tvUnreadNews = Utils.findRequiredViewAsType(source, R.id.tv_unread_news, "field 'tvUnreadNews'", TextView.class);
    target.recyclerMessage = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessage'", RecyclerView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind call ends here with an exception, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnreadNews = null;
    target.recyclerMessage = null;
    target.webview = null;
  }
}
