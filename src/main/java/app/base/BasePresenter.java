/*
 * Gives every presenter the app-wide Retrofit client and a CompositeDisposable for its requests. A
 * presenter calls addDisposable with an API observable and an ApiCallback: the request runs on the
 * io scheduler, the callback runs on the main thread, and detachView disposes whatever is still
 * pending. The client's interceptor passes each outgoing request through addKey, which adds the
 * stored token under the name key.
 */
package app.base;

import com.dalsatro.android.R;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the screen's view and the shared API client, and disposes the screen's requests when
 * the screen goes away.
 */
public class BasePresenter<V extends BaseView> {

    private static Retrofit retrofit;

    protected V view;
    protected Retrofit apiClient;
    /**
     * Each presenter has its own container, so detachView cancels only this screen's requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
        this.apiClient = getApiClient();
    }

    /**
     * The answer comes back on the main thread; the request is dropped by detachView.
     */
    @SuppressWarnings("unchecked")
    public void addDisposable(Observable observable, ApiCallback callback) {
        // subscribeWith returns the callback it was given, so the cast stores that same callback
        // as the disposable.
        disposables.add((ApiCallback) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback));
    }

    public void detachView() {
        // clear disposes every pending request and leaves the container usable, so no callback
        // reaches a view that is going away.
        disposables.clear();
    }

    /**
     * One client for the whole app. Its base URL is the base_url resource; every request that
     * carries no key gets the stored token as key, read when the request is sent.
     */
    public static synchronized Retrofit getApiClient() {
        // Synchronized so that two presenters created at the same moment cannot build two clients.
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(addKey(chain.request(), SpUtil.getString("token"))))
                    .build();
            // Scalars is added before Gson, and Retrofit tries converters in the order they were
            // added, so String types are read as plain text and all other types as JSON.
            retrofit = new Retrofit.Builder()
                    .baseUrl(Util.getApplication().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    static Request addKey(Request request, String token) {
        HttpUrl url = request.url();
        // A key already in the query wins, and the request goes out unchanged.
        if (url.queryParameter("key") != null) {
            return request;
        }
        // A form post gets key as a form field: the fields are copied in their encoded form, and
        // an existing field named key leaves the request unchanged. Any other request, such as a
        // GET or a request with another body, gets key as a query parameter, so /list?page=1
        // becomes /list?page=1&key= followed by the token.
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            FormBody.Builder builder = new FormBody.Builder();
            for (int i = 0; i < form.size(); i++) {
                if ("key".equals(form.encodedName(i))) {
                    return request;
                }
                builder.addEncoded(form.encodedName(i), form.encodedValue(i));
            }
            builder.add("key", token);
            return request.newBuilder().method(request.method(), builder.build()).build();
        }
        return request.newBuilder().url(url.newBuilder().addQueryParameter("key", token).build()).build();
    }
}
