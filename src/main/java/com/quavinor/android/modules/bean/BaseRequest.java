/*
 * An empty Serializable base; request classes that extend it, such as AnchorIdentfierRequest,
 * inherit Serializable.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;

public class BaseRequest implements Serializable{
}
