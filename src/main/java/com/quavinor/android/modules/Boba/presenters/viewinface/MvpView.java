package com.quavinor.android.modules.Boba.presenters.viewinface;

/**
 * 定义一个顶层接口,通过这个来解决类型安全的问题
 * 每个 Presenter 可能需要持有不同类型的 View 引用但是，
 * 又不想为它们的每个 View 接口都创建一个基类所以，
 * 我们创建一个空的顶层接口
 * 这样，Presenter 就可以接受任意类型的 View 引用，而又不影响类型安全了
 */
public interface MvpView {

}
