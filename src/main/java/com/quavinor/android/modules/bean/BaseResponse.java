package com.quavinor.android.modules.bean;

import java.io.Serializable;

/**
 * What every reply of the shop's server carries: whether it succeeded, its message and its code.
 * The beans of the replies extend it.
 */
public class BaseResponse implements Serializable {
    private boolean success;
    private String msg;
    private int code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The message under the name that one screen reads it by.
     */
    public String getMessage() {
        return msg;
    }
}
