/*
 * Server source whose results BadgeRepository.fetchBadgesForUser converts and stores.
 */
package com.meldelix.words2.badge.data;

import rx.Observable;

/**
 * Fetches the badges a user holds from the game server.
 */
public interface BadgeProvider {

    Observable<BadgesSyncResult> fetchBadgesForUser(long userId);
}
