/*
 * Dagger members injector for RNPracticeModeBridge, which fills four @Inject fields on it. The
 * four providers are kept from construction. On each injectMembers call they are asked once each,
 * in a fixed order: solo-play navigator factory, create-game error dialog navigator factory, game
 * navigator factory, then the application. Each value goes to a static setter that assigns the
 * matching field on the instance. Nothing is cached here, so repeated injection takes whatever the
 * providers supply at that time.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigatorFactory;
import com.meldelix.words2.game.ui.GameNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so a component can call injectMembers on an existing
 * RNPracticeModeBridge instead of constructing one.
 */
public final class RNPracticeModeBridge_MembersInjector implements MembersInjector<RNPracticeModeBridge> {
  private final Provider<CreateSoloPlayNavigatorFactory> createSoloPlayNavigatorFactoryProvider;

  private final Provider<CreateGameErrorDialogNavigatorFactory> createGameErrorDialogNavigatorFactoryProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  /**
   * Only stores the providers. None of them is called until injectMembers runs.
   */
  public RNPracticeModeBridge_MembersInjector(
      Provider<CreateSoloPlayNavigatorFactory> createSoloPlayNavigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> createGameErrorDialogNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider) {
    this.createSoloPlayNavigatorFactoryProvider = createSoloPlayNavigatorFactoryProvider;
    this.createGameErrorDialogNavigatorFactoryProvider = createGameErrorDialogNavigatorFactoryProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Same as the constructor, offered as a static entry point that returns the interface type.
   */
  public static MembersInjector<RNPracticeModeBridge> create(
      Provider<CreateSoloPlayNavigatorFactory> createSoloPlayNavigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> createGameErrorDialogNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider) {
    return new RNPracticeModeBridge_MembersInjector(createSoloPlayNavigatorFactoryProvider, createGameErrorDialogNavigatorFactoryProvider, gameNavigatorFactoryProvider, applicationProvider);
  }

  @Override
  public void injectMembers(RNPracticeModeBridge instance) {
    // Each provider is called exactly once per injection, and the value goes straight to its field
    // without a null check.
    injectMCreateSoloPlayNavigatorFactory(instance, createSoloPlayNavigatorFactoryProvider.get());
    injectMCreateGameErrorDialogNavigatorFactory(instance, createGameErrorDialogNavigatorFactoryProvider.get());
    injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    // The application is set last, so if an earlier provider throws, mApplication is left at its
    // previous value.
    injectMApplication(instance, applicationProvider.get());
  }

  /**
   * Each static setter assigns one field directly; they can also be called alone to set a single
   * dependency, for example with a substitute in tests.
   */
  public static void injectMCreateSoloPlayNavigatorFactory(RNPracticeModeBridge instance,
      CreateSoloPlayNavigatorFactory mCreateSoloPlayNavigatorFactory) {
    instance.mCreateSoloPlayNavigatorFactory = mCreateSoloPlayNavigatorFactory;
  }

  public static void injectMCreateGameErrorDialogNavigatorFactory(RNPracticeModeBridge instance,
      CreateGameErrorDialogNavigatorFactory mCreateGameErrorDialogNavigatorFactory) {
    instance.mCreateGameErrorDialogNavigatorFactory = mCreateGameErrorDialogNavigatorFactory;
  }

  public static void injectMGameNavigatorFactory(RNPracticeModeBridge instance,
      GameNavigatorFactory mGameNavigatorFactory) {
    instance.mGameNavigatorFactory = mGameNavigatorFactory;
  }

  /**
   * Requires the bridge's mApplication field to be visible within this package.
   */
  public static void injectMApplication(RNPracticeModeBridge instance,
      Words2Application mApplication) {
    instance.mApplication = mApplication;
  }
}
