/*
 * Holds one relay that broadcasts HUD navigation events: onNavigateViaHUD pushes true, and current
 * subscribers of getNavigateViaHUDObservable receive it.
 */
package com.meldelix.wwf3.hud.domain;

import com.jakewharton.rxrelay.PublishRelay;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class W3HUDManager {
    /**
     * A PublishRelay replays nothing and never terminates, so a late subscriber misses earlier
     * events.
     */
    private PublishRelay<Boolean> navigateViaHUDRelay = PublishRelay.create();

    @Inject
    public W3HUDManager() {
    }

    public Observable<Boolean> getNavigateViaHUDObservable() {
        return this.navigateViaHUDRelay.asObservable();
    }

    public void onNavigateViaHUD() {
        this.navigateViaHUDRelay.call(true);
    }
}
