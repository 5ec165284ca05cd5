/*
 * Wraps one VersionResponse so it can be passed around as an event object. The response is fixed
 * at construction and read back through the getter.
 */
package com.quavinor.android.modules.event;

import com.quavinor.android.modules.bean.VersionResponse;

public class UpdateEvent {
    private VersionResponse response;

    public UpdateEvent(VersionResponse response){
        this.response = response;
    }

    public VersionResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        // Calls toString on the response, so an event built with a null response throws here.
        return "UpdateEvent{" +
                "response=" + response.toString() +
                '}';
    }
}
