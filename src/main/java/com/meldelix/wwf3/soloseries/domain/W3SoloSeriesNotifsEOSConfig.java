/*
 * Caches a single notifications flag. isMasterOn() gives the server-driven value only after
 * initialize() has run; before that, and after logout(), the field holds false.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether solo series notifications are on, from the solo series notifications optimization.
 */
@Singleton
public class W3SoloSeriesNotifsEOSConfig extends EOSConfig {

  private final EOSManager eosManager;

  private boolean masterOn;

  @Inject
  public W3SoloSeriesNotifsEOSConfig(EventBus eventBus, EOSManager eosManager) {
    super(eventBus);
    this.eosManager = eosManager;
  }

  @Override
  public void initialize() {
    // The base EOSConfig setup runs before the flag is read.
    super.initialize();

    Optimization notifsOptimization = eosManager.getOptimization("wwf3_solo_series_notifs");
    // Reads master_on from the wwf3_solo_series_notifs optimization, passing false as the
    // fallback, and overwrites whatever an earlier logout() left.
    masterOn = EOSManager.getOptimizationVariable(notifsOptimization, "master_on", false);
  }

  public boolean isMasterOn() {
    return masterOn;
  }

  /**
   * Notifications stay off until the next initialize().
   */
  public void logout() {
    masterOn = false;
  }
}
