/*
 * TextWatcher that runs LengthWatcher.validateLayout again on three TextInputLayouts each time the
 * watched text has changed. Only afterTextChanged does any work. A single instance can be attached
 * to several fields, so editing any one of them re-checks all three layouts.
 */
package g.w.a.k.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.input.LengthWatcher;

/**
 * 错误信息清理
 */
public class ErrorClearingWatcher implements TextWatcher {

    public TextInputLayout firstLayout;
    public TextInputLayout secondLayout;
    public TextInputLayout thirdLayout;

    public ErrorClearingWatcher(TextInputLayout firstLayout, TextInputLayout secondLayout, TextInputLayout thirdLayout) {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This runs once per edit, after the text is final. All three layouts are checked, not
        // only the one that belongs to the edited field.
        LengthWatcher.validateLayout(firstLayout);
        LengthWatcher.validateLayout(secondLayout);
        LengthWatcher.validateLayout(thirdLayout);
    }
}
