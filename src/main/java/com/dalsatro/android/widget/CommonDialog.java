/*
 * A rounded white dialog built in code, with two construction paths. The title-and-content
 * constructor builds its own text, dividers and two-button row at 80% width. The content-view
 * constructor wraps a caller's view at a chosen width ratio. Both paths end in setUp, which
 * applies the shared background and window sizing. The only mutable state is the listener, which
 * the first path's buttons read at click time. The listener can therefore be set after
 * construction but before the user taps.
 */
package com.dalsatro.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsatro.android.util.ScreenUtil;

/**
 * A white rounded dialog, built in code. With a title and a content text it has "取消" and
 * "确定" buttons that call the listener (the caller dismisses); without a listener the buttons
 * just dismiss. With a content view it shows that view, which brings its own buttons, at the
 * given share of the screen width.
 */
public class CommonDialog extends Dialog {

    public interface OnDialogListener {
        void cancel();

        void confirm();
    }

    /**
     * Read on each click, so a listener set after the dialog is shown still takes effect.
     */
    private OnDialogListener onDialogListener;

    public CommonDialog(Context context, String title, String content) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        // No bottom padding on the title; the content's 14dp top padding supplies the gap.
        tvTitle.setPadding(ScreenUtil.dp2px(16), ScreenUtil.dp2px(20), ScreenUtil.dp2px(16), 0);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvContent = new TextView(context);
        tvContent.setText(content);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setPadding(ScreenUtil.dp2px(16), ScreenUtil.dp2px(14), ScreenUtil.dp2px(16), ScreenUtil.dp2px(20));
        root.addView(tvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The divider height is 1 pixel, not 1dp, so it stays a hairline on every density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = createButton(context, "取消", "#666666");
        TextView tvConfirm = createButton(context, "确定", "#E83632");
        View middleLine = new View(context);
        middleLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, ScreenUtil.dp2px(48), 1));
        // A 1-pixel vertical divider that fills the button row's height, between the two weighted
        // buttons.
        buttons.addView(middleLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, ScreenUtil.dp2px(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener replaces the default dismiss, so the listener must dismiss the dialog
                // itself if it should close.
                if (onDialogListener != null) {
                    onDialogListener.cancel();
                } else {
                    dismiss();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogListener != null) {
                    onDialogListener.confirm();
                } else {
                    dismiss();
                }
            }
        });
        // The title-and-content layout always uses 80% of the screen width.
        setUp(context, root, 0.8f);
    }

    public CommonDialog(Context context, View contentView, float widthRatio) {
        super(context);
        FrameLayout root = new FrameLayout(context);
        // The content view must not already have a parent, because addView throws when a child is
        // attached elsewhere. The listener is never consulted on this path.
        root.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setUp(context, root, widthRatio);
    }

    /**
     * Only affects the title-and-content form; the content-view form has no built-in buttons.
     */
    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    private void setUp(Context context, View root, float widthRatio) {
        // Runs before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(ScreenUtil.dp2px(8));
        root.setBackground(background);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // For example, a widthRatio of 0.9 on a 1080 px display gives 972 px. A ratio above 1
            // makes the window wider than the screen.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView createButton(Context context, String text, String color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.parseColor(color));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        return button;
    }
}
