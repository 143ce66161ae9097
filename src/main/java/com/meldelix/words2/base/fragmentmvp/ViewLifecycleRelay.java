/*
 * Publishes fragment lifecycle states to subscribers through a PublishRelay. It replays nothing,
 * so an observer sees only states sent after it subscribes, and a relay never terminates.
 */
package com.meldelix.words2.base.fragmentmvp;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import javax.inject.Inject;

import rx.Observable;

public class ViewLifecycleRelay {
    private Relay<MvpFragment.LifecycleState, MvpFragment.LifecycleState> lifecycleRelay;

    @Inject
    public ViewLifecycleRelay() {
        this.lifecycleRelay = PublishRelay.create();
    }

    public void sendLifecycleChange(MvpFragment.LifecycleState state) {
        lifecycleRelay.call(state);
    }

    public Observable<MvpFragment.LifecycleState> observeLifecycle() {
        return lifecycleRelay.asObservable();
    }
}
