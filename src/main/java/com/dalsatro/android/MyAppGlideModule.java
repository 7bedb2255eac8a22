/*
 * Registers the app's Glide module, which swaps Glide's default network loader so image URLs are
 * fetched through the OkHttpClient held by the image-preview library's ProgressManager.
 */
package com.dalsatro.android;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // Uses replace, not append, so every GlideUrl-to-stream load goes through this client
        // instead of Glide's built-in HTTP stack.
        registry.replace(GlideUrl.class,InputStream.class,
                new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(cc.shinichi.library.glide.progress.ProgressManager.getOkHttpClient()));
    }
}
