/*
 * Receives a WeChat action's outcome: completion with a code, cancellation, or error.
 */
package com.quavinor.android.wxapi;

public interface WXActionListener {
	public abstract void onComplete(String Code);
	public abstract void onCancel();
	public abstract void onError();
}
