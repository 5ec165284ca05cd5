/*
 * Has no fields, so an instance carries meaning only through its type.
 */
package com.quavinor.android.modules.event;

public class UserInfoUpdateEvent {
    public UserInfoUpdateEvent(){}
}
