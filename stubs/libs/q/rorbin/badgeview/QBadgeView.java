/*
 * Stand-in for BadgeView (q.rorbin.badgeview.QBadgeView), not served by Maven Central. bindTarget(view)
 * draws a red badge over the target's top-right corner through the target's ViewOverlay, so the
 * layout around the target is not changed; binding a new badge to the same target replaces the old
 * one. setBadgeNumber(0) hides it.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Draws a number badge over a bound target, but unlike the library's QBadgeView it offers no
 * drag-to-dismiss and no gravity or offset settings.
 */
public class QBadgeView extends View implements Badge {

    /** The badge currently drawn over each target. */
    private static final Map<View, QBadgeView> BOUND = new WeakHashMap<>();

    private final BadgeDrawable drawable = new BadgeDrawable();
    private final View.OnLayoutChangeListener resize = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            drawable.setBounds(0, 0, right - left, bottom - top);
        }
    };
    private View target;
    private int badgeNumber;

    public QBadgeView(Context context) {
        super(context);
    }

    public Badge bindTarget(View targetView) {
        if (target != null) {
            unbind();
        }
        if (targetView == null) {
            return this;
        }
        QBadgeView previous = BOUND.get(targetView);
        if (previous != null && previous != this) {
            previous.unbind();
        }
        target = targetView;
        BOUND.put(targetView, this);
        drawable.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
        // The overlay leaves the target where it is, while the library's bindTarget takes the
        // target out of its parent and puts it, with the badge, in a new container view.
        targetView.getOverlay().add(drawable);
        targetView.addOnLayoutChangeListener(resize);
        targetView.invalidate();
        return this;
    }

    private void unbind() {
        target.getOverlay().remove(drawable);
        target.removeOnLayoutChangeListener(resize);
        if (BOUND.get(target) == this) {
            BOUND.remove(target);
        }
        target.invalidate();
        target = null;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        badgeNumber = number;
        drawable.invalidateSelf();
        if (target != null) {
            target.invalidate();
        }
        invalidate();
        return this;
    }

    private String badgeText() {
        if (badgeNumber < 0) {
            return "";
        }
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawable.drawBadge(canvas, getWidth());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Red pill with white text at the top-right of its bounds. */
    private final class BadgeDrawable extends Drawable {
        private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF pill = new RectF();

        BadgeDrawable() {
            background.setColor(0xFFE84E40);
            text.setColor(0xFFFFFFFF);
            text.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            drawBadge(canvas, getBounds().right);
        }

        void drawBadge(Canvas canvas, int right) {
            if (badgeNumber == 0) {
                return;
            }
            String label = badgeText();
            text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                    getResources().getDisplayMetrics()));
            float height = label.isEmpty() ? dp(8) : dp(16);
            float width = label.isEmpty() ? height : Math.max(height, text.measureText(label) + dp(8));
            pill.set(right - width, 0, right, height);
            canvas.drawRoundRect(pill, height / 2f, height / 2f, background);
            if (!label.isEmpty()) {
                Paint.FontMetrics metrics = text.getFontMetrics();
                float baseline = pill.centerY() - (metrics.ascent + metrics.descent) / 2f;
                canvas.drawText(label, pill.centerX(), baseline, text);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            background.setAlpha(alpha);
            text.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            background.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
