/*
 * Dagger Factory for BadgeCache. create() hands out one shared factory instance, and each get() or
 * newBadgeCache() call builds a new BadgeCache with its no-argument constructor.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wwf2.free.BadgeCache;

import dagger.internal.Factory;

public final class BadgeCache_Factory implements Factory<BadgeCache> {
    /**
     * The factory holds no state, so a single static instance serves every create() call.
     */
    private static final BadgeCache_Factory INSTANCE = new BadgeCache_Factory();

    @Override
    public final BadgeCache get() {
        return new BadgeCache();
    }

    public static Factory<BadgeCache> create() {
        return INSTANCE;
    }

    public static BadgeCache newBadgeCache() {
        return new BadgeCache();
    }
}
