/*
 * Shows a QR code and lets a long press share a snapshot of part of the screen. onCreate sets the
 * layout, binds the views, styles the status bar and fills ivQrCode. The long-press handler then
 * draws layout_share_img into a bitmap and passes it to UmengUtil.shareImage with the WEIXIN
 * target.
 */
package com.dalsatro.android.module.education;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dalsatro.android.R;
import com.dalsatro.android.util.UmengUtil;

public class EducationActivity extends AppCompatActivity {


    @BindView(R.id.iv_qr_code)
    public ImageView ivQrCode;
    @BindView(R.id.layout_share_img)
    public RelativeLayout layout_share_img;

    /**
     * Hands a fixed content string, a 500 by 500 size and ivQrCode as the target to QRCodeHelper.
     */
    private void generateQrCode(){
        String content="http://www.baidu.com";
        com.qrcode.QRCodeHelper.createQRCode(content, 500, 500, ivQrCode);
    }

    /**
     * Measures exactly and lays out at the origin before drawing, so even a view that was never
     * laid out gives a bitmapWidth by bitmapHeight image, e.g. 300 and 400 give a 300x400 bitmap.
     */
    public Bitmap viewToBitmap(View view, int bitmapWidth, int bitmapHeight){
        view.measure(View.MeasureSpec.makeMeasureSpec(bitmapWidth,View.MeasureSpec.EXACTLY),View.MeasureSpec.makeMeasureSpec(bitmapHeight,View.MeasureSpec.EXACTLY));
        view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Takes the size from the view's last layout pass, so the view must already be on screen; a
     * zero width or height makes createBitmap throw.
     */
    public Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor( R.color.white)
                .statusBarDarkFont(true)
                .init();
        generateQrCode();
        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                UmengUtil shareUtil=new UmengUtil(EducationActivity.this);
                shareUtil.shareImage(UmengUtil.WEIXIN,captureView(layout_share_img),null);
                return true;
            }
        });
    }
}
