/*
 * Dagger members injector that fills the dialog view's @Inject fields from six providers.
 * injectMembers sets the presenter, lifecycle relay and lifecycle listener through the base
 * dialog's injector. It then sets the image loader, UI utilities and HUD adapter through the
 * static methods here, which write the package-private fields directly. Each call to injectMembers
 * asks every provider for a new get(), so whether instances are shared depends on the providers'
 * scopes.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;
import com.meldelix.wwf3.achievements.domain.AchievementsUIUtils;
import com.meldelix.wwf3.achievements.ui.AchievementImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementCompletedFtueView_MembersInjector implements MembersInjector<AchievementCompletedFtueView> {
  private final Provider<AchievementCompletedFtuePresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  private final Provider<AchievementImageLoader> imageLoaderProvider;

  private final Provider<AchievementsUIUtils> achievementsUIUtilsProvider;

  private final Provider<RecyclerViewAdapter> hudAdapterProvider;

  /**
   * Keeps the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public AchievementCompletedFtueView_MembersInjector(
      Provider<AchievementCompletedFtuePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<AchievementImageLoader> imageLoaderProvider,
      Provider<AchievementsUIUtils> achievementsUIUtilsProvider,
      Provider<RecyclerViewAdapter> hudAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.achievementsUIUtilsProvider = achievementsUIUtilsProvider;
    this.hudAdapterProvider = hudAdapterProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<AchievementCompletedFtueView> create(
      Provider<AchievementCompletedFtuePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<AchievementImageLoader> imageLoaderProvider,
      Provider<AchievementsUIUtils> achievementsUIUtilsProvider,
      Provider<RecyclerViewAdapter> hudAdapterProvider) {
    return new AchievementCompletedFtueView_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        viewLifecycleListenerProvider,
        imageLoaderProvider,
        achievementsUIUtilsProvider,
        hudAdapterProvider);
  }

  @Override
  public void injectMembers(AchievementCompletedFtueView instance) {
    // Base-class fields are set first, so the presenter is assigned before the view-specific
    // fields.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(
        instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(
        instance, viewLifecycleListenerProvider.get());
    injectMIconLoader(instance, imageLoaderProvider.get());
    injectMUIUtils(instance, achievementsUIUtilsProvider.get());
    injectMHudAdapter(instance, hudAdapterProvider.get());
  }

  /**
   * Public and static so a component can inject this one field on its own; it can write the field
   * directly because the field is package-private and this class shares its package.
   */
  public static void injectMIconLoader(
      AchievementCompletedFtueView instance, AchievementImageLoader iconLoader) {
    instance.achievementImageLoader = iconLoader;
  }

  public static void injectMUIUtils(
      AchievementCompletedFtueView instance, AchievementsUIUtils UIUtils) {
    instance.achievementsUIUtils = UIUtils;
  }

  /**
   * The adapter comes from whichever provider is passed in, so the component that builds this
   * injector decides which named HUD binding is used.
   */
  public static void injectMHudAdapter(
      AchievementCompletedFtueView instance, RecyclerViewAdapter hudAdapter) {
    instance.hudAdapter = hudAdapter;
  }
}
