/*
 * Caches one flag from its optimization. The constructor calls initialize() itself, so the flag
 * holds the optimization's value from construction on, and any later initialize() call reads it
 * again.
 */
package com.meldelix.wwf3.wordslive.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the Words Live web view may schedule, cancel and list local notifications, from the
 * "words_live_notification" optimization.
 */
@Singleton
public class WordsLiveNotificationEOSConfig extends EOSConfig {
  private final EOSManager eosManager;

  private boolean enabled;

  @Inject
  public WordsLiveNotificationEOSConfig(EventBus bus, EOSManager eosManager) {
    super(bus);
    this.eosManager = eosManager;
    // Called last in the constructor, after eosManager is set, because initialize() reads through
    // it.
    this.initialize();
  }

  @Override
  public void initialize() {
    super.initialize();
    Optimization optimization = eosManager.getOptimization("words_live_notification");
    enabled = EOSManager.getOptimizationVariable(optimization, "enabled", false);
  }

  public boolean getEnabled() {
    return enabled;
  }
}
