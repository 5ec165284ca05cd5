/*
 * Carries the version-check fields: the app's version text plus two int codes. The constructor
 * sets all three, and the setters can change them later.
 */
package com.quavinor.android.modules.bean;

/**
 * @Description 检查程序版本更新Request
 */
public class VersionRequest extends BaseRequest {

    private String appVersion;

    public VersionRequest(String appVersion, int typeApp, int typeSys) {
        this.appVersion = appVersion;
        this.typeApp = typeApp;
        this.typeSys = typeSys;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Declared below the constructor, but the constructor's values stand, because field
     * initializers (there are none here) always run before any constructor body.
     */
    private int typeApp;
    private int typeSys;

    public int getTypeApp() {
        return typeApp;
    }

    public void setTypeApp(int typeApp) {
        this.typeApp = typeApp;
    }

    public int getTypeSys() {
        return typeSys;
    }

    public void setTypeSys(int typeSys) {
        this.typeSys = typeSys;
    }

    @Override
    public String toString() {
        // Prints only typeSys and typeApp, each inside quotes; appVersion does not appear.
        return "VersionRequest{" +
                "typeSys='" + typeSys + '\'' +
                ", typeApp='" + typeApp + '\'' +
                '}';
    }
}
