// Stand-in for Android-PickerView 4.x (not served): the text an options item shows in its wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
