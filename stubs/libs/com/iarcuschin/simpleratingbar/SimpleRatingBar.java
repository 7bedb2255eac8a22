/*
 * Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar.SimpleRatingBar), not served by Maven
 * Central. Written from the app's callers: a View drawing five stars filled up to the rating, with
 * getRating/setRating and the OnRatingBarChangeListener interface that screens implement; a touch
 * sets the rating in whole stars.
 * Inflates from XML with the (Context, AttributeSet) constructor, using its defaults.
 */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {

    /**
     * Nothing in this stub registers or calls this listener, because there is no setter and
     * applyRating notifies no one; the real SimpleRatingBar takes one through
     * setOnRatingBarChangeListener and calls onRatingChanged when the rating changes.
     */
    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int NUMBER_OF_STARS = 5;
    private static final float STEP_SIZE = 1f;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float defaultStarSize;
    private final float starSpacing;

    private float rating;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultStarSize = dp(20);
        starSpacing = dp(4);
        fillPaint.setColor(0xFFFFB300);
        fillPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(0xFFDDDDDD);
        emptyPaint.setStyle(Paint.Style.FILL);
        setClickable(true);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        applyRating(rating);
    }

    private void applyRating(float value) {
        float clamped = Math.max(0f, Math.min(NUMBER_OF_STARS, value));
        if (clamped == rating) {
            return;
        }
        rating = clamped;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = (int) (NUMBER_OF_STARS * defaultStarSize + (NUMBER_OF_STARS - 1) * starSpacing)
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) defaultStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    private float starSize() {
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (NUMBER_OF_STARS - 1) * starSpacing)
                / NUMBER_OF_STARS;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(byWidth, byHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float left = getPaddingLeft() + i * (size + starSpacing);
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star inscribed in the square (left, top, size). */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                applyRating(ratingAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                applyRating(ratingAt(event.getX()));
                performClick();
                return true;
            default:
                return true;
        }
    }

    /** Rating for a touch at x: the star under it and all before it, in whole steps, at least one. */
    private float ratingAt(float x) {
        float size = starSize();
        if (size <= 0) {
            return rating;
        }
        float position = (x - getPaddingLeft() + starSpacing) / (size + starSpacing);
        float stepped = (float) Math.ceil(position / STEP_SIZE) * STEP_SIZE;
        return Math.max(STEP_SIZE, Math.min(NUMBER_OF_STARS, stepped));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
