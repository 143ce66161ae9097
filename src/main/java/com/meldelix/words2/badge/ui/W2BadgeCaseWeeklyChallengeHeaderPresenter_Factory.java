/*
 * Gives Dagger a way to build the weekly challenge header presenter from six providers, one per
 * constructor argument. create wraps the providers. Each get call asks every provider for a value
 * and constructs a new presenter, so no instance is shared between calls.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeCaseWeeklyChallengeHeaderPresenter_Factory implements Factory<W2BadgeCaseWeeklyChallengeHeaderPresenter> {
/**
 * Held in constructor argument order; get passes them on in that same order.
 */
private final Provider<WeeklyChallengeManager> challengeManagerProvider; private final Provider<ServerTimeProvider> serverTimeProviderProvider; private final Provider<WeeklyChallengeDialogNavigator> dialogNavigatorProvider; private final Provider<ImageLoaderManager> imageLoaderManagerProvider; private final Provider<Words2UXBaseActivity> activityProvider; private final Provider<Boolean> shouldShowAdsProvider;

/**
 * Only stores the providers; no dependency is resolved until get is called.
 */
public W2BadgeCaseWeeklyChallengeHeaderPresenter_Factory(Provider<WeeklyChallengeManager> challengeManagerProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<WeeklyChallengeDialogNavigator> dialogNavigatorProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<Words2UXBaseActivity> activityProvider, Provider<Boolean> shouldShowAdsProvider)
{
this.challengeManagerProvider = challengeManagerProvider;
this.serverTimeProviderProvider = serverTimeProviderProvider;
this.dialogNavigatorProvider = dialogNavigatorProvider;
this.imageLoaderManagerProvider = imageLoaderManagerProvider;
this.activityProvider = activityProvider;
this.shouldShowAdsProvider = shouldShowAdsProvider; }



@Override public W2BadgeCaseWeeklyChallengeHeaderPresenter get()
{
// The Boolean from shouldShowAdsProvider is unboxed for the primitive parameter, so a null from
// that provider throws NullPointerException here.
return new W2BadgeCaseWeeklyChallengeHeaderPresenter(challengeManagerProvider.get(), serverTimeProviderProvider.get(), dialogNavigatorProvider.get(), imageLoaderManagerProvider.get(), activityProvider.get(), shouldShowAdsProvider.get());
 }

/**
 * Static entry point equivalent to calling the constructor; it neither checks the providers nor
 * calls them.
 */
public static Factory<W2BadgeCaseWeeklyChallengeHeaderPresenter> create(Provider<WeeklyChallengeManager> challengeManagerProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<WeeklyChallengeDialogNavigator> dialogNavigatorProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<Words2UXBaseActivity> activityProvider, Provider<Boolean> shouldShowAdsProvider)
{
return new W2BadgeCaseWeeklyChallengeHeaderPresenter_Factory(challengeManagerProvider, serverTimeProviderProvider, dialogNavigatorProvider, imageLoaderManagerProvider, activityProvider, shouldShowAdsProvider);
 }


}
