package com.meldelix.words2.navigators;

import com.meldelix.wwf2.free.TheirProfileDataImpl;

public abstract class TheirProfileData {

    public abstract long gameId();
    public abstract long userId();

    /**
     * With no game, gameId defaults to 0.
     */
    public static TheirProfileData create(long userId) {
        return new TheirProfileDataImpl(userId, 0L);
    }

    public static TheirProfileData create(long userId, long gameId) {
        return new TheirProfileDataImpl(userId, gameId);
    }
}
