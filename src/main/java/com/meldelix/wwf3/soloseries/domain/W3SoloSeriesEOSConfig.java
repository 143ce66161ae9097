/*
 * Reads the solo series settings from the behavior, client-authoritative and unstick optimizations
 * held by EOSManager, and keeps them in fields so callers read plain getters. initialize() fills
 * every field at once, and each later call to initialize() re-reads all of them. The JSON list of
 * enabled locales becomes GameLanguage values. The config also holds which entry into the solo
 * series the player last took, and logout() turns the series off until initialize() runs again.
 */
package com.meldelix.wwf3.soloseries.domain;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameLanguage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3SoloSeriesEOSConfig extends EOSConfig {

  private EOSManager eosManager;
  private ExceptionLogger exceptionLogger;

  /**
   * Starts at 4, the same value initialize() passes as the polling time's default, so
   * getPollingTime() returns 4 even before initialize() has run.
   */
  private int pollingTime = 4;

  /**
   * The fields below are set only in initialize() or by the click-flow setters; before that they
   * hold Java defaults (false or 0).
   */
  private boolean soloSeriesEnabled;
  private boolean playerMakesFirstMove;
  private int movesPerLevel;
  private boolean desperateBuyEnabled;
  private boolean clientAuthoritativeEnabled;
  private boolean masteryOn;
  private boolean newPayButtonOn;
  private boolean fromGamesListFtue;
  private boolean fromCreateGameFtue;
  private boolean requestBotMoveWhenPending;

  /**
   * Stays null until one parse of the enabled_locales string succeeds at least as far as creating
   * the list.
   */
  private List<GameLanguage> enabledLocales;

  @Inject
  public W3SoloSeriesEOSConfig(EventBus eventBus, EOSManager eosManager, ExceptionLogger exceptionLogger) {
    super(eventBus);
    this.eosManager = eosManager;
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public void initialize() {
    // The base class's setup runs before any optimization is read.
    super.initialize();

    // Both optimizations are looked up once and shared by the reads below; the unstick
    // optimization is looked up inline for its single variable.
    Optimization behaviorOptimization = eosManager.getOptimization("wwf3_solo_series_behavior");
    Optimization clientAuthoritativeOptimization = eosManager.getOptimization("wwf3_client_authoritative_solo_challenge");

    // The third argument's type picks the getOptimizationVariable overload, so each field gets a
    // boolean, int or String of the matching kind.
    soloSeriesEnabled = EOSManager.getOptimizationVariable(behaviorOptimization, "solo_series_enabled", true);
    playerMakesFirstMove = EOSManager.getOptimizationVariable(behaviorOptimization, "player_makes_first_move", false);
    movesPerLevel = EOSManager.getOptimizationVariable(behaviorOptimization, "moves_per_level", 5);
    pollingTime = EOSManager.getOptimizationVariable(behaviorOptimization, "android_polling_time", 4);
    masteryOn = EOSManager.getOptimizationVariable(behaviorOptimization, "mastery_on", false);
    newPayButtonOn = EOSManager.getOptimizationVariable(behaviorOptimization, "new_pay_button_on", false);
    requestBotMoveWhenPending = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_solo_series_unstick"), "request_bot_move_when_pending", false);

    desperateBuyEnabled = EOSManager.getOptimizationVariable(behaviorOptimization, "desperate_buy_enabled", false);

    clientAuthoritativeEnabled = EOSManager.getOptimizationVariable(clientAuthoritativeOptimization, "client_authoritative_enabled", false);

    // The value is a JSON array of language codes as a string, with a one-entry array passed as
    // the default.
    String jsonString = EOSManager.getOptimizationVariable(behaviorOptimization, "enabled_locales", "[\"en\"]");
    // An empty string skips parsing, so enabledLocales keeps whatever an earlier call left there.
    if (!TextUtils.isEmpty(jsonString)) {
      try {
        JsonParser parser = new JsonParser();
        JsonArray localesJsonArray = parser.parse(jsonString).getAsJsonArray();

        // Each successful parse replaces the old list. For example, ["EN","fr"] yields two entries
        // built from "en" and "fr", because each code is lowercased first.
        enabledLocales = new ArrayList<>(localesJsonArray.size());

        for (JsonElement jsonLocaleElement : localesJsonArray) {
          String language = jsonLocaleElement.getAsString().toLowerCase();
          enabledLocales.add(GameLanguage.fromLanguageCode(language));
        }

      } catch (Exception e) {
        // A parse failure is only logged, and initialize() still returns normally. If it fails
        // partway through the loop, the new list keeps the entries added so far.
        exceptionLogger.caughtException(new Exception("Failed to parse enabled locales for Solo Series: " + e));
      }
    }
  }

  @Override
  public boolean canDeregisterEOSAssignEvent() {
    // True only when mastery is off and both the behavior and unstick optimizations are present in
    // EOSManager.
    return (!masteryOn && eosManager.getOptimization("wwf3_solo_series_behavior") != null && eosManager.getOptimization("wwf3_solo_series_unstick") != null);
  }

  public boolean isSoloSeriesEnabled() {
    return soloSeriesEnabled;
  }

  public int getPlayerMovesPerLevel() {
    return movesPerLevel;
  }

  public boolean getPlayerMakesFirstMove() {
    return playerMakesFirstMove;
  }

  public int getPollingTime() {
    return pollingTime;
  }

  public void logout() {
    // Only the enabled flag is cleared; the other fields keep their values until the next
    // initialize().
    soloSeriesEnabled = false;
  }

  public boolean isDesperateBuyEnabled() {
    return desperateBuyEnabled;
  }

  public boolean isClientAuthoritativeEnabled() {
    return clientAuthoritativeEnabled;
  }

  public List<GameLanguage> getEnabledLocales() {
    return enabledLocales;
  }

  public boolean isNewPayButtonOn() {
    return newPayButtonOn;
  }

  /**
   * The entry the player last took into the solo series: the games list's feature carousel or the
   * create game screen, each in its first-time form while its tooltip was showing.
   */
  public void setClickFlowFeatureCarousel(boolean fromFtue) {
    // Setting one entry clears the other, so at most one of the two FTUE flags is true at a time.
    fromGamesListFtue = fromFtue;
    fromCreateGameFtue = false;
  }

  public void setClickFlowCreateGame(boolean fromFtue) {
    fromCreateGameFtue = fromFtue;
    // Same rule as the carousel setter: the games-list flag is cleared here.
    fromGamesListFtue = false;
  }

  public boolean fromGamesListFtue() {
    return fromGamesListFtue;
  }

  public boolean fromCreateGameFtue() {
    return fromCreateGameFtue;
  }

  public boolean shouldRequestBotMoveWhenPending() {
    return requestBotMoveWhenPending;
  }
}
