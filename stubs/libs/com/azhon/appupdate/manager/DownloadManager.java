/*
 * Stand-in for AppUpdate (com.azhon.appupdate.manager.DownloadManager), not served by Maven Central.
 * download() compares the offered version code with the installed one (offering nothing newer shows
 * "already up to date" when setShowNewerToast(true)) and otherwise shows an update dialog with the
 * version name and description. "立即更新" reports OnButtonClickListener.UPDATE and downloads the apk
 * URL with OkHttp into the app's cache dir under the apk name, showing progress; "以后再说" (absent
 * on a forced upgrade) reports CANCEL. The downloaded apk is not installed.
 */
package com.azhon.appupdate.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {

    private static final String TAG = "AppUpdate";
    private static DownloadManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<Context> contextRef = new WeakReference<>(null);
    private String apkName = "update.apk";
    private String apkUrl = "";
    private int smallIcon;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode = Integer.MIN_VALUE;
    private String apkVersionName = "";
    private String apkDescription = "";
    private boolean downloading;

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        if (context != null) {
            instance.contextRef = new WeakReference<>(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration == null ? new UpdateConfiguration() : configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /**
     * Shows its own dialog and downloads with OkHttp from here, whereas AppUpdate hands the
     * download to its DownloadService.
     */
    public void download() {
        Context context = contextRef.get();
        if (context == null || TextUtils.isEmpty(apkUrl)) {
            log("download() needs a context and an apk url");
            return;
        }
        if (apkVersionCode != Integer.MIN_VALUE && apkVersionCode <= installedVersionCode(context)) {
            log("version " + apkVersionCode + " is not newer than the installed one");
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        showDialog(context);
    }

    private long installedVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void showDialog(final Context context) {
        final boolean forced = configuration.isForcedUpgrade();
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(!forced);
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        int pad = dp(context, 20);
        content.setPadding(pad, pad, pad, pad);
        // smallIcon only decorates the dialog here, and 0 leaves it out; AppUpdate uses it as the
        // icon of its download notification.
        if (smallIcon != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(smallIcon);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48));
            iconParams.gravity = Gravity.CENTER_HORIZONTAL;
            content.addView(icon, iconParams);
        }
        TextView title = new TextView(context);
        title.setText(TextUtils.isEmpty(apkVersionName) ? "发现新版本" : "发现新版本 " + apkVersionName);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView description = new TextView(context);
        description.setText(apkDescription);
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        description.setTextColor(0xFF666666);
        description.setPadding(0, dp(context, 12), 0, dp(context, 12));
        content.addView(description, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final TextView update = new TextView(context);
        update.setText("立即更新");
        update.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        update.setTextColor(configuration.getDialogButtonTextColor());
        update.setBackgroundColor(0xFFE84E40);
        update.setGravity(Gravity.CENTER);
        content.addView(update, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloading) {
                    return;
                }
                OnButtonClickListener listener = configuration.getButtonClickListener();
                if (listener != null) {
                    listener.onButtonClick(OnButtonClickListener.UPDATE);
                }
                startDownload(context, dialog, update, forced);
            }
        });
        if (!forced) {
            TextView later = new TextView(context);
            later.setText("以后再说");
            later.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            later.setTextColor(0xFF999999);
            later.setGravity(Gravity.CENTER);
            content.addView(later, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 40)));
            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnButtonClickListener listener = configuration.getButtonClickListener();
                    if (listener != null) {
                        listener.onButtonClick(OnButtonClickListener.CANCEL);
                    }
                    dialog.dismiss();
                }
            });
        }
        dialog.setContentView(content);
        dialog.show();
    }

    /**
     * Progress shows only as the button's text, never as a notification as AppUpdate can post.
     */
    private void startDownload(final Context context, final Dialog dialog, final TextView button, final boolean forced) {
        downloading = true;
        button.setText("正在下载 0%");
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File target = new File(dir, TextUtils.isEmpty(apkName) ? "update.apk" : apkName);
        final File partial = new File(dir, target.getName() + ".part");
        log("downloading " + apkUrl + " to " + target);
        Request request;
        try {
            request = new Request.Builder().url(apkUrl).build();
        } catch (IllegalArgumentException e) {
            finishDownload(context, dialog, button, forced, null, "下载地址无效");
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log("download failed: " + e);
                finishDownload(context, dialog, button, forced, null, "下载失败，点击重试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    ResponseBody body = r.body();
                    if (!r.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + r.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int percent = total > 0 ? (int) (done * 100 / total) : -1;
                            if (percent != lastPercent && percent >= 0) {
                                lastPercent = percent;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        button.setText("正在下载 " + percent + "%");
                                    }
                                });
                            }
                        }
                    }
                    if (target.exists() && !target.delete() || !partial.renameTo(target)) {
                        throw new IOException("cannot move " + partial + " to " + target);
                    }
                    log("downloaded " + target.length() + " bytes to " + target);
                    finishDownload(context, dialog, button, forced, target, null);
                } catch (IOException e) {
                    log("download failed: " + e);
                    finishDownload(context, dialog, button, forced, null, "下载失败，点击重试");
                }
            }
        });
    }

    private void finishDownload(final Context context, final Dialog dialog, final TextView button,
                                final boolean forced, final File apk, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                downloading = false;
                if (apk == null) {
                    button.setText(error);
                    return;
                }
                button.setText("下载完成");
                button.setEnabled(false);
                Toast.makeText(context, "新版本已下载：" + apk.getName(), Toast.LENGTH_SHORT).show();
                if (!forced && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void log(String message) {
        if (configuration.isEnableLog()) {
            Log.d(TAG, message);
        }
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
