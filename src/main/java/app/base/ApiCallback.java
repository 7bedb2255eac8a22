/*
 * Turns each RxJava failure into one message string. Presenters subclass it anonymously and
 * override onSuccess and, when failures matter, onError(String), whose default does nothing.
 */
package app.base;

import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Hands every parsed reply to onSuccess, whatever its code (the presenters test code 10000
 * themselves), and transport or parse failures to onError(String). It never touches the view.
 */
public abstract class ApiCallback<T> extends DisposableObserver<T> {

    public ApiCallback(BaseView view) {
        this(view, false);
    }

    public ApiCallback(BaseView view, boolean showProgress) {
    }

    public abstract void onSuccess(T t);

    public void onError(String msg) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        String msg;
        // The checks run in order. An HTTP status error gives the network error text with the
        // status code, for example 404. A Gson parse error or an IllegalStateException gives the
        // parse error text, and any other IOException gives the connection failure text.
        if (e instanceof HttpException) {
            msg = "网络错误：" + ((HttpException) e).code();
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            msg = "数据解析错误";
        } else if (e instanceof IOException) {
            msg = "网络连接失败，请稍后重试";
        } else {
            // Any other failure passes its own message, which may be null.
            msg = e.getMessage();
        }
        onError(msg);
    }

    @Override
    public void onComplete() {
    }
}
