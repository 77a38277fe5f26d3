package com.contrarywind.interfaces;

/**
 * TEMPORARY bridge for the Android-PickerView stand-in that another branch adds under stubs/:
 * delete this file once that stand-in is in the build.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
