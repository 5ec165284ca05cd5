// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.callback;

import android.content.Context;

import com.gensee.common.ServiceType;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;

/**
 * Stand-in for the Gensee room callback: events of the live room. The stand-in RtSdk reports
 * onInit, onJoin, onRoomJoin and onRoomLeave; the others never come.
 */
public interface IRoomCallBack {
    void onInit(boolean ok);

    void onJoin(boolean canJoin);

    void onRoomJoin(int result, UserInfo self, boolean microphoneOpen);

    void onRoomLeave(int reason);

    void onRoomReconnecting();

    void onRoomLock(boolean locked);

    void onRoomUserJoin(UserInfo user);

    void onRoomUserUpdate(UserInfo user);

    void onRoomUserLeave(UserInfo user);

    void onRoomPublish(State state);

    void onRoomRecord(State state);

    void onRoomData(String data, long length);

    void onRoomBroadcastMsg(String msg);

    void onRoomRollcall(int timeout);

    void onRoomRollcallAck(long userId);

    void onRoomHandup(long userId, String data);

    void onRoomHanddown(long userId);

    ServiceType getServiceType();

    void OnUpgradeNotify(String info);

    void onFreeMode(boolean freeMode);

    void onLottery(byte result, String nickName);

    void onSettingSet(String key, int value);

    void onSettingSet(String key, String value);

    int onSettingQuery(String key, int defaultValue);

    String onSettingQuery(String key);

    void onNetworkReport(byte level);

    void onNetworkBandwidth(int bpsSend, int bpsReceive);

    void onRoomPhoneServiceStatus(boolean usable);

    void onRoomPhoneCallingStatus(String number, int status, int reason);

    void onChatMode(int mode);

    Context onGetContext();
}
