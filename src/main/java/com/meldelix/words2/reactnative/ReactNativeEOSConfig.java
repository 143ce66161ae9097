/*
 * Singleton feature configuration for the React Native screens: two flags are read from EOS
 * optimizations and the rest are fixed constants. initialize fills the two flags at construction,
 * passing false as each fallback. clearData resets the onboarding flag.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReactNativeEOSConfig extends EOSConfig {
    private final EOSManager eosManager;

    private boolean onboardingEnabled;
    private boolean inlineNotifsEnabled;

    private AtomicBoolean cleared = new AtomicBoolean(false);

    @Inject
    public ReactNativeEOSConfig(
          EOSManager eosManager,
          EventBus bus
    ) {
      super(bus);
      // eosManager is assigned before initialize() because the override reads it.
      this.eosManager = eosManager;
      initialize();
    }

    @Override
    public void initialize() {
      super.initialize();

      onboardingEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_onboarding"), "dialog_enabled", false);
      inlineNotifsEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_rn_inline_notifs"), "enabled", false);
    }

    @Override
    public void clearData() {
      super.clearData();

      onboardingEnabled = false;
      cleared.set(false);
    }

    public boolean isOnboardingEnabled() {
      return onboardingEnabled;
    }

    public boolean isInlineNotifsEnabled() {
      return inlineNotifsEnabled;
    }

  /**
   * These are fixed values: gameboard, chat, reward flow and solo challenge report true and the
   * granting flow reports false, whatever the EOS data says.
   */
  public boolean isGameboardEnabled() {
      return true;
    }

    /**
     * Chat is a React Native screen in this version, like the gameboard.
     */
    public boolean isChatEnabled() {
      return true;
    }

    public boolean isGrantingFlowEnabled() {
      return false;
    }

    public boolean isRewardFlowEnabled() {
      return true;
    }

  public boolean isSoloChallengeEnabled() {
    return true;
  }
}
