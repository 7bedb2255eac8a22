/*
 * Wraps the text in a SpannableString and scales one matched part with a RelativeSizeSpan before
 * setting it on the view.
 */
package com.dalsatro.android.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * Sets a text in which one part is drawn at a share of the text size.
 */
public class TextViewUtils {

    /**
     * The first occurrence of part in text is scaled by ratio. A null text shows as "", and a
     * null or absent part leaves the text unscaled.
     */
    public static void setTextSizePro(TextView textView, String text, String part, float ratio) {
        if (textView == null) {
            return;
        }
        if (text == null) {
            text = "";
        }
        SpannableString span = new SpannableString(text);
        if (!TextUtils.isEmpty(part)) {
            int start = text.indexOf(part);
            if (start >= 0) {
                // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at its edges.
                // For example, text "¥99.00" with part "¥" and ratio 0.6 draws the sign at 60% of
                // the size.
                span.setSpan(new RelativeSizeSpan(ratio), start, start + part.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(span);
    }
}
