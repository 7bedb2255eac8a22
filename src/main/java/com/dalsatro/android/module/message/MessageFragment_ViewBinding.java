package com.dalsatro.android.module.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.v0;

import com.dalsatro.android.R;

import d.c.f_2;

public class MessageFragment_ViewBinding implements Unbinder {
  public MessageFragment target;

  @v0
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.tvUnreadNews = f_2.f(source, R.id.tv_unread_news, "field 'tvUnreadNews'", TextView.class);
    target.recyclerMessage = f_2.f(source, R.id.recycler_message, "field 'recyclerMessage'", RecyclerView.class);
    target.webview = f_2.f(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @i_2
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnreadNews = null;
    target.recyclerMessage = null;
    target.webview = null;
  }
}
