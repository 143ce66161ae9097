package com.meldelix.wwf3.instantgamerules.domain;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.utils.JsonUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Single;

/**
 * There is one instance per graph, so the pending set is shared by every caller.
 */
@Singleton
public class InstantGameRulesManager {
  private static final String logTag = "InstantGameRulesManager";

  // SafeDK start-time measurement around static initialization
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/instantgamerules/domain/InstantGameRulesManager;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/instantgamerules/domain/InstantGameRulesManager;-><clinit>()V");
      measuredStaticInit();
      instance.stopMeasure("Lcom/meldelix/wwf3/instantgamerules/domain/InstantGameRulesManager;-><clinit>()V");
    }
  }

  private Words2ConnectivityManager connectivityManager;

  private Words2UserCenter userCenter;

  private ExceptionLogger exceptionLogger;

  // Stores the pending ruleSetId that we have accepted but not yet received the user data back for
  private Set<String> pendingGameRules;

  @Inject
  public InstantGameRulesManager(Words2ConnectivityManager connectivityManager,
                                 Words2UserCenter userCenter,
                                 ExceptionLogger exceptionLogger) {
    this.connectivityManager = connectivityManager;
    this.userCenter = userCenter;
    this.exceptionLogger = exceptionLogger;
    this.pendingGameRules = new HashSet<>();
  }

  /**
   * Checks if the user has already accepted the game rules for the specified GameMode
   *
   * @param gameName name of the game
   *
   * @return true if the user has been accepted the game rules
   */
  public boolean hasUserAcceptedGameRules(String gameName) {
    // Rules accepted this session count as accepted before the refreshed user data arrives.
    // acceptGameRules stores its ruleSetId here, so the same string serves as the game name.
    if (pendingGameRules.contains(gameName)) {
      return true;
    }

    try {
      Map<String, String> userData = userCenter.getUserData();
      if (userData == null) {
        return false;
      }

      // Holds a JSON object from game name to its current rule timestamp, for example
      // {"gameA":1234}.
      String currentIgrStr = userData.get("current_igr_id");

      // No instant game rules exist, so there is nothing to accept.
      if (TextUtils.isEmpty(currentIgrStr)) {
        // If the user has no stored rules, there is nothing to accept.
        return true;
      }

      JsonElement currentIgrsJson = new JsonParser().parse(currentIgrStr);

      // Now check if the game rules are available in igr from names.
      Long currentIgrTimestamp = JsonUtils.getAsLong(currentIgrsJson.getAsJsonObject(), gameName);
      // A game without a current rule timestamp needs no acceptance.
      if (currentIgrTimestamp == null) {
        return true;
      }

      String igrAcceptedStr = userData.get("accepted_igr");
      if (TextUtils.isEmpty(igrAcceptedStr)) {
        return false;
      }

      // "accepted_igr" maps a game name to an object keyed by accepted timestamps. With a current
      // value of 1234, the user has accepted only if that object has the key "1234".
      JsonElement igrAcceptedJson = new JsonParser().parse(igrAcceptedStr);

      // get the accepted igr for the given game
      JsonObject acceptedForGame = JsonUtils.getAsJsonObject(igrAcceptedJson.getAsJsonObject(), gameName);
      if (acceptedForGame == null) {
        return false;
      }

      // check if it contains the current rule id
      return acceptedForGame.has(String.valueOf(currentIgrTimestamp));

    } catch (UserNotFoundException | JsonParseException e) {
      // A missing user or malformed JSON is logged and counts as not accepted.
      exceptionLogger.caughtException(logTag, e);
    }
    return false;
  }

  /**
   * Return the number of game rules the user has accepted
   *
   * @param gameName name of the game
   *
   * @return number of times the user has accepted the rules
   */
  public int getNumberOfAcceptedGameRules(String gameName) {
    // Counts the keys of the game's object in "accepted_igr", so {"gameA":{"100":1,"200":1}} gives
    // 2. Missing data or a parse failure gives 0.
    try {
      Map<String, String> userData = userCenter.getUserData();
      if (userData == null) {
        return 0;
      }

      String igrAcceptedStr = userData.get("accepted_igr");
      if (TextUtils.isEmpty(igrAcceptedStr)) {
        return 0;
      }

      JsonElement igrAcceptedJson = new JsonParser().parse(igrAcceptedStr);

      // get the accepted igr for the given game
      JsonObject acceptedForGame = JsonUtils.getAsJsonObject(igrAcceptedJson.getAsJsonObject(), gameName);
      if (acceptedForGame == null) {
        return 0;
      }

      return acceptedForGame.size();

    } catch (UserNotFoundException | JsonParseException e) {
      exceptionLogger.caughtException(logTag, e);
    }
    return 0;
  }

  /**
   * Tells the server that the user has accepted given game rules.
   *
   * @param ruleSetId id of the game rules to accept
   *
   * @return a Single that will forward a boolean indicating if there was a change
   */
  public Single<Boolean> acceptGameRules(Context context, String ruleSetId) {
    // A null context or empty id fails through the returned Single instead of throwing.
    if (context == null || TextUtils.isEmpty(ruleSetId)) {
      return Single.error(new IllegalArgumentException("Invalid game name: " + ruleSetId));
    }

    // we have already accepted these game rules
    if (hasUserAcceptedGameRules(ruleSetId)) {
      return Single.just(false);
    }

    // Do not allow the player to accept new game rules while offline
    if (!connectivityManager.isConnected()) {
      return Single.error(new Exception("No network to accept game rules"));
    }

    // The id is marked pending before the request, so repeat calls made while it is in flight
    // return false. The mark stays until onLogout unless the request fails or returns false.
    pendingGameRules.add(ruleSetId);
    return userCenter.acceptInstantGameRules(ruleSetId)
        .map(result -> result)
        .doOnSuccess(accepted -> {
          if (!accepted) {
            pendingGameRules.remove(ruleSetId);
          }
          onRulesAccepted(accepted);
        })
        .doOnError(e -> pendingGameRules.remove(ruleSetId));
  }

  /**
   * Only a true result reloads the user data, which brings the new "accepted_igr" entry.
   */
  private void onRulesAccepted(Boolean accepted) {
    if (accepted) {
      // Refresh the current user data after the rules were accepted.
      userCenter.getCurrentUserData(new SimpleAppModelCallback());
    }
  }

  /**
   * Clears this session's acceptances so the next user does not inherit them.
   */
  public void onLogout() {
    pendingGameRules.clear();
  }

  static void measuredStaticInit() {}
}
