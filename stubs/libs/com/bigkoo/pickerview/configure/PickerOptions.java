/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.configure.PickerOptions), not served by
 * Maven Central: the settings an OptionsPickerBuilder hands to its OptionsPickerView.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentTitle = "";
    public int textSizeTitle = 18;
    public int bgColorTitle = 0xFFF5F5F5;
    public int textSizeSubmitCancel = 17;
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int dividerColor = 0xFFD5D5D5;
    public int textSizeContent = 18;
    public int outSideColor = 0x80000000;
    public int textColorCenter = 0xFF2A2A2A;
}
