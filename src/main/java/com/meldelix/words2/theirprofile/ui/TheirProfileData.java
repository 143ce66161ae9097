/*
 * Abstract value type for opening another user's profile. It holds a user id, a game id and
 * enter/exit animation resources, and its create overloads all build TheirProfileDataImpl.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.TheirProfileDataImpl;

public abstract class TheirProfileData {
    public abstract long userId();
    public abstract long gameId();
    public abstract int enterAnim();
    public abstract int exitAnim();

    private static final int enterAnimRes = R.anim.slide_in_from_right;
    private static final int exitAnimRes = R.anim.sink_to_center;

    public static TheirProfileData create (
            final long userId) {
        // With no game given, gameId is -1L. Omitted animations default to sliding in from the
        // right and sinking to center.
        return new TheirProfileDataImpl(userId, -1L, enterAnimRes, exitAnimRes);
    }

    public static TheirProfileData create (
            final long userId,
            final int enterAnim,
            final int exitAnim) {
        return new TheirProfileDataImpl(userId, -1L, enterAnim, exitAnim);
    }

    public static TheirProfileData create (
            final long userId,
            final long gameId) {
        return new TheirProfileDataImpl(userId, gameId, enterAnimRes, exitAnimRes);
    }

    public static TheirProfileData create (
            final long userId,
            final long gameId,
            final int enterAnim,
            final int exitAnim) {
        return new TheirProfileDataImpl(userId, gameId, enterAnim, exitAnim);
    }
}
