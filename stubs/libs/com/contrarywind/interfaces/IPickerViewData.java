/*
 * Stand-in for Android-PickerView's wheelview (com.contrarywind.interfaces.IPickerViewData), not
 * served by Maven Central: an option that supplies its own label for the picker.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
