// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.routine;

/**
 * Stand-in for the Gensee publish/record state.
 */
public enum State {
    S_STOPPED(0),
    S_RUNNING(1);

    private final int value;

    State(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
