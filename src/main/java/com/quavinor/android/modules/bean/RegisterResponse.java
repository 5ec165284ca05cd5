package com.quavinor.android.modules.bean;

/**
 * Reply to registering: the new user's login.
 */
public class RegisterResponse extends BaseResponse {
    private LoginResponse data;

    public LoginResponse getData() {
        return data;
    }

    public void setData(LoginResponse data) {
        this.data = data;
    }
}
