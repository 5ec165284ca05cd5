// Stand-in for Tencent's live video SDK (com.tencent.rtmp), written for this app.
package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for Tencent's live player listener: player events (code plus a Bundle holding
 * "EVT_DESCRIPTION") and network status.
 */
public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
