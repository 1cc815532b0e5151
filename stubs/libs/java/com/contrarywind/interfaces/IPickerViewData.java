// Stands for com.contrarywind.interfaces.IPickerViewData of Android-PickerView (wheelview), not served by a registry.
package com.contrarywind.interfaces;

/**
 * An item a picker wheel can show: the text drawn for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
