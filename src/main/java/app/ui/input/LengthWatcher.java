/*
 * Checks the text length of up to two TextInputLayout fields after every edit, setting or clearing
 * each field's error text against that field's own counter maximum.
 */
package app.ui.input;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public class LengthWatcher implements TextWatcher {
    public TextInputLayout firstLayout;
    public TextInputLayout secondLayout;

    public LengthWatcher(TextInputLayout firstLayout, TextInputLayout secondLayout) {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both layouts are rechecked on each edit, whichever field changed, so one watcher
        // attached to a pair of fields keeps both error states current.
        validateLayout(firstLayout);
        validateLayout(secondLayout);
    }

    /**
     * The lower bound is half the counter maximum by integer division: with a maximum of 12,
     * length 5 shows the minimum error, 6 to 12 clears it, and 13 shows the over-limit error. A
     * null layout is skipped.
     */
    public static void validateLayout(TextInputLayout layout) {
        if (layout != null) {
            // 如果输入长度超过上限，则显示错误信息
            if (layout.getEditText().getText().length() > layout.getCounterMaxLength()) {
                layout.setError("输入内容超过上限");
            } else if (layout.getEditText().getText().length() < (layout.getCounterMaxLength() / 2)) {
                // 如果输入长度小于上限的一半，则显示错误信息
                layout.setError("最少6位");
            } else {
                // 如果输入长度符合限制，则清除错误信息
                layout.setError(null);
            }
        }
    }
}
