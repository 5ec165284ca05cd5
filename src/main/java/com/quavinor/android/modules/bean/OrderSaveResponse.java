/*
 * Adds no fields or methods; it behaves exactly as DataResponse does.
 */
package com.quavinor.android.modules.bean;

public class OrderSaveResponse extends DataResponse {

}
