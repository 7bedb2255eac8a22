/*
 * Shows the member's promotion poster and invite code, and offers ways to pass the invite on.
 * loadData sends the stored member id to the presenter, whose reply reaches showPoster. showPoster
 * loads the poster image, fills in the name and code, and stores inviteCode for later share and
 * copy actions. initView builds a bottom share popup whose three items map by position to two
 * share targets and a link copy; opening the popup dims the window, and dismissing it restores
 * full opacity. captureView, checkStoragePermission, onRequestPermissionsResult and
 * saveBitmapToAlbum form a chain that snapshots the poster layout into posterBitmap and writes it
 * as a PNG once storage permission is held. The static pixel helpers flatten transparency onto
 * white.
 */
package com.dalsatro.android.module.home.poster;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.ShareAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.PosterBean;
import com.dalsatro.android.bean.ShareBean;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.util.UmengUtil;
import com.dalsatro.android.util.Util;
import com.dalsatro.android.widget.GridSpacingItemDecoration;
import app.poster.PosterPresenter;
import app.poster.PosterView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的推广
 */
public class PosterActivity extends BaseActivity<PosterPresenter> implements PosterView {
    /**
     * This request code goes with the storage permission request, and onRequestPermissionsResult
     * compares against it to pick out this request's answer.
     */
    public static final int REQUEST_WRITE_STORAGE = 1010;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.text_name)
    public TextView text_name;
    @BindView(R.id.text_invite_code)
    public TextView text_invite_code;
    @BindView(R.id.img_copy)
    public ImageView img_copy;
    @BindView(R.id.text_share)
    public TextView text_share;
    @BindView(R.id.img_poster)
    public ImageView img_poster;

    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.rela_post_bg)
    public RelativeLayout rela_post_bg;

    /**
     * Built once in initView and then reused. The share button toggles it, and its dismiss
     * listener undoes the window dimming.
     */
    public PopupWindow sharePopup;
    /**
     * Stays null until showPoster receives a non-empty code. Both the share links and the
     * invite-code copy read it, and if it is still null, string concatenation puts the text null
     * into the link.
     */
    public String inviteCode;
    public String placeholder = "";
    public String shareContent = "【免费注册】免费注册成会员，即可赚取佣金";
    public String copyContent = "";
    /**
     * Holds the snapshot from captureView across the asynchronous permission request, so
     * onRequestPermissionsResult can save the same bitmap.
     */
    public Bitmap posterBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster_new;
    }

    @Override
    public void initView() {
        // Inflated with no parent, because the PopupWindow hosts the view itself.
        View view = View.inflate(this, R.layout.dialog_layout_share, null);
        RecyclerView shareRecycler = view.findViewById(R.id.share_recycler);
        // Cancel only dismisses the popup; the dismiss listener set below then restores the window
        // alpha.
        view.findViewById(R.id.btn_share_cancel).setOnClickListener((v) -> {
            if (sharePopup != null) {
                sharePopup.dismiss();
            }
        });
        // Three columns, matching the three items from createShareItems and the span count given
        // to the spacing decoration.
        shareRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        shareRecycler.addItemDecoration(new GridSpacingItemDecoration(3,
                getResources().getDimensionPixelSize(R.dimen.dp_12), false));
        ShareAdapter shareAdapter = new ShareAdapter(createShareItems());
        shareRecycler.setAdapter(shareAdapter);
        // Full width and as tall as its content, so it sits as a sheet when shown at the bottom.
        sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setAnimationStyle(R.style.popwindow_anim_style);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order in createShareItems. Positions 0 and 1 share the
                // registration link to the two share targets, and any other position copies it, so
                // reordering that list changes which action each button runs.
                if (position == 0) {
                    UmengUtil umengUtil = new UmengUtil(PosterActivity.this);
                    // Shares the fixed share text, a title, the registration link built from
                    // inviteCode, and the logo icon. Nothing is done in the completion callback.
                    umengUtil.share2(UmengUtil.WEIXIN, getShareContent(PosterActivity.this), "分享注册",
                            "http://mall.example/h5/#/home/appregister?inviteid=" + inviteCode,
                            R.mipmap.icon_yzy_logo_new, new UmengUtil.OnShareCallBack() {
                                @Override
                                public void onComplete(SHARE_MEDIA share_media) {

                                }
                            });
                } else if (position == 1) {
                    UmengUtil umengUtil = new UmengUtil(PosterActivity.this);
                    umengUtil.share2(UmengUtil.WEIXIN_CIRCLE, getShareContent(PosterActivity.this), "分享注册",
                            "http://mall.example/h5/#/home/appregister?inviteid=" + inviteCode,
                            R.mipmap.icon_yzy_logo_new, new UmengUtil.OnShareCallBack() {
                                @Override
                                public void onComplete(SHARE_MEDIA share_media) {

                                }
                            });
                } else {
                    // When the isLogin preference is true, the registration link with the invite
                    // code is copied; otherwise copyContent is copied. The toast is shown in both
                    // cases.
                    if (SpUtil.getBoolean("isLogin")) {
                        Util.copyTextToSystem(PosterActivity.this,
                                "http://mall.example/h5/#/home/appregister?inviteid=" + inviteCode);
                    } else {
                        Util.copyTextToSystem(PosterActivity.this, getCopyContent(PosterActivity.this));
                    }
                    ToastUtil.showCenterToast("链接已复制到剪切板");
                }
            }
        });
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it, which fires the dismiss listener.
        sharePopup.setBackgroundDrawable(new ColorDrawable());
        sharePopup.setOutsideTouchable(true);
        sharePopup.setOnDismissListener(() -> {
            // Undoes the 0.4 dimming applied when the popup was opened.
            setWindowAlpha(1.0f);
        });
    }

    @Override
    public void loadData() {
        // The member id comes from shared preferences, and the reply arrives through showPoster,
        // showError or showMessage.
        presenter.loadPoster(SpUtil.getString("member_id"));
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showCenterToast(errorMsg);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    private void handleEmpty(String msg) {

    }

    @Override
    public void showPoster(BaseBean<PosterBean> response) {
        // A null result leaves the screen as it was.
        if (response.result != null) {
            // Each empty-field check returns early, so later steps do not run. An empty poster URL
            // skips everything. An empty member name or invite code leaves the image loading but
            // shows no name or code and leaves inviteCode unassigned.
            if (TextUtils.isEmpty(response.result.getPoster_back_url())) {
                return;
            } else {
                // Glide clips the image to corners of radius 12 pixels before placing it in
                // img_poster.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(12));
                Glide.with(this).load(response.result.getPoster_back_url())
                        .apply(options).into(img_poster);
            }
            if (TextUtils.isEmpty(response.result.getMember_name())) {
                return;
            }
            if (TextUtils.isEmpty(response.result.getInviter_code())) {
                return;
            }
            // With a nickname present the row shows a fixed label; without one it falls back to
            // the account name after a prefix.
            if (!TextUtils.isEmpty(response.result.getMember_nickname())) {
                text_name.setText("您的专属邀请码");
            } else {
                text_name.setText("账号:" + response.result.getMember_name());
            }
            // Stored so the share and copy actions can use the code after this call.
            inviteCode = response.result.getInviter_code();
            text_invite_code.setText(response.result.getInviter_code());
        }
    }

    @Override
    public PosterPresenter createPresenter() {
        return new PosterPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.text_share, R.id.img_copy})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.text_share:
                // Making the popup focusable lets it take key input, so back closes the popup
                // rather than the activity.
                sharePopup.setFocusable(true);
                // This toggles the popup: a second tap while it is open closes it.
                if (sharePopup.isShowing()) {
                    sharePopup.dismiss();
                } else {
                    // Dims the window before showing the popup; the dismiss listener restores 1.0
                    // afterwards.
                    setWindowAlpha(0.4f);
                    sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.img_copy:
                // Copies only when the isLogin preference is true; the copied toast appears either
                // way.
                if (SpUtil.getBoolean("isLogin")) {
                    Util.copyTextToSystem(PosterActivity.this, inviteCode);
                }
                ToastUtil.showCenterToast("邀请码已复制到剪切板");
                break;
        }
    }

    /**
     * 设置屏幕透明度
     */
    private void setWindowAlpha(float alpha) {
        // Alpha applies to the whole activity window, from 1.0 (opaque) down to 0.4 while the
        // share popup is open. FLAG_DIM_BEHIND is added on every call.
        WindowManager.LayoutParams windowLp = getWindow().getAttributes();
        windowLp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(windowLp);
    }

    /**
     * 创建分享平台按钮
     */
    private List<ShareBean> createShareItems() {
        // The order here fixes the positions the popup's click handler switches on: 0, then 1,
        // then 2 for the link copy.
        List<ShareBean> list = new ArrayList<>();
        list.add(new ShareBean("微信", R.drawable.ic_share_wechat));
        list.add(new ShareBean("朋友圈", R.drawable.ic_share_wechat_circle));
        list.add(new ShareBean("复制链接", R.drawable.ic_share_link));
        return list;
    }

    /**
     * This static accessor only reads the instance field; the popup callback passes
     * PosterActivity.this.
     */
    public static String getShareContent(PosterActivity posterActivity) {
        return posterActivity.shareContent;
    }

    public static String getCopyContent(PosterActivity posterActivity) {
        return posterActivity.copyContent;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to this screen's storage request are handled.
        if (requestCode == REQUEST_WRITE_STORAGE) {
            // grantResults can be empty if the request was interrupted, so the length is checked
            // before reading the first entry. On a grant, the snapshot kept in posterBitmap is
            // saved.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户同意授权
                saveBitmapToAlbum(posterBitmap);
            } else {
                // 用户拒绝授权
                ToastUtil.showCenterToast( "权限授予失败，请重新授予");
            }
        }
    }

    /**
     * 按透明度将每个像素混合到白色背景上
     */
    public static Bitmap tintBitmap(Bitmap source) {
        // Returns a new, fully opaque ARGB_8888 bitmap of the same size as source; a null input
        // gives null.
        if (source == null) return null;
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pix = new int[w * h];
        int index = 0;
        // Rows run in the outer loop and columns in the inner one, so index fills pix in row-major
        // order, the layout createBitmap expects with a stride of w.
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int pixel = source.getPixel(j, i);
                pix[index++] = tintColor(pixel);
            }
        }
        return Bitmap.createBitmap(pix, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Description 将Drawable转化为Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The intrinsic size is used, so the drawable must report a positive width and height;
        // createBitmap rejects zero or negative sizes such as -1.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Non-opaque drawables get ARGB_8888 to keep alpha; opaque ones use RGB_565, at two bytes
        // per pixel and with no alpha.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable paints into whatever bounds it had
        // before.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static int tintColor(int src) {
        // Alpha is read once and applied to each of red, green and blue. Color.rgb then returns a
        // fully opaque color, so the source alpha does not carry into the result.
        int alpha = Color.alpha(src);
        int rALL = Color.red(src);
        int gALL = Color.green(src);
        int bALL = Color.blue(src);
        rALL = blendChannel(rALL, alpha);
        gALL = blendChannel(gALL, alpha);
        bALL = blendChannel(bALL, alpha);
        return Color.rgb(rALL, gALL, bALL);
    }

    public static int blendChannel(int src, int alpha) {
        // Blends the channel over white: src*alpha/255 plus the white share, 255-alpha, using
        // integer division. For src 200 and alpha 128, 25600/255 gives 100, and adding 127 gives
        // 227. Alpha 255 returns src unchanged, alpha 0 returns 255 (pure white), and for inputs
        // in 0..255 the sum stays at most 255.
        int value = src * alpha / 255 + 255 - alpha;
        return value > 255 ? 255 : value;
    }

    /**
     * 检查储存的权限
     */
    private void checkStoragePermission() {
        // 检查是否拥有访问外部存储的权限
        if (ContextCompat.checkSelfPermission(PosterActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { // 未授权
            // 申请权限
            ActivityCompat.requestPermissions(PosterActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_STORAGE);
        }else {// 已授权
            // Permission is already granted, so the bitmap is saved at once instead of waiting for
            // the permission callback.
            saveBitmapToAlbum(posterBitmap);
        }
    }

    /**
     * RelativeLayout的截屏方法
     */
    private void captureView() {
        // The drawing cache must be on for getDrawingCache to produce a bitmap.
        rela_post_bg.setDrawingCacheEnabled(true);
        // UNSPECIFIED with size 0 lets the layout measure its natural size, without a bound from
        // the screen.
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        rela_post_bg.measure(width, height);
        // getDrawingCache may return null, in which case nothing is saved.
        posterBitmap = rela_post_bg.getDrawingCache();
        if (null != posterBitmap) {
            // From Android 6.0, storage permission is granted at run time, so it is checked first;
            // earlier versions grant it at install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 手机系统版本大于或等于 Android 6.0
                // Android 6.0的动态权限处理
                checkStoragePermission();
            } else {
                saveBitmapToAlbum(posterBitmap);
            }
        }
    }

    /**
     * 将Bitmap保存到本地
     */
    private void saveBitmapToAlbum(Bitmap bitmap) {
        try {
            // Saves under a Poster folder at the root of external storage, and mkdir creates only
            // this one level.
            File appDir = new File(Environment.getExternalStorageDirectory(), "Poster");
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // The millisecond timestamp gives each save its own name, for example view_ followed
            // by the current time and .png.
            String fileName = "view_" + System.currentTimeMillis() + ".png";
            final File file = new File(appDir, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value 90 has no effect.
                boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                // Only on success is the stream flushed and closed and the user told.
                if (isSuccess) {
                    fos.flush();
                    fos.close();
                    Uri uri = Uri.fromFile(file);
                    // Asks the media scanner to index the new file so it appears in the gallery.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    ToastUtil.showCenterToast("保存图片到相册成功");
                }
            } catch (IOException e) {
                // A failure to open or write the file is only printed, and no message reaches the
                // user.
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Any other exception, such as one from a null bitmap, is printed and goes no further
            // than this method.
            e.printStackTrace();
        }
    }
}
