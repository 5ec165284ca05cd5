/*
 * View callback that receives a list of member records to display.
 */
package com.quavinor.android.modules.Boba.presenters.viewinface;

import com.tencent.imcore.MemberInfo;

import java.util.ArrayList;

public interface MembersDialogView extends MvpView {
    void showMembersList(ArrayList<MemberInfo> members);
}
