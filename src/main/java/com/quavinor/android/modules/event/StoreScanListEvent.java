/*
 * Has no fields, so an instance signals only through its type.
 */
package com.quavinor.android.modules.event;

public class StoreScanListEvent {
	public StoreScanListEvent(){}
}
