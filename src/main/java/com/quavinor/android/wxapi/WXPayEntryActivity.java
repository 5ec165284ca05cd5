/*
 * Receives WeChat payment results. The application's shared api parses each launching intent and
 * calls back onResp, which reports success, error or cancellation to the application's
 * WXActionListener and then closes the activity.
 */
package com.quavinor.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavinor.android.application.BaseApplication;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		BaseApplication.api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Replaces the stored intent so later getIntent calls see the new launch rather than the
		// original one.
		setIntent(intent);
		BaseApplication.api.handleIntent(intent, this);
	}

	@Override
	public void onReq( BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		int i = resp.getType();
		switch (i) {
			// payment result
			case 5:
				WXActionListener listener = BaseApplication.getInstance().getWxActionListener();
				switch (resp.errCode) {
					case BaseResp.ErrCode.ERR_OK:
						if (listener != null) {
							// Payment success carries no code, so null is passed where login
							// passes its auth code.
							listener.onComplete(null);
						}
						break;
					case BaseResp.ErrCode.ERR_COMM:
					case BaseResp.ErrCode.ERR_AUTH_DENIED:
					case BaseResp.ErrCode.ERR_SENT_FAILED:
						if (listener != null) {
							listener.onError();
						}
						break;
					case BaseResp.ErrCode.ERR_USER_CANCEL:
						if (listener != null) {
							listener.onCancel();
						}
						break;
					// Other error codes report nothing, and the listener is not called before
					// finish.
					default:
						break;
				}
			default:
				break;
		}
		finish();
	}
}
