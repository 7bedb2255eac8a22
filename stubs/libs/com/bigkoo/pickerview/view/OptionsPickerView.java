/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView), not served by
 * Maven Central. show() opens a bottom sheet dialog on the builder's context: a title bar (cancel
 * button and title) over a list of the options, labelled by IPickerViewData.getPickerViewText() or
 * else toString(). Tapping an option closes the sheet and calls
 * onOptionsSelect(index, 0, 0, tappedRow); cancel or a tap outside closes it without a choice.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private static final int VISIBLE_ROWS = 5;

    private final PickerOptions options;
    private final List<T> items = new ArrayList<>();
    private Dialog dialog;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<T> optionsItems) {
        items.clear();
        if (optionsItems != null) {
            items.addAll(optionsItems);
        }
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        Context context = options.context;
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(buildContent(context));
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private View buildContent(Context context) {
        FrameLayout outside = new FrameLayout(context);
        outside.setBackgroundColor(options.outSideColor);
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.setClickable(true);
        outside.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(options.textColorCancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(context);
        title.setText(options.textContentTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        title.setTextColor(0xFF000000);
        title.setGravity(Gravity.CENTER);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        // keeps the title centred against the cancel button
        View balance = new View(context);
        titleBar.addView(balance, new LinearLayout.LayoutParams(
                (int) (cancel.getPaint().measureText("取消")) + dp(context, 32), 1));
        sheet.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int rowHeight = dp(context, 44);
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                View divider = new View(context);
                // Here a line is drawn between every pair of rows. In the library, the divider
                // colour marks the lines around the wheel's selected slot.
                divider.setBackgroundColor(options.dividerColor);
                list.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final int index = i;
            TextView row = new TextView(context);
            row.setText(label(items.get(i)));
            // Here every row takes textColorCenter. The library's wheel uses it only for the
            // centred item and draws the other items in a separate outer colour.
            row.setTextColor(options.textColorCenter);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent);
            row.setGravity(Gravity.CENTER);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap here chooses at once. The library's wheel reports the centred item
                    // only when its confirm button is pressed.
                    dismiss();
                    if (options.optionsSelectListener != null) {
                        options.optionsSelectListener.onOptionsSelect(index, 0, 0, v);
                    }
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        int height = items.size() > VISIBLE_ROWS ? VISIBLE_ROWS * rowHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        sheet.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return outside;
    }

    private static String label(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
