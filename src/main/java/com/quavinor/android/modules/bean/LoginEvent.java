/*
 * Fixed after construction: page is set once by the constructor and is only read afterwards.
 */
package com.quavinor.android.modules.bean;

public class LoginEvent {
    private int page;

    public LoginEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
