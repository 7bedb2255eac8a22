/*
 * Checks two network helpers without an Android runtime: how ApiCallback routes an Observable's
 * reply or failure to onSuccess or onError, and how BasePresenter.addKey puts a token into a
 * request as its key parameter. The shared callback and the second, inline one both append a
 * tagged string to calls, so the first test reads the order of arrivals by index.
 */
package app.base;

import com.dalsatro.android.base.BaseBean;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class ApiClientTest {

    /**
     * Entry 0 comes from the first subscription and entry 1 from the second; the asserts depend on
     * that order.
     */
    private final List<String> calls = new ArrayList<>();

    private final ApiCallback<BaseBean<Object>> callback = new ApiCallback<BaseBean<Object>>(null, false) {
        @Override
        public void onSuccess(BaseBean<Object> bean) {
            calls.add("success:" + bean.code);
        }

        @Override
        public void onError(String msg) {
            calls.add("error:" + msg);
        }
    };

    @Test
    public void everyReplyReachesOnSuccessAndFailuresReachOnError() {
        // ApiCallback passes a reply to onSuccess whatever its code, so 11001 arrives as
        // "success:11001".
        BaseBean<Object> refused = new BaseBean<>();
        refused.code = 11001;
        Observable.just(refused).subscribe(callback);
        assertEquals("success:11001", calls.get(0));

        // The IOException's own message, refused, never reaches onError; the asserted text shows a
        // fixed message given in its place.
        Observable.<BaseBean<Object>>error(new IOException("refused")).subscribe(new ApiCallback<BaseBean<Object>>(null) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                calls.add("success");
            }

            @Override
            public void onError(String msg) {
                calls.add("error:" + msg);
            }
        });
        assertEquals("error:网络连接失败，请稍后重试", calls.get(1));
    }

    @Test
    public void theTokenIsAddedAsKeyWhereARequestLacksIt() throws IOException {
        // A GET with no key gets key=tok added to its query; page=1 is kept.
        Request get = new Request.Builder().url("http://127.0.0.1/api/goods/goods_list?page=1").build();
        assertEquals("tok", BasePresenter.addKey(get, "tok").url().queryParameter("key"));

        Request withKey = new Request.Builder().url("http://127.0.0.1/api/store?key=mine").build();
        // assertSame: when the query already holds a key, the very same Request object comes back.
        assertSame(withKey, BasePresenter.addKey(withKey, "tok"));

        Request form = new Request.Builder().url("http://127.0.0.1/api/Membercart/cart_add")
                .post(new FormBody.Builder().add("goods_id", "3").build()).build();
        Buffer body = new Buffer();
        // For a form POST the token goes into the body after the existing fields, giving
        // goods_id=3&key=tok.
        BasePresenter.addKey(form, "tok").body().writeTo(body);
        assertEquals("goods_id=3&key=tok", body.readUtf8());

        Request formWithKey = new Request.Builder().url("http://127.0.0.1/api/store")
                .post(new FormBody.Builder().add("key", "mine").build()).build();
        // A key field already in the form body also leaves the request as it was.
        assertSame(formWithKey, BasePresenter.addKey(formWithKey, "tok"));

        // A JSON body is not a form, so the key is added to the URL query instead.
        Request json = new Request.Builder().url("http://127.0.0.1/api/memberinform/inform_save")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        assertEquals("tok", BasePresenter.addKey(json, "tok").url().queryParameter("key"));
    }
}
