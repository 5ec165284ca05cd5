package com.quavinor.android.modules.bean;

/**
 * The reply rows of a post, as the post screen declares its list and adapter; the rows it shows
 * come from GetReplyDetailResponse.
 */
public class BoBaDetailBean {
    /**
     * One reply row.
     */
    public static class RelyEntity {
    }
}
