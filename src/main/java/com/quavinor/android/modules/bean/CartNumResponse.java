package com.quavinor.android.modules.bean;

/**
 * Extends DataResponse, not BaseResponse, and declares no members of its own.
 */
public class CartNumResponse extends DataResponse{
}
