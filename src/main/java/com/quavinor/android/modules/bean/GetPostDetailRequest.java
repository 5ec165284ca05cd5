/*
 * Holds request parameters for one post's detail: a store code id and an id, both given to the
 * only constructor and changeable through setters. Everything else the request carries comes from
 * BaseRequest.
 */
package com.quavinor.android.modules.bean;

public class GetPostDetailRequest extends BaseRequest {
    private String storeCodeId;
    private String id;

    /**
     * No no-argument constructor exists, so both values must be supplied, though either may be
     * null.
     */
    public GetPostDetailRequest(String storeCodeId, String id) {
        this.storeCodeId = storeCodeId;
        this.id = id;
    }

    public String getStoreCodeId() {
        return storeCodeId;
    }

    public void setStoreCodeId(String storeCodeId) {
        this.storeCodeId = storeCodeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
