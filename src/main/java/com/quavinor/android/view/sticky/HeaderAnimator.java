package com.quavinor.android.view.sticky;

import android.view.View;

/**
 * Animates views of a sticky header while it collapses, e.g. fading a picture as the list
 * scrolls up.
 */
public interface HeaderAnimator {

    /**
     * @param header        the sticky header
     * @param animatedViews the header's views named when the header was made
     * @param ratio         0 while the header is whole, 1 once it has collapsed to its minimum
     */
    void onScroll(View header, View[] animatedViews, float ratio);
}
