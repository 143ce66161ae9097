/*
 * Reads every Words Live setting from one optimization in initialize() and caches it in fields
 * that the getters return unchanged. Until then the getters return the field defaults: false,
 * empty strings, 60-second polling, a 300-second game expiry threshold, a 60-second warm-launch
 * cooldown, and zero for memory sampling and notification stagger. These defaults match the
 * fallbacks passed to getOptimizationVariable, so a missing variable gives the same value as no
 * initialization at all. The constructor does not call initialize(), so the values stay at their
 * defaults until something calls it.
 */
package com.meldelix.wwf3.wordslive.domain;

import android.content.Context;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Words Live settings read from the "words_live" optimization: whether the feature is on, its
 * urls, the manifest's polling and cooldown, and the inline notifications' text. Every value keeps
 * its default until initialize() runs.
 */
@Singleton
public class WordsLiveEOSConfig extends EOSConfig {
  /**
   * Source of the optimization that initialize() reads.
   */
  private final EOSManager eosManager;
  private final Context context;

  private boolean enabled;
  private boolean referralEnabled;
  private String wordsLiveUrl = "";
  private String gameManifestUrl = "";
  private String gameRulesUrl = "";
  private String clientAssetsBaseUrl = "";
  private boolean gateGameRulesOnClient;
  /**
   * Manifest polling interval in seconds; it is an int, unlike the other second counts here, which
   * are longs.
   */
  private int manifestPollingSeconds = 60;
  /**
   * In seconds, not millis; the 300 default equals five minutes.
   */
  private long manifestGameExpiryThresholdSeconds = 300;
  private long manifestFetchWarmLaunchCooldownSeconds = 60;
  /**
   * Memory sampling and notification stagger both default to zero, the same value that is read
   * when their variables are missing.
   */
  private long periodicMemorySamplingSeconds = 0;
  private long inlineNotificationDisplayStaggerMaxThresholdSeconds = 0;
  private boolean inlineNotificationEnabled;
  /**
   * Text fields start as empty strings rather than null.
   */
  private String inlineNotificationTitle = "";
  private String inlineNotificationDescription = "";
  private String gameboardInlineNotificationDescription = "";
  private String gameboardInlineNotificationImage = "";
  private boolean technicalDifficultyInlineNotificationEnabled;
  private String technicalDifficultyInlineNotificationTitle = "";
  private String technicalDifficultyInlineNotificationDescription = "";

  @Inject
  public WordsLiveEOSConfig(EventBus bus, EOSManager eosManager, Context context) {
    super(bus);
    this.eosManager = eosManager;
    this.context = context;
  }

