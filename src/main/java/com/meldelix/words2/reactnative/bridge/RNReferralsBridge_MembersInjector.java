/*
 * Fills three fields of an RNReferralsBridge: a game navigator factory, the game center and the
 * referrals manager. injectMembers asks each stored provider once per call, in that order, and
 * writes each result through a static setter. Those setters can also set one field from an object
 * already in hand.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RNReferralsBridge. Each provider is resolved anew on every injectMembers call.
 */
public final class RNReferralsBridge_MembersInjector implements MembersInjector<RNReferralsBridge>
{
    private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

    private final Provider<GameCenter> gameCenterProvider;

    private final Provider<W2ReferralsManager> referralsManagerProvider;

    /**
     * Keeps the providers only; no dependency is created until injectMembers runs.
     */
    public RNReferralsBridge_MembersInjector(
            Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
            Provider<GameCenter> gameCenterProvider,
            Provider<W2ReferralsManager> referralsManagerProvider)
    {
        this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
        this.gameCenterProvider = gameCenterProvider;
        this.referralsManagerProvider = referralsManagerProvider;
    }

    /**
     * Same as the constructor, returned as the MembersInjector interface.
     */
    public static MembersInjector<RNReferralsBridge> create(
            Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
            Provider<GameCenter> gameCenterProvider,
            Provider<W2ReferralsManager> referralsManagerProvider)
    {
        return new RNReferralsBridge_MembersInjector(gameNavigatorFactoryProvider, gameCenterProvider, referralsManagerProvider);
    }

    @Override
    public final void injectMembers(RNReferralsBridge instance)
    {
        // A provider that throws leaves its own field and the ones after it unchanged, while the
        // earlier ones are already written.
        injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
        injectMGameCenter(instance, gameCenterProvider.get());
        injectMReferralsManager(instance, referralsManagerProvider.get());
    }

    /**
     * Each setter writes the bridge field directly, so those fields must stay visible in this
     * package; repeated calls keep the last value.
     */
    public static void injectMGameNavigatorFactory(RNReferralsBridge instance, GameNavigatorFactory mGameNavigatorFactory)
    {
        instance.mGameNavigatorFactory = mGameNavigatorFactory;
    }

    public static void injectMGameCenter(RNReferralsBridge instance, GameCenter mGameCenter)
    {
        instance.mGameCenter = mGameCenter;
    }

    public static void injectMReferralsManager(RNReferralsBridge instance, W2ReferralsManager mReferralsManager)
    {
        instance.mReferralsManager = mReferralsManager;
    }
}
