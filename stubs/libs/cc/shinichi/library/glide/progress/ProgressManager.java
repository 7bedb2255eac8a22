/*
 * Stand-in for BigImageViewPager (cc.shinichi.library.glide.progress.ProgressManager), not served by
 * Maven Central: hands out one shared OkHttpClient (the app plugs it into Glide).
 */
package cc.shinichi.library.glide.progress;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ProgressManager {

    private static OkHttpClient okHttpClient;

    private ProgressManager() {
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Plain client here, without the progress interceptor the library adds.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
