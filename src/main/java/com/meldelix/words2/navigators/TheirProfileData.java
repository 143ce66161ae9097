/*
 * Value pair of a user id and a game id; the one-argument create() passes 0L as the second
 * constructor value.
 */
package com.meldelix.words2.navigators;

public abstract class TheirProfileData {

    public abstract long gameId();
    public abstract long userId();

    public static TheirProfileData create(long userId) {
        return new AutoValue_TheirProfileData(userId, 0L);
    }

    public static TheirProfileData create(long userId, long gameId) {
        return new AutoValue_TheirProfileData(userId, gameId);
    }
}
