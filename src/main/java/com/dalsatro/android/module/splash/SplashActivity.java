/*
 * Shows a start screen, fetches optional start media through the presenter, and after a fixed
 * delay opens the main screen and closes itself. The presenter's jumpToNext call starts the media
 * request and queues a delayed message on the activity's handler. The message code depends on the
 * stored login flag, and both codes open MainActivity with a fade. When the presenter returns
 * media, showStartMedia shows either an image or a looping video. onDestroy drops any message
 * still queued.
 */
package com.dalsatro.android.module.splash;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.NonNull;

import com.umeng.analytics.MobclickAgent;
import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AppStartBean;
import com.dalsatro.android.module.main.MainActivity;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.widget.CustomVideoView;

import com.bumptech.glide.Glide;
import app.shop.core.module.splash.SplashPresenter;
import app.shop.core.module.splash.SplashView;

/**
 * Splash界面
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {

    public static final String TAG = "SplashActivity";

    /**
     * Both jump paths wait this many milliseconds from the moment jumpToNext runs, whether or not
     * the start media has arrived by then.
     */
    public static final long SPLASH_DELAY_MS = 3000;
    @BindView(R.id.start_img)
    public ImageView startImg;
    @BindView(R.id.custom_videoview)
    public CustomVideoView customVideoview;
    /**
     * The handler switches on these two message codes; the guest one is sent when the stored login
     * flag is false.
     */
    public static final int MSG_JUMP_GUEST = 1000;
    public static final int MSG_JUMP_LOGGED_IN = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.SplashTheme);
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng analytics pause and resume calls are made in pairs so that the service can time
        // how long the screen is visible.
        MobclickAgent.onPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onDestroy() {
        // A jump still queued must not open the main screen after the splash has gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }


    /**
     * 跳转逻辑,跳转至首页
     */
    @Override
    public void jumpToNext() {

        // The media request and the delayed jump are started together, so the media response does
        // not control when the jump happens.
        presenter.requestAppStart();

        // The stored login flag only chooses which message code is sent; the delay is 3000 ms in
        // both cases.
        if (!SpUtil.getBoolean("isLogin")) {
            handler.sendEmptyMessageDelayed(MSG_JUMP_GUEST, SPLASH_DELAY_MS);
        } else {
            handler.sendEmptyMessageDelayed(MSG_JUMP_LOGGED_IN, SPLASH_DELAY_MS);
        }
    }

    /**
     * A Handler built without a Looper attaches to the thread that creates the activity, so its
     * messages run on the main thread where starting activities is allowed.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_JUMP_GUEST:  //未登录（游客）
                {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Replaces the default activity transition with a fade-in and fade-out; it
                    // must come right after startActivity to take effect.
                    overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                    // Finishing removes the splash from the back stack, so Back from the main
                    // screen does not return here.
                    SplashActivity.this.finish();
                }
                break;
                case MSG_JUMP_LOGGED_IN://已经登录
                {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                    SplashActivity.this.finish();
                }
                break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * 沉浸式状态
     */
    @Override
    public void setStatusBarTranslucent() {
        // The translucent status and navigation flags are applied only from API 19 onward; on
        // older versions nothing is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//透明导航栏
        }
    }

    /**
     * If result is null nothing changes, and a type other than 1 or 2 leaves both views as the
     * layout defined them.
     */
    @Override
    public void showStartMedia(BaseBean<AppStartBean> appStartBeanBaseBean) {
        //在启动页显示图片或者视频
        if (appStartBeanBaseBean.result != null) {
            //1为图片，2为视频
            if (appStartBeanBaseBean.result.getVideo_picture_type() == 1) {
                startImg.setVisibility(View.VISIBLE);
                customVideoview.setVisibility(View.GONE);

                if (appStartBeanBaseBean.result.getStart_picone() != null) {
                    // skipMemoryCache keeps the start image out of Glide's memory cache, since it
                    // is only shown on this screen.
                    Glide.with(this)
                            .load(appStartBeanBaseBean.result.getStart_picone())
                            .skipMemoryCache(true)
                            .into(startImg);
                }
            }
            // This check is separate from the type 1 branch, so exactly one of the two branches
            // can run for a given value.
            if (appStartBeanBaseBean.result.getVideo_picture_type() == 2) {
                startImg.setVisibility(View.GONE);
                customVideoview.setVisibility(View.VISIBLE);
                if (appStartBeanBaseBean.result.getStart_videoone() != null) {
                    customVideoview.setVideoURI(Uri.parse(appStartBeanBaseBean.result.getStart_videoone()));
                    customVideoview.start();
                    // Restarting playback on completion makes the video loop until the activity
                    // finishes.
                    customVideoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            customVideoview.start();
                        }
                    });
                }

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void showMessage(String msg) {
        // Messages from the presenter are shown as a centered toast.
        ToastUtil.showCenterToast(msg);
    }

}
