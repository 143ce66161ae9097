/*
 * Holds the generated attribute array and cannot be instantiated.
 */
package com.meldelix.pulltorefresh;

import com.meldelix.wwf2.free.R;

/**
 * The styleable attributes of the pull-to-refresh views: 0 the pull fraction at which the
 * threshold is reached, 1 whether the bar is tinted, 2 the tint colour.
 */
final class PullToRefreshStyleable {

    /**
     * This is the generated array itself, not a copy, and it is read by the indices listed above.
     */
    static final int[] attrs = R.styleable.PullToRefresh;

    private PullToRefreshStyleable() {
    }
}
