// Stand-in for the picker library com.bigkoo.pickerview, written for this app.
package com.bigkoo.pickerview.model;

/**
 * Stand-in for the picker library's item interface: an item that implements it is shown in an
 * OptionsPickerView by this text instead of toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
