/*
 * Carries the three values of an update-check request, which are all set at once by the
 * constructor; the setters allow later changes and toString prints them for logging.
 */
package com.quavinor.android.modules.bean;

/**
 * 自动更新请求
 */
public class AutoUpadteRequest extends BaseRequest {
    /**
     * f 是app_code
     * os 是os 0 android 1 ios
     * v 是app_version
     */

    private String f;
    /**
     * Nothing here checks the range, so any int is accepted.
     */
    private int os;
    private int v;

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public AutoUpadteRequest(String f, int os, int v) {
        this.f = f;
        this.os = os;
        this.v = v;
    }

    @Override
    public String toString() {
        return "AutoUpadteRequest{" +
                "f='" + f + '\'' +
                ", os=" + os +
                ", v=" + v +
                '}';
    }
}
