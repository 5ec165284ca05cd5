/*
 * Bundles four settings for the QR code screen, an int state, two boolean flags and an int length,
 * behind plain accessors. It is Serializable, so it can be handed on as one object.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;

public class CaptureBean  implements Serializable{
    /**
     * An int, so a new instance reads 0 until it is set; the class itself gives no meaning to any
     * value.
     */
    private int isZxingState;//用于判断二维码界面跳转的分类
    private boolean isSavePhoto;//是否需要将我的二维码保存到手机本地
    private boolean isNeedIdentify;//是否需要返回扫码结果

    public int getIsZxingState() {
        return isZxingState;
    }

    public void setIsZxingState(int isZxingState) {
        this.isZxingState = isZxingState;
    }

    public boolean isSavePhoto() {
        return isSavePhoto;
    }

    public void setSavePhoto(boolean savePhoto) {
        isSavePhoto = savePhoto;
    }

    public boolean isNeedIdentify() {
        return isNeedIdentify;
    }

    public void setNeedIdentify(boolean needIdentify) {
        isNeedIdentify = needIdentify;
    }

    public int getSavePhotoLength() {
        return savePhotoLength;
    }

    public void setSavePhotoLength(int savePhotoLength) {
        this.savePhotoLength = savePhotoLength;
    }

    /**
     * Declared after its accessors, which Java allows; it reads 0 unless setSavePhotoLength is
     * called.
     */
    private int savePhotoLength;//需要保存的二维码的长度

    @Override
    public String toString() {
        return "CaptureBean{" +
                "isZxingState=" + isZxingState +
                ", isSavePhoto=" + isSavePhoto +
                ", isNeedIdentify=" + isNeedIdentify +
                ", savePhotoLength=" + savePhotoLength +
                '}';
    }
}
