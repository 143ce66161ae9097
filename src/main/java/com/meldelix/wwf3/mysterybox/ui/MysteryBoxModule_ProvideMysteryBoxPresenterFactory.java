/*
 * Dagger factory that builds a MysteryBoxPresenter. It resolves the four presenter factories and
 * the view from their providers and passes them to MysteryBoxModule.provideMysteryBoxPresenter,
 * which picks one by the module's flags. The providers are stored at construction and read on
 * every get(), so whether instances repeat depends on how each binding is scoped. A null result is
 * rejected before it reaches injected code.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.store.ui.BundleMysteryBoxCelebrationPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MysteryBoxModule_ProvideMysteryBoxPresenterFactory
    implements Factory<MysteryBoxPresenter> {
  private final MysteryBoxModule module;

  private final Provider<GrantableMysteryBoxPresenterFactory>
      grantableMysteryBoxPresenterFactoryProvider;

  private final Provider<MysteryBoxPresenterFactory> mysteryBoxPresenterFactoryProvider;

  private final Provider<DebugMysteryBoxPresenterFactory> debugMysteryBoxPresenterFactoryProvider;

  private final Provider<BundleMysteryBoxCelebrationPresenterFactory>
      bundleMysteryBoxPresenterFactoryProvider;

  /**
   * Supplies the view that is handed to whichever presenter factory the module picks.
   */
  private final Provider<MysteryBoxView> viewProvider;

  public MysteryBoxModule_ProvideMysteryBoxPresenterFactory(
      MysteryBoxModule module,
      Provider<GrantableMysteryBoxPresenterFactory> grantableMysteryBoxPresenterFactoryProvider,
      Provider<MysteryBoxPresenterFactory> mysteryBoxPresenterFactoryProvider,
      Provider<DebugMysteryBoxPresenterFactory> debugMysteryBoxPresenterFactoryProvider,
      Provider<BundleMysteryBoxCelebrationPresenterFactory>
          bundleMysteryBoxPresenterFactoryProvider,
      Provider<MysteryBoxView> viewProvider) {
    // Only stores the providers; no dependency is created until get() runs.
    this.module = module;
    this.grantableMysteryBoxPresenterFactoryProvider = grantableMysteryBoxPresenterFactoryProvider;
    this.mysteryBoxPresenterFactoryProvider = mysteryBoxPresenterFactoryProvider;
    this.debugMysteryBoxPresenterFactoryProvider = debugMysteryBoxPresenterFactoryProvider;
    this.bundleMysteryBoxPresenterFactoryProvider = bundleMysteryBoxPresenterFactoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MysteryBoxPresenter get() {
    // All four factory providers are resolved before the module chooses, in argument order from
    // grantable to view. So building a debug presenter still creates the grantable, plain and
    // bundle factories. checkNotNull throws NullPointerException if the chosen factory's create
    // returns null.
    return Preconditions.checkNotNull(
        module.provideMysteryBoxPresenter(
            grantableMysteryBoxPresenterFactoryProvider.get(),
            mysteryBoxPresenterFactoryProvider.get(),
            debugMysteryBoxPresenterFactoryProvider.get(),
            bundleMysteryBoxPresenterFactoryProvider.get(),
            viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the providers; none of them is called here.
   */
  public static Factory<MysteryBoxPresenter> create(
      MysteryBoxModule module,
      Provider<GrantableMysteryBoxPresenterFactory> grantableMysteryBoxPresenterFactoryProvider,
      Provider<MysteryBoxPresenterFactory> mysteryBoxPresenterFactoryProvider,
      Provider<DebugMysteryBoxPresenterFactory> debugMysteryBoxPresenterFactoryProvider,
      Provider<BundleMysteryBoxCelebrationPresenterFactory>
          bundleMysteryBoxPresenterFactoryProvider,
      Provider<MysteryBoxView> viewProvider) {
    return new MysteryBoxModule_ProvideMysteryBoxPresenterFactory(
        module,
        grantableMysteryBoxPresenterFactoryProvider,
        mysteryBoxPresenterFactoryProvider,
        debugMysteryBoxPresenterFactoryProvider,
        bundleMysteryBoxPresenterFactoryProvider,
        viewProvider);
  }

  /**
   * Bypasses both the providers and the null check, for callers that already hold the resolved
   * factories and view.
   */
  public static MysteryBoxPresenter proxyProvideMysteryBoxPresenter(
      MysteryBoxModule module,
      GrantableMysteryBoxPresenterFactory grantableMysteryBoxPresenterFactory,
      MysteryBoxPresenterFactory mysteryBoxPresenterFactory,
      DebugMysteryBoxPresenterFactory debugMysteryBoxPresenterFactory,
      BundleMysteryBoxCelebrationPresenterFactory bundleMysteryBoxPresenterFactory,
      MysteryBoxView view) {
    return module.provideMysteryBoxPresenter(
        grantableMysteryBoxPresenterFactory,
        mysteryBoxPresenterFactory,
        debugMysteryBoxPresenterFactory,
        bundleMysteryBoxPresenterFactory,
        view);
  }
}
