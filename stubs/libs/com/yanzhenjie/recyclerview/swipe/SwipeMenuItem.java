/*
 * Stand-in for yanzhenjie recyclerview-swipe 1.x (com.yanzhenjie.recyclerview.swipe.SwipeMenuItem),
 * served only built on android.support: one button of a row's swipe menu.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class SwipeMenuItem {

    private final Context context;
    private Drawable background;
    private String text;
    private int textColor = 0xFFFFFFFF;
    private float textSize;
    /** Width in px; 0 or less means 70dp. */
    private int width;
    /** Height in px; -1 (MATCH_PARENT) or 0 means the full row height. */
    private int height = -1;

    public SwipeMenuItem(Context context) {
        this.context = context;
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
    }

    /** A drawable or colour resource for the button's background. */
    public SwipeMenuItem setBackground(@DrawableRes int resId) {
        this.background = resId == 0 ? null : ContextCompat.getDrawable(context, resId);
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    Drawable getBackground() {
        return background;
    }

    String getText() {
        return text;
    }

    int getTextColor() {
        return textColor;
    }

    float getTextSize() {
        return textSize;
    }

    int getWidth() {
        if (width > 0) {
            return width;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70,
                context.getResources().getDisplayMetrics());
    }

    int getHeight() {
        return height;
    }
}
