package com.meldelix.wwf2.free;

/**
 * In-memory cache that the Dagger graph hands, as one instance, to the badge repository. No
 * caller reads or writes it yet, so it holds no members beyond its constructor.
 */
public class BadgeUserDataCache {
    public BadgeUserDataCache() {
    }
}
