/*
 * Callback interface for pull gestures: each method reports one stage and carries no data.
 */
package com.meldelix.pulltorefresh;

/**
 * Told how a pull on a {@link PullToRefreshListView} goes: the pull passes the threshold, the
 * pull is let go before the end, or the pull asks for a refresh.
 */
public interface PullToRefreshListener {

    void onPullThresholdReached();

    void onPullCancelled();

    void onRefresh();
}
