/*
 * Receives WeChat responses and finishes after every one. Login authorization results go to the
 * application's WXActionListener as error, cancel or completion with the returned auth code.
 * Sent-message results are handed to the inherited mWxHandler.
 */
package com.quavinor.android.wxapi;

import android.content.Context;

import com.quavinor.android.application.BaseApplication;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

	private Context context = this;

	public void onResp(BaseResp resp) {
		int i = resp.getType();
		switch (i) {
			// login authorization
			case 1:
				WXActionListener listener = BaseApplication.getInstance().getWxActionListener();
				switch (resp.errCode) {
					case BaseResp.ErrCode.ERR_COMM:
					case BaseResp.ErrCode.ERR_AUTH_DENIED:
					case BaseResp.ErrCode.ERR_SENT_FAILED:
						if (listener != null) {
							listener.onError();
						}
						finish();
						break;
					case BaseResp.ErrCode.ERR_USER_CANCEL:
						if (listener != null) {
							listener.onCancel();
						}
						finish();
						break;
					case BaseResp.ErrCode.ERR_OK:
						String code = ((SendAuth.Resp) resp).code;
						if (listener != null) {
							listener.onComplete(code);
						}
						finish();
						break;
					default:
						finish();
						break;
				}
				// Returns because each authorization branch has already called finish, which skips
				// the finish at the end.
				return;
			// message sent to WeChat
			case 2:
				//跳转回APP监听
				if (mWxHandler != null) {
					mWxHandler.getWXEventHandler().onResp(resp);
				}
				break;
			default:
				break;
		}
		finish();
	}
}
