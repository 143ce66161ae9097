/*
 * Fills the three injected fields of a BaseDialogView from their providers. injectMembers asks
 * each provider once per call, in this order: presenter, then lifecycle relay, then lifecycle
 * listener. It hands each value to its own static inject method. The static methods write the
 * fields directly, so those fields must stay visible from this package, and each method can also
 * be called on its own to set a single field.
 */
package com.meldelix.words2.ui.dialog.newmvp;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogView_MembersInjector<Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType>
    implements MembersInjector<BaseDialogView<Presenter, PresenterData, CallbackReturnType>> {
  /**
   * Whether get() returns a new instance or a shared one depends on how each type is bound.
   */
  private final Provider<Presenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public BaseDialogView_MembersInjector(
      Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  /**
   * Equivalent to the constructor; the type parameters are inferred from the providers passed in.
   */
  public static <Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType>
      MembersInjector<BaseDialogView<Presenter, PresenterData, CallbackReturnType>> create(
          Provider<Presenter> presenterProvider,
          Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
          Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new BaseDialogView_MembersInjector<Presenter, PresenterData, CallbackReturnType>(
        presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(BaseDialogView<Presenter, PresenterData, CallbackReturnType> instance) {
    injectMPresenter(instance, presenterProvider.get());
    injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }

  /**
   * Takes the raw BaseDialogView, so this assignment is not checked against the view's Presenter
   * type parameter.
   */
  @SuppressWarnings("unchecked")
  public static void injectMPresenter(BaseDialogView instance, BaseDialogPresenter presenter) {
    instance.mPresenter = presenter;
  }

  public static void injectMViewLifecycleRelay(BaseDialogView instance, ViewLifecycleRelay viewLifecycleRelay) {
    instance.lifecycleRelay = viewLifecycleRelay;
  }

  public static void injectMViewLifecycleListener(BaseDialogView instance, ViewLifecycleListener viewLifecycleListener) {
    instance.lifecycleListener = viewLifecycleListener;
  }
}