  @Override
  public void initialize() {
    super.initialize();
    // A single optimization lookup feeds every variable. Each read names its key and a fallback
    // literal of the field's type, e.g. 60 for the int polling field and 60L for the long
    // cooldown.
    Optimization optimization = eosManager.getOptimization("words_live");
    enabled = EOSManager.getOptimizationVariable(optimization, "enabled", false);
    referralEnabled = EOSManager.getOptimizationVariable(optimization, "referral_enabled", false);
    wordsLiveUrl = EOSManager.getOptimizationVariable(optimization, "words_live_url", "");
    gameManifestUrl = EOSManager.getOptimizationVariable(optimization, "game_manifest_url", "");
    gameRulesUrl = EOSManager.getOptimizationVariable(optimization, "game_rules_url", "");
    clientAssetsBaseUrl = EOSManager.getOptimizationVariable(optimization, "client_assets_base_url", "");
    gateGameRulesOnClient = EOSManager.getOptimizationVariable(optimization, "gate_game_rules_on_client", false);
    // Each read replaces the previous value, so calling initialize() again picks up a changed
    // optimization.
    manifestPollingSeconds = EOSManager.getOptimizationVariable(optimization, "manifest_polling_seconds", 60);
    manifestGameExpiryThresholdSeconds = EOSManager.getOptimizationVariable(optimization, "manifest_game_expiry_threshold_seconds", 300L);
    manifestFetchWarmLaunchCooldownSeconds = EOSManager.getOptimizationVariable(optimization, "manifest_fetch_warm_launch_cooldown_seconds", 60L);
    periodicMemorySamplingSeconds = EOSManager.getOptimizationVariable(optimization, "periodic_memory_sampling_seconds", 0L);
    inlineNotificationDisplayStaggerMaxThresholdSeconds = EOSManager.getOptimizationVariable(optimization, "inline_notification_display_stagger_max_threshold_seconds", 0L);
    inlineNotificationEnabled = EOSManager.getOptimizationVariable(optimization, "inline_notification_enabled", false);
    inlineNotificationTitle = EOSManager.getOptimizationVariable(optimization, "inline_notification_title", "");
    inlineNotificationDescription = EOSManager.getOptimizationVariable(optimization, "inline_notification_description", "");
    gameboardInlineNotificationDescription = EOSManager.getOptimizationVariable(optimization, "gameboard_inline_notification_description", "");
    gameboardInlineNotificationImage = EOSManager.getOptimizationVariable(optimization, "gameboard_inline_notification_image", "");
    technicalDifficultyInlineNotificationEnabled = EOSManager.getOptimizationVariable(optimization, "technical_difficulty_inline_notification_enabled", false);
    technicalDifficultyInlineNotificationTitle = EOSManager.getOptimizationVariable(optimization, "technical_difficulty_inline_notification_title", "");
    technicalDifficultyInlineNotificationDescription = EOSManager.getOptimizationVariable(optimization, "technical_difficulty_inline_notification_description", "");
  }

  /**
   * Values are returned as they were read. Nothing clamps them, so a zero or negative value from
   * the optimization reaches the caller as is.
   */
  public boolean isEnabled() {
    return enabled;
  }

  public boolean isReferralEnabled() {
    return referralEnabled;
  }

  /**
   * Urls are returned without validation and stay empty until initialize() reads a value.
   */
  public String getWordsLiveUrl() {
    return wordsLiveUrl;
  }

  public String getGameManifestUrl() {
    return gameManifestUrl;
  }

  public String getGameRulesUrl() {
    return gameRulesUrl;
  }

  public String getClientAssetsBaseUrl() {
    return clientAssetsBaseUrl;
  }

  public boolean shouldGateGameRulesOnClient() {
    return gateGameRulesOnClient;
  }

  public int getManifestPollingSeconds() {
    return manifestPollingSeconds;
  }

  public long getManifestGameExpiryThresholdSeconds() {
    return manifestGameExpiryThresholdSeconds;
  }

  public long getManifestFetchWarmLaunchCooldownSeconds() {
    return manifestFetchWarmLaunchCooldownSeconds;
  }

  public long getPeriodicMemorySamplingSeconds() {
    return periodicMemorySamplingSeconds;
  }

  public long getInlineNotificationDisplayStaggerMaxThresholdSeconds() {
    return inlineNotificationDisplayStaggerMaxThresholdSeconds;
  }

  /**
   * Independent of isTechnicalDifficultyInlineNotificationEnabled(); each flag comes from its own
   * variable.
   */
  public boolean isInlineNotificationEnabled() {
    return inlineNotificationEnabled;
  }

  public String getInlineNotificationTitle() {
    return inlineNotificationTitle;
  }

  public String getInlineNotificationDescription() {
    return inlineNotificationDescription;
  }

  public String getGameboardInlineNotificationDescription() {
    return gameboardInlineNotificationDescription;
  }

  /**
   * The image reference is returned exactly as the optimization gives it, and it is an empty
   * string when unset.
   */
  public String getGameboardInlineNotificationImage() {
    return gameboardInlineNotificationImage;
  }

  public boolean isTechnicalDifficultyInlineNotificationEnabled() {
    return technicalDifficultyInlineNotificationEnabled;
  }

  public String getTechnicalDifficultyInlineNotificationTitle() {
    return technicalDifficultyInlineNotificationTitle;
  }

  public String getTechnicalDifficultyInlineNotificationDescription() {
    return technicalDifficultyInlineNotificationDescription;
  }
}
