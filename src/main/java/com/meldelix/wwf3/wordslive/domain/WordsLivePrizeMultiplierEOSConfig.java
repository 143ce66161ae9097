/*
 * Caches three settings from its optimization when initialize() runs, and every getter returns
 * false or 0 until then. The constructor does not read the optimization, so callers see these
 * defaults until something calls initialize().
 */
package com.meldelix.wwf3.wordslive.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Settings of the Words Live prize multiplier event, from the "words_live_prize_multiplier"
 * optimization: whether it is on, and its progress inline notification with its cooldown.
 */
@Singleton
public class WordsLivePrizeMultiplierEOSConfig extends EOSConfig {
  private final EOSManager eosManager;

  private boolean enabled;
  /**
   * Read separately from enabled; each flag comes from its own variable.
   */
  private boolean progressInlineEnabled;
  /**
   * Cooldown of the progress inline notification in seconds; it is 0 both before initialize() and
   * when the variable is missing.
   */
  private int progressInlineCooldownSeconds;

  @Inject
  public WordsLivePrizeMultiplierEOSConfig(EventBus bus, EOSManager eosManager) {
    super(bus);
    this.eosManager = eosManager;
  }

  @Override
  public void initialize() {
    super.initialize();
    Optimization optimization = eosManager.getOptimization("words_live_prize_multiplier");
    enabled = EOSManager.getOptimizationVariable(optimization, "enabled", false);
    progressInlineEnabled = EOSManager.getOptimizationVariable(optimization, "progress_inline_enabled", false);
    // Each initialize() call re-reads all three settings, so a changed optimization replaces the
    // old values.
    progressInlineCooldownSeconds = EOSManager.getOptimizationVariable(optimization, "progress_inline_cooldown_seconds", 0);
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isProgressInlineEnabled() {
    return progressInlineEnabled;
  }

  public int getProgressInlineCooldownSeconds() {
    return progressInlineCooldownSeconds;
  }
}
