/*
 * Fills a PurchaseFlowFragment's injected fields. The three MvpFragment base fields are set
 * through MvpFragment_MembersInjector, then the fragment's own eventBus field is set. Each
 * provider's get is called once per injection.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseFlowFragment_MembersInjector implements MembersInjector<PurchaseFlowFragment> {
  /**
   * Supplies the presenter stored by the MvpFragment base class.
   */
  private final Provider<PurchaseFlowPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Supplies the event bus that the fragment registers with in onCreateView.
   */
  private final Provider<EventBus> eventBusProvider;

  public PurchaseFlowFragment_MembersInjector(
      Provider<PurchaseFlowPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<PurchaseFlowFragment> create(
      Provider<PurchaseFlowPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider) {
    return new PurchaseFlowFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(PurchaseFlowFragment instance) {
    // Base-class fields are set before the subclass's own field.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
  }

  public static void injectMEventBus(PurchaseFlowFragment instance, EventBus mEventBus) {
    // Writes the package-private field directly, which works only because this class is in the
    // fragment's package.
    instance.eventBus = mEventBus;
  }
}
