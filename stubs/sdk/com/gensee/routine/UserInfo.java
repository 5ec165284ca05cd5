// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.routine;

/**
 * Stand-in for the Gensee room user: an id and a display name.
 */
public class UserInfo {

    private final long id;
    private final String name;

    public UserInfo(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
