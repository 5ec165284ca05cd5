package com.quavinor.android.modules.Boba.presenters;

/**
 * @Description : MVP模式的Presenter基类,所有的Presenter类的均需继承此类
 */
public abstract class Presenter {
    /**
     * 销毁控制器
     */
    public abstract void onDestroy();
}
