// Stand-in for the Umeng share SDK (com.umeng.socialize), written for this app.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for Umeng's ShareAction. No platform app is reachable and nothing leaves the machine:
 * share() ends the share as cancelled, dismissing Config.dialog and telling the listener onCancel,
 * on the main thread after the call returns.
 */
public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Title, text, link and image of the share are not sent anywhere. */
    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public void share() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (Config.dialog != null && Config.dialog.isShowing()) {
                    Config.dialog.dismiss();
                }
                if (listener != null) {
                    listener.onCancel(platform);
                }
            }
        });
    }
}
