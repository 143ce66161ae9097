/*
 * Dagger factory for W2BranchManager. Each get pulls a Branch instance, the user center, the
 * application, the event bus and a user agent string, in that order, and builds a new manager from
 * them.
 */
package com.meldelix.words2.branch.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.branch.referral.Branch;

public final class W2BranchManager_Factory implements Factory<W2BranchManager> {
  private final Provider<Branch> branchProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * A plain String provider; which string arrives here depends entirely on the provider passed in.
   */
  private final Provider<String> userAgentProvider;

  public W2BranchManager_Factory(Provider<Branch> branchProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<String> userAgentProvider) {
    this.branchProvider = branchProvider;
    this.userCenterProvider = userCenterProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public W2BranchManager get() {
    // The constructor's order is branch, user center, application, event bus, user agent. Each
    // call asks all five providers again and returns a new manager, so nothing is cached here.
    return new W2BranchManager(branchProvider.get(), userCenterProvider.get(), applicationProvider.get(), eventBusProvider.get(), userAgentProvider.get());
  }

  public static Factory<W2BranchManager> create(Provider<Branch> branchProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<String> userAgentProvider) {
    // Only stores the providers. Nothing is resolved until get, so a failing provider shows up
    // then, not here.
    return new W2BranchManager_Factory(branchProvider, userCenterProvider, applicationProvider, eventBusProvider, userAgentProvider);
  }

  /**
   * Builds a manager from values the caller already holds, skipping every provider. Arguments go
   * to the constructor in the same five-slot order.
   */
  public static W2BranchManager newW2BranchManager(Branch branch, Words2UserCenter userCenter, Words2Application application, EventBus eventBus, String userAgent) {
    return new W2BranchManager(branch, userCenter, application, eventBus, userAgent);
  }
}
