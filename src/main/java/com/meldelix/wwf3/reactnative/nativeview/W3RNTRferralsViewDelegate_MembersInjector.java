/*
 * Assigns the four @Inject fields of W3RNTRferralsViewDelegate. injectMembers pulls one value from
 * each held provider and hands it to a static setter. W3RNTRferralsViewDelegate_Factory calls the
 * same setters directly, so both paths write the fields the same way. The setters write the
 * delegate's package-private fields, which is why this class sits in the delegate's package.
 */
package com.meldelix.wwf3.reactnative.nativeview;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.navigators.W3CreateGameNavigatorFactory;
import com.meldelix.wwf3.referrals.ui.W3ReferralsWidgetPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3RNTRferralsViewDelegate_MembersInjector implements MembersInjector<W3RNTRferralsViewDelegate> {
  /**
   * The providers are kept unresolved until injectMembers runs, so every injection asks each
   * provider again instead of reusing an earlier value.
   */
  private final Provider<W3ReferralsWidgetPresenterFactory> referralsWidgetPresenterFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<W3CreateGameNavigatorFactory> createGameNavigatorFactoryProvider;

  public W3RNTRferralsViewDelegate_MembersInjector(
      Provider<W3ReferralsWidgetPresenterFactory> referralsWidgetPresenterFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3CreateGameNavigatorFactory> createGameNavigatorFactoryProvider) {
    this.referralsWidgetPresenterFactoryProvider = referralsWidgetPresenterFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
  }

  /**
   * Static entry point that only stores the four providers through the constructor; it resolves
   * none of them.
   */
  public static MembersInjector<W3RNTRferralsViewDelegate> create(
      Provider<W3ReferralsWidgetPresenterFactory> referralsWidgetPresenterFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3CreateGameNavigatorFactory> createGameNavigatorFactoryProvider) {
    return new W3RNTRferralsViewDelegate_MembersInjector(referralsWidgetPresenterFactoryProvider, applicationProvider, gameNavigatorFactoryProvider, createGameNavigatorFactoryProvider);
  }

  @Override
  public void injectMembers(W3RNTRferralsViewDelegate instance) {
    // Fields are written in a fixed order. If a provider throws, the sequence stops and the later
    // fields keep whatever value they held before.
    injectMReferralsWidgetPresenterFactory(instance, referralsWidgetPresenterFactoryProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    injectMCreateGameNavigatorFactory(instance, createGameNavigatorFactoryProvider.get());
  }

  /**
   * Each setter is a plain assignment with no checks, so a null argument lands in the field and
   * only fails later when renderReferralsCell uses it.
   */
  public static void injectMReferralsWidgetPresenterFactory(W3RNTRferralsViewDelegate instance,
      W3ReferralsWidgetPresenterFactory mReferralsWidgetPresenterFactory) {
    instance.referralsWidgetPresenterFactory = mReferralsWidgetPresenterFactory;
  }

  /**
   * renderReferralsCell reads this field first, to get the current activity that both navigator
   * factories and the layout manager are built from.
   */
  public static void injectMApplication(W3RNTRferralsViewDelegate instance,
      Words2Application mApplication) {
    instance.application = mApplication;
  }

  public static void injectMGameNavigatorFactory(W3RNTRferralsViewDelegate instance,
      GameNavigatorFactory mGameNavigatorFactory) {
    instance.gameNavigatorFactory = mGameNavigatorFactory;
  }

  public static void injectMCreateGameNavigatorFactory(W3RNTRferralsViewDelegate instance,
      W3CreateGameNavigatorFactory mCreateGameNavigatorFactory) {
    instance.createGameNavigatorFactory = mCreateGameNavigatorFactory;
  }
}
