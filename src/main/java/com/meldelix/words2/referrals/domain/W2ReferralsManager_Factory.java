/*
 * Supplies W2ReferralsManager instances for dependency injection. It keeps one provider for each
 * of the ten constructor dependencies. Each get call draws a value from every provider and passes
 * them to the constructor in its parameter order.
 */
package com.meldelix.words2.referrals.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import io.branch.referral.Branch;

import javax.inject.Provider;

public final class W2ReferralsManager_Factory implements Factory<W2ReferralsManager> {
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<SmsInviteManager> smsInviteManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<ReferralsEOSConfig> eosConfigProvider;

  /**
   * Supplies the string the manager's constructor receives under the user_agent name.
   */
  private final Provider<String> userAgentProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Branch> branchProvider;

  /**
   * Only stores the providers; no dependency is fetched until get is called.
   */
  public W2ReferralsManager_Factory(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ReferralsEOSConfig> eosConfigProvider,
      Provider<String> userAgentProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Branch> branchProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.smsInviteManagerProvider = smsInviteManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.userAgentProvider = userAgentProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.branchProvider = branchProvider;
  }

  /**
   * Creates a fresh manager on every call; because the constructor registers with the event bus,
   * each instance becomes its own USER_DATA_FETCH_COMPLETED listener.
   */
  @Override
  public W2ReferralsManager get() {
    // Arguments follow the constructor's parameter order, so reordering them there requires the
    // same change here.
    return new W2ReferralsManager(
        inventoryManagerProvider.get(),
        smsInviteManagerProvider.get(),
        userCenterProvider.get(),
        applicationProvider.get(),
        eventBusProvider.get(),
        claimableManagerProvider.get(),
        eosConfigProvider.get(),
        userAgentProvider.get(),
        exceptionLoggerProvider.get(),
        branchProvider.get());
  }

  /**
   * Static helper equivalent to calling the constructor with the same ten providers; nothing is
   * fetched until get.
   */
  public static Factory<W2ReferralsManager> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ReferralsEOSConfig> eosConfigProvider,
      Provider<String> userAgentProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Branch> branchProvider) {
    return new W2ReferralsManager_Factory(
        inventoryManagerProvider,
        smsInviteManagerProvider,
        userCenterProvider,
        applicationProvider,
        eventBusProvider,
        claimableManagerProvider,
        eosConfigProvider,
        userAgentProvider,
        exceptionLoggerProvider,
        branchProvider);
  }
}
