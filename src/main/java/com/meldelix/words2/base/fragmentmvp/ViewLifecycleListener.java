/*
 * Exposes only the observing side of a ViewLifecycleRelay, so holders can watch fragment lifecycle
 * states but cannot publish them.
 */
package com.meldelix.words2.base.fragmentmvp;

import javax.inject.Inject;

import rx.Observable;

public class ViewLifecycleListener {
    private ViewLifecycleRelay relay;

    @Inject
    public ViewLifecycleListener(ViewLifecycleRelay relay) {
        this.relay = relay;
    }

    public Observable<MvpFragment.LifecycleState> observeLifecycle(){
        return relay.observeLifecycle();
    }
}
