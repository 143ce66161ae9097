/*
 * Fills the injected fields of a MysteryBoxPreviewDialogView from four providers. injectMembers
 * first sets the presenter, lifecycle relay and lifecycle listener through the base dialog's
 * injector, then writes the reward list adapter with its own static helper. Each provider is asked
 * once per injectMembers call, so injecting two views gives each one whatever its provider returns
 * on that call.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MysteryBoxPreviewDialogView_MembersInjector implements MembersInjector<MysteryBoxPreviewDialogView> {
  private final Provider<MysteryBoxPreviewDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  public MysteryBoxPreviewDialogView_MembersInjector(
      Provider<MysteryBoxPreviewDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
  }

  public static MembersInjector<MysteryBoxPreviewDialogView> create(
      Provider<MysteryBoxPreviewDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    return new MysteryBoxPreviewDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider, recyclerViewAdapterProvider);
  }

  /**
   * The presenter, relay and listener go through BaseDialogView_MembersInjector because those
   * fields belong to the base view; only the adapter is handled by this class.
   */
  @Override
  public void injectMembers(MysteryBoxPreviewDialogView instance) {
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
    injectMRewardRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
  }

  /**
   * Writes the package-private recyclerViewAdapter field directly, which works because this class
   * shares the view's package.
   */
  public static void injectMRewardRecyclerViewAdapter(MysteryBoxPreviewDialogView instance,
      RecyclerViewAdapter mRewardRecyclerViewAdapter) {
    instance.recyclerViewAdapter = mRewardRecyclerViewAdapter;
  }
}
