/*
 * A pay-password dialog built in code. It is configured by chaining setTitle and
 * setOnClickListener before show. The constructor builds a vertical layout: title, a masked input
 * limited to 20 characters, then two equal buttons. It then sets up the window as a borderless
 * card at 80% of the screen width. The only state the dialog shares with its caller is the
 * listener; the caller also owns dismissing the dialog after a confirm.
 */
package com.dalsatro.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsatro.android.util.ScreenUtil;

/**
 * Asks for the pay password when paying by balance or card, built in code. "确定" hands the
 * typed password to the listener and leaves the dialog open (the caller dismisses it);
 * "取消" dismisses it.
 */
public class BalanceOrCardPayDialog extends Dialog {

    /**
     * Receives the typed text with surrounding whitespace trimmed; it may be empty.
     */
    public interface OnPayClickListener {
        void onClick(String password);
    }

    private final TextView tvTitle;
    private final EditText etPassword;
    /**
     * While null, the confirm button does nothing and the dialog stays open.
     */
    private OnPayClickListener onPayClickListener;

    public BalanceOrCardPayDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding of 20dp on three sides and 16dp at the bottom, converted to pixels by
        // ScreenUtil.
        root.setPadding(ScreenUtil.dp2px(20), ScreenUtil.dp2px(20), ScreenUtil.dp2px(20), ScreenUtil.dp2px(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(ScreenUtil.dp2px(8));
        // The rounded white background sits on the root layout, not the window; the transparent
        // window background set below lets the corners show.
        root.setBackground(background);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        etPassword = new EditText(context);
        etPassword.setHint("请输入支付密码");
        etPassword.setTextColor(Color.parseColor("#333333"));
        etPassword.setHintTextColor(Color.parseColor("#999999"));
        etPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        etPassword.setSingleLine(true);
        // The password variation masks the characters as they are typed.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Caps input at 20 characters, the same upper bound UserUtils.isPasswordValid accepts.
        // There is no lower bound here.
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editParams.topMargin = ScreenUtil.dp2px(16);
        root.addView(etPassword, editParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = createButton(context, "取消", "#666666");
        TextView tvConfirm = createButton(context, "确定", "#E83632");
        // Width 0 with weight 1 on both buttons splits the row evenly, whatever the label lengths
        // are.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, ScreenUtil.dp2px(44), 1));
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, ScreenUtil.dp2px(44), 1));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = ScreenUtil.dp2px(16);
        root.addView(buttons, buttonParams);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPayClickListener != null) {
                    // No length or empty check happens here. Validation and dismissing are up to
                    // the listener.
                    onPayClickListener.onClick(etPassword.getText().toString().trim());
                }
            }
        });

        // Must come before setContentView, because the platform rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 80% of the display in pixels, truncated. For example, 1080 px gives 864
            // px. The height follows the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Sets the text of the in-layout title view, since the window title bar is removed. It returns
     * this for chaining.
     */
    public BalanceOrCardPayDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public BalanceOrCardPayDialog setOnClickListener(OnPayClickListener listener) {
        this.onPayClickListener = listener;
        return this;
    }

    /**
     * Plain centred TextViews act as buttons. Click handling is attached by the constructor.
     */
    private static TextView createButton(Context context, String text, String color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.parseColor(color));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        return button;
    }
}
