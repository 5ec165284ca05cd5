package com.quavinor.myframework.view;

/**
 * Whatever shows that a request is running: shown when it is sent, hidden when its reply
 * arrives, and told when it fails.
 */
public interface LoadingView {

    void showLoadingView();

    void hideLoadingView();

    /**
     * A failed request ends the loading like a reply does, unless the implementer says otherwise.
     */
    default void errorLoadingView() {
        hideLoadingView();
    }
}
