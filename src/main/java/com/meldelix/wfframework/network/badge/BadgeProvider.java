/*
 * Unlike the callback providers, this one returns an RxJava Observable for the caller to subscribe
 * to.
 */
package com.meldelix.wfframework.network.badge;

import rx.Observable;

/**
 * Fetches the badges a user holds from the game server.
 */
public interface BadgeProvider {

    Observable<BadgesSyncResult> fetchBadgesForUser(long userId);
}
