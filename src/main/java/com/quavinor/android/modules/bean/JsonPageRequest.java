/*
 * Holds a single string, jsonPage, for a paging request. It has no separate page or filter fields,
 * so any such values must already be inside that string.
 */
package com.quavinor.android.modules.bean;

public class JsonPageRequest extends BaseRequest {
    private String jsonPage;

    public JsonPageRequest(String jsonPage) {
        this.jsonPage = jsonPage;
    }

    public String getJsonPage() {
        return jsonPage;
    }

    public void setJsonPage(String jsonPage) {
        this.jsonPage = jsonPage;
    }

    @Override
    public String toString() {
        return "JsonPageRequest{" +
                "jsonPage='" + jsonPage + '\'' +
                '}';
    }
}
