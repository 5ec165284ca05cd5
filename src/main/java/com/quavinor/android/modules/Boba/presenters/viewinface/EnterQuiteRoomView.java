/*
 * Callbacks reporting whether entering or leaving a room succeeded, per identifier.
 */
package com.quavinor.android.modules.Boba.presenters.viewinface;

public interface EnterQuiteRoomView extends MvpView {

    //进入房间回调
    void enterRoomComplete(int identifier, boolean succ);

    //退出房间回调
    void quiteRoomComplete(int identifier,boolean succ);

}
