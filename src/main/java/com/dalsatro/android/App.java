/*
 * Subclass of the Android Application class that, when the process starts, sets up app utilities,
 * activity lifecycle tracking, Umeng analytics and the WeChat platform config. It then exposes
 * itself through a static accessor.
 */
package com.dalsatro.android;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.dalsatro.android.util.ActivityUtil;
import com.dalsatro.android.util.LogUtil;
import com.dalsatro.android.util.Util;

public class App extends Application{

    /**
     * Assigned only inside initLibraries, so getInstance returns null until onCreate has run.
     */
    public static App instance;

    public static App getInstance(){
        return instance;
    }


    public void initLibraries(){
        Util.initialize(this);
        LogUtil.setIsLog(true);
        registerActivityLifecycleCallbacks(ActivityUtil.getActivityLifecycleCallbacks());
        instance=this;
        // Passes null as the push secret; the next line turns off the analytics SDK's own logging,
        // while page views are collected automatically.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

    }

    @Override
    public void onCreate() {
        super.onCreate();
        initLibraries();
    }

}
