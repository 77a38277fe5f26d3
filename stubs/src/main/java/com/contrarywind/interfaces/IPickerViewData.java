/* Stand-in for Android-PickerView 4.x (com.contrarywind): an item that names its own text in a picker. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
