// Stand-in for Tencent's live video SDK (com.tencent.rtmp), written for this app.
package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for Tencent's live pusher listener: pusher events (code plus a Bundle holding
 * "EVT_DESCRIPTION") and network status.
 */
public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
