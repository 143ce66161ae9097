/*
 * Holds two settings of the store's ads-free time-left cell. Both are read from one optimization
 * each time initialize runs, then served by plain getters. Until initialize has run, the getters
 * return Java's field defaults, false and 0, rather than the values named in initialize.
 */
package com.meldelix.wwf3.store.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Settings of the store's ads-free time-left cell, from the "wwf3_store_ads_free_cooldown_timer"
 * optimization: whether the cell shows, and how many days before the ads-free time runs out it
 * starts warning.
 */
@Singleton
public class W3AdsFreeCooldownEOSConfig extends EOSConfig {
  private final EOSManager eosManager;

  private boolean adsFreeCooldownCellEnabled;
  private int daysBeforeWarning;

  @Inject
  public W3AdsFreeCooldownEOSConfig(EventBus bus, EOSManager eosManager) {
    super(bus);
    this.eosManager = eosManager;
  }

  @Override
  public void initialize() {
    super.initialize();
    Optimization optimization = eosManager.getOptimization("wwf3_store_ads_free_cooldown_timer");
    adsFreeCooldownCellEnabled = EOSManager.getOptimizationVariable(optimization, "cell_enabled", false);
    // The day count is an int taken as is, and nothing here limits its range, so zero or a
    // negative value passes straight through to callers of getDaysBeforeWarning.
    daysBeforeWarning = EOSManager.getOptimizationVariable(optimization, "days_before_warning", 3);
  }

  public boolean isAdsFreeCooldownCellEnabled() {
    return adsFreeCooldownCellEnabled;
  }

  public int getDaysBeforeWarning() {
    return daysBeforeWarning;
  }
}
