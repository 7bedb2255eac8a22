/*
 * Hosts the in-app chat screen: a WebView that loads the chat web page with the stored login
 * token, plus a RecyclerView list of chat users filled by the presenter. initView must run first,
 * because it sets up the WebView clients, settings, JavaScript bridge and list adapter that
 * onVisible and showMessageList later use. Each time the fragment becomes visible with the isLogin
 * flag set, it reloads the page and asks the presenter for page "1" of the chat user list. The
 * presenter's result arrives in showMessageList, and failures arrive in showError as a toast. The
 * page talks back through JsBridge, which posts tab-bar events or starts activities.
 */
package com.dalsatro.android.module.message;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.MessageAdapter;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.MessageBean;
import com.dalsatro.android.bean.MessageEvent;
import com.dalsatro.android.module.detail.ProductDetailActivity;
import com.dalsatro.android.module.login.LoginActivity;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;

import app.ui.message.MessagePresenter;
import app.ui.message.MessageView;

import com.dalsatro.android.base.BaseMvpFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MessageFragment extends BaseMvpFragment<MessagePresenter> implements MessageView
{

	@BindView(R.id.tv_unread_news)
	public TextView tvUnreadNews;
	@BindView(R.id.recycler_message)
	public RecyclerView recyclerMessage;
	@BindView(R.id.webview)
	public WebView webview;

	/**
	 * Created in initView; showMessageList replaces its contents on every result.
	 */
	public MessageAdapter messageAdapter;
	/**
	 * Kept from initView so the settings object stays reachable after setup.
	 */
	public WebSettings webSettings;


	/**
	 * The arguments Bundle is empty; the fragment reads no arguments.
	 */
	public static MessageFragment newInstance()
	{
		MessageFragment fragment = new MessageFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public MessagePresenter createPresenter()
	{
		return new MessagePresenter(this);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_message;
	}

	@Override
	public void initData()
	{

	}

	@Override
	public void initView()
	{
		// The clients are attached before any loadUrl, so the first page load already goes through
		// them.
		webview.setWebViewClient(new MessageWebViewClient());
		webview.setWebChromeClient(new MessageChromeClient());
		webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		// Page JavaScript reaches the JsBridge methods under the name "android", for example
		// android.showTabBar().
		webview.addJavascriptInterface(new JsBridge(), "android");
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置不使用缓存  永不使用缓存
		webSettings.setAllowFileAccess(false);//不允许访问文件
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS弹窗
		webSettings.setLoadsImagesAutomatically(true);//自动加载图片
		webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
		// setMixedContentMode exists only from Lollipop on, so older versions skip this call. With
		// NEVER_ALLOW, the https page cannot load http subresources.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
		// The token is read from SpUtil at this moment and appended to the query inside the URL
		// fragment as it is. If the token changes later, only the reload in onVisible picks it up.
		webview.loadUrl("https://shop.example/h5/#/home/AppChat?token=" + SpUtil.getString("token") + "&deviceType=Android");
		Log.i("webview", "initView: https://shop.example/h5/#/home/AppChat?deviceType=Android");
		webview.setOnKeyListener(new View.OnKeyListener()
		{
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				// Only ACTION_DOWN is handled. Otherwise one back press, which sends both a down
				// and an up event, would go back two pages.
				if (event.getAction() == KeyEvent.ACTION_DOWN)
				{
					//表示按返回键 时的操作
					if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack())
					{
						webview.goBack();
						return true;
					}
				}
				// Returning false passes the key on, so when the WebView has no history the host
				// handles back normally.
				return false;
			}
		});
		recyclerMessage.setLayoutManager(new LinearLayoutManager(getContext()));
		messageAdapter = new MessageAdapter(R.layout.item_message);
		recyclerMessage.setAdapter(messageAdapter);
	}

	@Override
	public void onVisible()
	{
		super.onVisible();
		// With no login flag nothing reloads, and the page and list keep whatever they last
		// showed.
		if (SpUtil.getBoolean("isLogin"))
		{
			webview.loadUrl("https://shop.example/h5/#/home/AppChat?token=" + SpUtil.getString("token") +
					"&deviceType=Android");
			presenter.loadChatUserList("1");
		}
	}

	@Override
	public void showMessageList(BaseBean<MessageBean> bean)
	{
		// Flattens the result map's values into a list, in the map's iteration order, because the
		// adapter takes a list. Map keys are dropped. An empty map gives an empty list, which
		// clears the adapter.
		List<MessageBean.MessageInfoBean> mData = new ArrayList<>();
		Iterator<String> it = bean.result.getList().keySet().iterator();
		while (it.hasNext())
		{
			String key = it.next();
			mData.add(bean.result.getList().get(key));
		}
		messageAdapter.setNewData(mData);
	}

	@Override
	public void showError(String e)
	{
		ToastUtil.showCenterToast(e);
	}

	public class MessageWebViewClient extends WebViewClient
	{
		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);
		}

		/**
		 * Returning true in every branch means the WebView never handles a navigation on its own.
		 * Every link is either reloaded here explicitly or handed to an outside app.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
		{
			// only the chat page's own https pages open here, with the "android" bridge; other links go to the system
			if ("https".equals(request.getUrl().getScheme()) && "shop.example".equals(request.getUrl().getHost()))
			{
				view.loadUrl(request.getUrl().toString());
			}
			else
			{
				try
				{
					startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
				}
				catch (ActivityNotFoundException e)
				{
					// no app opens such a link: it stays unopened
				}
			}
			return true;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
		{

			//证书无效时取消加载
			handler.cancel();
		}

	}

	public class MessageChromeClient extends WebChromeClient
	{

		@Override
		public void onProgressChanged(WebView view, int newProgress)
		{
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title)
		{
			super.onReceivedTitle(view, title);

		}


		@Override
		public boolean onShowFileChooser(WebView webView,
										 ValueCallback<Uri[]> filePathCallback,
										 WebChromeClient.FileChooserParams fileChooserParams)
		{

			return true;
		}

	}

	/**
	 * Exposed to page JavaScript in initView. The WebView calls these methods on its own thread
	 * rather than the UI thread. The tab-bar methods only post a MessageEvent through EventBus, so
	 * whichever subscriber handles MessageEvent decides how the tab bar changes.
	 */
	public class JsBridge
	{
		@JavascriptInterface
		public void hiddenTabBar()
		{
			MessageEvent event = new MessageEvent();
			event.setShowTabBar(false);
			EventBus.getDefault().post(event);
		}

		@JavascriptInterface
		public void showTabBar()
		{
			MessageEvent event = new MessageEvent();
			event.setShowTabBar(true);
			EventBus.getDefault().post(event);
		}

		@JavascriptInterface
		public void homeGoodsDetails(String proID)
		{
			// An empty or null product id from the page is ignored, so no detail screen opens
			// without an id.
			if (!TextUtils.isEmpty(proID))
			{
				Intent intent = new Intent(getContext(), ProductDetailActivity.class);
				intent.putExtra("goods_id", proID);
				startActivity(intent);
			}
		}

		@JavascriptInterface
		public void login()
		{
			// Opens login unconditionally. No login check is made here; that is left to the
			// calling page.
			startActivity(new Intent(getContext(), LoginActivity.class));
		}
	}
}
