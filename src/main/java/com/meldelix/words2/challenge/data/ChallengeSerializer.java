/*
 * Turns server JSON about challenges into domain objects: challenge headers, opt-in states, goals,
 * per-goal and challenge-level rewards, and interval rewards keyed by item tier. Public parse
 * methods accept either a single challenge object or a container holding a "challenges" array, and
 * findChallengeJson picks the matching entry by id. Nested free-form blobs (config data, rewards,
 * attempt metadata) are turned into maps through the injected Gson by parseDataMap. Parse failures
 * are passed to the exception logger and usually give an empty result, or null for single objects,
 * rather than being thrown. Every parsed object starts in an INVALID state and has -1 wherever a
 * local id is expected.
 */
package com.meldelix.words2.challenge.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameLanguage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class ChallengeSerializer implements ChallengeSerializerConstants
{
  /**
   * Injected under the "challenge_gson" name; used for blob maps and for star threshold lists.
   */
  private Gson gson;
  private ExceptionLogger exceptionLogger;
  /**
   * Creates badge records from embedded badge JSON so that rewards can refer to a badge id.
   */
  private BadgeRepository badgeRepository;

  @Inject
  public ChallengeSerializer(@Named("challenge_gson") Gson gson, ExceptionLogger exceptionLogger, BadgeRepository badgeRepository)
  {
    this.gson = gson;
    this.exceptionLogger = exceptionLogger;
    this.badgeRepository = badgeRepository;
  }

  /**
   * Returns the "challenge" sub-object only when the client meets its minimum version for the
   * given key; a missing "challenge" or "min_versions" object is logged and gives null.
   */
  public JSONObject getChallengeJsonFromZoomResponse(JSONObject json, String challengeJsonMinVersionKey, int clientVersionCode)
  {
    JSONObject result = null;
    try
    {
      JSONObject obj = json.getJSONObject("challenge");

      if(isMinVersionMet(obj.getJSONObject("min_versions"), challengeJsonMinVersionKey, clientVersionCode))
        result = obj;
    }
    catch(JSONException e)
    {
      exceptionLogger.caughtException(e);
    }

    return result;
  }

  /**
   * The stored minimum is a string parsed as a float, so "412" against client 415 passes and "416"
   * fails; an absent key or a string that is not a number gives false.
   */
  private boolean isMinVersionMet(JSONObject minVersions, String key, int clientVersionCode)
  {
    boolean result = false;
    try
    {
      if(minVersions.has(key))
        result = Float.parseFloat(minVersions.getString(key)) <= clientVersionCode;
    }
    catch(JSONException | NumberFormatException e)
    {
      exceptionLogger.caughtException(e);
    }

    return result;
  }

  /**
   * True only when "event" is exactly "challenge_completion"; any other event, or none, gives
   * false.
   */
  public boolean isChallengeCompletionEventFromZoomResponse(JSONObject json)
  {
    if(json.has("event"))
    {
      return "challenge_completion".equals(json.optString("event"));
    }

    return false;
  }

  public Map<ChallengeType, ChallengeOptInStatus> parseOptInStates(JSONObject obj)
  {
    Map<ChallengeType, ChallengeOptInStatus> results = new HashMap<>();
    try
    {
      JSONObject optInStates = obj.getJSONObject("challenge_types");
      Iterator<?> keys = optInStates.keys();
      while(keys.hasNext())
      {
        // Keys whose type maps to INVALID are skipped, so unknown challenge types from the server
        // are dropped without error.
        ChallengeType challengeType = ChallengeType.fromServerKey((String)keys.next());
        if(challengeType != ChallengeType.INVALID)
        {
          // The value is read back with the type's own server key, not the raw key; a
          // JSONException here discards every entry gathered so far.
          ChallengeOptInStatus optInStatus = ChallengeOptInStatus.fromServerKey(optInStates.getString(challengeType.getServerKey()));
          results.put(challengeType, optInStatus);
        }
      }
    }
    catch(JSONException e)
    {
      exceptionLogger.caughtException(e);
      // Partial results are cleared so callers get either all opt-in states or none.
      results.clear();
    }

    return results;
  }

  public List<Challenge> parseChallenges(JSONObject obj)
  {
    List<Challenge> results = new ArrayList<>();
    try
    {
      JSONArray jsonArray = obj.getJSONArray("challenges");
      for(int i = 0; i < jsonArray.length(); i++)
      {
        Challenge challenge = parseChallenge(jsonArray.getJSONObject(i));
        // A challenge that fails to parse comes back null and is skipped, while a malformed
        // "challenges" array empties the whole list.
        if(challenge != null)
        {
          results.add(challenge);
        }
      }
    }
    catch(JSONException e)
    {
      exceptionLogger.caughtException(e);
      results.clear();
    }

    return results;
  }

  /**
   * Required fields are id, type, started_at, ended_at and updated_at; a missing one is logged and
   * the method returns null.
   */
  public Challenge parseChallenge(JSONObject obj)
  {
    Challenge result = null;
    try
    {
      long id = obj.getLong("id");
      ChallengeType type = ChallengeType.fromServerKey(obj.getString("type"));
      // optString gives an empty string when "status" is absent, which fromServerKey resolves to
      // PUBLISHED.
      ChallengeStatus status = ChallengeStatus.fromServerKey(obj.optString("status"));
      Date startTime = DateUtils.dateFromISO8601(obj.getString("started_at"));
      Date endTime = DateUtils.dateFromISO8601(obj.getString("ended_at"));
      Date updateTime = DateUtils.dateFromISO8601(obj.getString("updated_at"));
      // Defaults to the current time, so a challenge without "visible_at" counts as visible from
      // the moment it is parsed.
      Date visibleAt = new Date();

      if(obj.has("visible_at"))
      {
        visibleAt = DateUtils.dateFromISO8601(obj.getString("visible_at"));
      }

      String name = obj.optString("name");

      Map<String, Object> configData = new LinkedTreeMap<>();
      if(obj.has("challenge_config_data"))
      {
        final String json = obj.optString("challenge_config_data");
        // Config data arrives as a JSON string; an empty string or the literal "null" leaves the
        // map empty, and an unparsable blob is logged and also leaves it empty.
        if(!TextUtils.isEmpty(json) && !TextUtils.equals(json, "null"))
        {
          try
          {
            configData = parseDataMap(new JSONObject(json));
          }
          catch(IllegalStateException | JsonSyntaxException | JSONException e)
          {
            exceptionLogger.caughtException(e);
          }
        }
      }

      // Previous progress values are merged over the config data, so its "progress", "goal_value"
      // and "completed" strings replace same-named config keys.
      configData.putAll(parsePreviousProgress(obj));

      ChallengeState state = ChallengeState.INVALID;

      // Stays null when "win_conditions" is absent, which differs from an empty list when the key
      // is present but holds no usable entries.
      List<ChallengeWinCondition> winConditions = null;
      if(obj.has("win_conditions"))
      {
        winConditions = new ArrayList<>();
        JSONArray winConditionsJson = obj.getJSONArray("win_conditions");
        for(int j = 0; j < winConditionsJson.length(); j++)
        {
          JSONObject definition = winConditionsJson.getJSONObject(j);
          Iterator winConditionIterator = definition.keys();

          // Only the first key of each definition object is read; it names the condition type and
          // its value holds that condition's data map.
          if(winConditionIterator.hasNext())
          {
            ChallengeWinConditionType winConditionType = ChallengeWinConditionType.fromServerKey((String)winConditionIterator.next());
            if(winConditionType != ChallengeWinConditionType.INVALID)
            {
              JSONObject dataMapJson = definition.getJSONObject(winConditionType.getServerKey());
              Map<String, Object> dataMap = parseDataMap(dataMapJson);

              winConditions.add(new ChallengeWinCondition(winConditionType, dataMap));
            }
          }
        }
      }

      // The challenge is built with INVALID state, a false flag and -1 as its local id; goals and
      // rewards are parsed separately.
      result = new Challenge(id, state, type, status, startTime, endTime, updateTime, false,
              configData, visibleAt, name, -1L, winConditions);
    }
    catch(JSONException e)
    {
      exceptionLogger.caughtException(e);
    }
    return result;
  }

  /**
   * With no "progress" key the object is treated as a container and the challenge with this id is
   * looked up in its "challenges" array.
   */
  public List<ChallengeGoal> parseChallengeGoals(long challengeId, JSONObject obj)
  {
    List<ChallengeGoal> results = new ArrayList<>();
    try
    {
      ChallengeType challengeType;
      JSONArray goalsJsonArray;

      if(!obj.has("progress"))
      {
        // If no challenge matches, this is null and the next line throws a NullPointerException,
        // which the catch below turns into an empty list.
        JSONObject challengeObject = findChallengeJson(challengeId, obj);

        challengeType = ChallengeType.fromServerKey(challengeObject.getString("type"));
        goalsJsonArray = challengeObject.getJSONArray("progress");
      }
      else
      {
        challengeType = ChallengeType.fromServerKey(obj.getString("type"));
        goalsJsonArray = obj.getJSONArray("progress");
      }

      for(int i = 0; i < goalsJsonArray.length(); i++)
      {
        JSONObject goalJsonObject = goalsJsonArray.getJSONObject(i);
        ChallengeGoal goal = parseChallengeGoal(challengeId, challengeType, goalJsonObject);
        if(goal != null)
        {
          results.add(goal);
        }
      }
    }
    catch(JSONException | NullPointerException e)
    {
      exceptionLogger.caughtException(e);
      results.clear();
    }

    return results;
  }

  /**
   * Linear scan comparing each entry's "id" with challengeId; returns the first match, or null
   * when none matches or the array is missing.
   */
  private JSONObject findChallengeJson(long challengeId, JSONObject obj)
  {
    try
    {
      JSONArray challenges = obj.getJSONArray("challenges");
      for(int i = 0; i < challenges.length(); i++)
      {
        if(challenges.getJSONObject(i).getLong("id") == challengeId)
        {
          return challenges.getJSONObject(i);
        }
      }
    }
    catch(JSONException e)
    {
      exceptionLogger.caughtException(e);
    }

    return null;
  }

  /**
   * Required fields are index, progress, goal_value and type; any other missing field falls back
   * to a default, and a missing required field makes the whole goal null.
   */
  private ChallengeGoal parseChallengeGoal(long challengeId, ChallengeType challengeType, JSONObject json)
  {
    ChallengeGoal goal = null;
    try
    {
      int index = json.getInt("index");
      long currentValue = json.getLong("progress");
      long goalValue = json.getLong("goal_value");
      boolean completed = json.optBoolean("completed", false);
      boolean attemptsMayFail = json.optBoolean("attempts_may_fail", false);
      Date nextAttemptAt = null;
      if(json.has("next_attempt_at") && !TextUtils.isEmpty(json.getString("next_attempt_at")))
      {
        nextAttemptAt = DateUtils.dateFromISO8601(json.getString("next_attempt_at"));
      }
      // When the server omits it, the wait interval between attempts defaults to 1440.
      long attemptWaitInterval = json.optLong("attempt_wait_interval", 1440L);
      boolean wasLastAttemptFailure = json.optBoolean("last_attempt_failed", false);
      int bypassAttemptWaitCoinCost = json.optInt("bypass_attempt_wait_coin_cost", 0);
      Map<String, Object> rewards = null;
      long score = 0;
      if(json.has("rewards"))
      {
        // Rewards arrive as a JSON string; the goal's score is taken from the "score" field of
        // that same object, so a missing or broken rewards blob leaves score at 0.
        final String dataMapString = json.optString("rewards");
        if(TextUtils.isEmpty(dataMapString) || TextUtils.equals(dataMapString, "null"))
        {
          rewards = new LinkedTreeMap<>();
        }
        else
        {
          try
          {
            final JSONObject dataMapJson = new JSONObject(dataMapString);
            rewards = parseDataMap(dataMapJson);
            score = dataMapJson.optLong("score", 0);
          }
          catch(IllegalStateException | JsonSyntaxException | JSONException e)
          {
            rewards = new LinkedTreeMap<>();
            exceptionLogger.caughtException(e);
          }
        }
      }
      else
      {
        rewards = new LinkedTreeMap<>();
      }

      Map<String, Object> attemptMetadata = new LinkedTreeMap<>();
      if(json.has("attempt_meta"))
      {
        final String dataMapString = json.optString("attempt_meta");
        if(!TextUtils.isEmpty(dataMapString) && !TextUtils.equals(dataMapString, "null"))
        {
          try
          {
            attemptMetadata = parseDataMap(new JSONObject(dataMapString));
          }
          catch(IllegalStateException | JsonSyntaxException | JSONException e)
          {
            exceptionLogger.caughtException(e);
          }
        }
      }


      ChallengeGoalType goalType = ChallengeGoalType.fromServerKey(json.getString("type"));
      String goalSubType = json.optString("subtype");
      boolean repeatable = json.optBoolean("repeatable", false);
      Map<String, Object> goalConfigData = new LinkedTreeMap<>();
      if(json.has("goal_config_data"))
      {
        final String goalConfigDataString = json.optString("goal_config_data");
        if(!TextUtils.isEmpty(goalConfigDataString) && !TextUtils.equals(goalConfigDataString, "null"))
        {
          try
          {
            goalConfigData = parseDataMap(new JSONObject(goalConfigDataString));
          }
          catch(IllegalStateException | JsonSyntaxException | JSONException e)
          {
            exceptionLogger.caughtException(e);
          }
        }
      }

      // Threshold lists are sorted ascending, so [30, 10, 20] is stored as [10, 20, 30]; a
      // malformed list is logged and leaves the list empty.
      List<Integer> starThresholds = new ArrayList<>();
      if(json.has("star_thresholds"))
      {
        final String starThresholdsString = json.optString("star_thresholds");
        if(!TextUtils.isEmpty(starThresholdsString) && !TextUtils.equals(starThresholdsString, "null"))
        {
          try
          {
            starThresholds = gson.fromJson(starThresholdsString, integerListType);
            Collections.sort(starThresholds);
          }
          catch(JsonSyntaxException e)
          {
            exceptionLogger.caughtException(e);
          }
        }
      }

      // Deduce unknown goal type if the goal type is a summary.
      if(goalType == ChallengeGoalType.UNKNOWN && challengeType == ChallengeType.WEEKLY)
      {
        // We define the goal summary based on the plurality and specificity of the string.
        // These will be checked for existence for EVERY LANGUAGE, so translations should be present.
        for(GameLanguage language : GameLanguage.getSupportedLanguages())
        {
          // Config is keyed by language code; a language without its own map makes the goal
          // INVALID at once.
          Map languageSpecificConfig = (Map<String, Object>)goalConfigData.get(language.toLanguageCode());
          if(languageSpecificConfig == null)
          {
            goalType = ChallengeGoalType.INVALID;
            break;
          }

          // The key is chosen by whether a subtype is present and whether goal_value exceeds 1:
          // subtype "x" with goal_value 3 requires the subtype_plural key, while no subtype with
          // goal_value 1 requires the plain description key.
          final boolean hasSubType = !TextUtils.isEmpty(goalSubType);
          final boolean plural = (goalValue > 1);
          boolean isSummaryGoalValid = false;
          if(hasSubType && plural)
          {
            // The search is recursive, so the key may sit at any depth inside the language map.
            isSummaryGoalValid = doesMapContainKey(languageSpecificConfig, "weekly_challenge_goal_description_subtype_plural");
          }
          else if(hasSubType && !plural)
          {
            isSummaryGoalValid = doesMapContainKey(languageSpecificConfig, "weekly_challenge_goal_description_subtype");
          }
          else if(!hasSubType && plural)
          {
            isSummaryGoalValid = doesMapContainKey(languageSpecificConfig, "weekly_challenge_goal_description_plural");
          }
          else
          {
            isSummaryGoalValid = doesMapContainKey(languageSpecificConfig, "weekly_challenge_goal_description");
          }

          if(!isSummaryGoalValid)
          {
            goalType = ChallengeGoalType.INVALID;
            break;
          }
        }
      }

      // Goals also start INVALID, with -1 as their local id and 0 for the integer just before
      // score.
      ChallengeGoalState goalState = ChallengeGoalState.INVALID;
      goal = new ChallengeGoal(index, challengeId, goalType, goalSubType, goalState, currentValue, goalValue,
              goalConfigData, completed, attemptsMayFail, nextAttemptAt, attemptWaitInterval, wasLastAttemptFailure,
              bypassAttemptWaitCoinCost, rewards, attemptMetadata, -1L, repeatable, 0, score, starThresholds);
    }
    catch(JSONException e)
    {
      exceptionLogger.caughtException(e);
    }

    return goal;
  }

  /**
   * Gathers challenge-level rewards with goal index -1, then each goal's rewards with the goal's
   * array position as its index.
   */
  public List<ChallengeReward> parseChallengeRewards(long challengeId, JSONObject obj)
  {
    List<ChallengeReward> rewards = new ArrayList<>();
    try
    {
      if(obj.has("challenges"))
      {
        // A container object is swapped for the matching challenge; if none matches, the null
        // causes a NullPointerException and an empty list.
        obj = findChallengeJson(challengeId, obj);
      }

      JSONObject rewardsObj = obj.optJSONObject("rewards");
      // A challenge without a "rewards" object passes null here; parseRewards catches the
      // resulting NullPointerException and adds nothing, so goal rewards are still read.
      rewards.addAll(parseRewards(rewardsObj, challengeId, -1));

      if(obj.has("progress"))
      {
        JSONArray goals = obj.getJSONArray("progress");
        for(int i = 0; i < goals.length(); i++)
        {
          JSONObject goalJson = goals.getJSONObject(i);

          if(goalJson.has("rewards"))
          {
            rewardsObj = goalJson.optJSONObject("rewards");
            if(rewardsObj != null)
              rewards.addAll(parseRewards(rewardsObj, challengeId, i));
          }
        }
      }
    }
    catch(JSONException | NullPointerException e)
    {
      exceptionLogger.caughtException(e);
      rewards.clear();
    }
    return rewards;
  }

  /**
   * Returns null when there is no "interval_rewards" object or no matching challenge, and
   * otherwise a map from item tier to its rewards.
   */
  public Map<Integer, List<ChallengeIntervalReward>> parseChallengeIntervalRewards(long challengeId, JSONObject obj)
  {
    Map<Integer, List<ChallengeIntervalReward>> rewardsMap = null;
    if(obj.has("challenges"))
    {
      obj = findChallengeJson(challengeId, obj);
    }

    JSONObject intervalRewardsJson = obj == null ? null : obj.optJSONObject("interval_rewards");
    if(intervalRewardsJson != null)
    {
      rewardsMap = new HashMap<>();
      Iterator<?> keys = intervalRewardsJson.keys();
      while(keys.hasNext())
      {
        String key = (String)keys.next();
        // Keys take the form "tier.goal": "2.5" gives item tier 1 and goal index 5, and "0.3" is
        // clamped to tier 0 by Math.max. Keys without exactly two parts are skipped.
        String[] split = key.split("\\.");
        if(split.length == 2)
        {
          try
          {
            int itemTier = Math.max(Integer.parseInt(split[0]) - 1, 0);
            int goalIndex = Integer.parseInt(split[1]);
            JSONObject rewardJsonObj = intervalRewardsJson.getJSONObject(key);
            String rewardId = rewardJsonObj.getString("id");
            ChallengeRewardType rewardType = ChallengeRewardType.fromServerKey(rewardJsonObj.getString("type"));
            long badgeId = -1;

            JSONObject badgeJson = rewardJsonObj.optJSONObject("badge");
            if(badgeJson != null)
            {
              // The badge record is created before the type is checked; badgeId stays -1 if there
              // is no badge or creation fails.
              BadgeController badge = badgeRepository.createBadge(badgeJson.toString());
              if(badge != null)
              {
                badgeId = badge.id();
              }
            }

            if(rewardType != ChallengeRewardType.INVALID) // Don't bother parsing invalid rewards.
            {
              List<ChallengeIntervalReward> itemTierRewards = rewardsMap.get(itemTier);
              if(itemTierRewards == null)
              {
                itemTierRewards = new ArrayList<ChallengeIntervalReward>();
                rewardsMap.put(itemTier, itemTierRewards);
              }

              itemTierRewards.add(new ChallengeIntervalReward(challengeId, rewardType, rewardId,
                              goalIndex, itemTier, ChallengeIntervalRewardState.INVALID, badgeId));
            }
          }
          catch(NumberFormatException | JSONException e)
          {
            // A bad key or entry is logged and skipped, and the other interval rewards are still
            // parsed.
            exceptionLogger.caughtException(e);
          }
        }
      }
    }

    return rewardsMap;
  }

  /**
   * Builds badge, package and claimable rewards in that order, all in INVALID state; any JSON
   * error or null input clears the list, so a set of rewards is kept whole or dropped whole.
   */
  private List<ChallengeReward> parseRewards(JSONObject rewards, long challengeId, long goalIndex)
  {
    List<ChallengeReward> parsedRewards = new ArrayList<>();
    try
    {
      ChallengeRewardState state = ChallengeRewardState.INVALID;

      JSONArray badgeJsonArray = rewards.optJSONArray("badges");
      // Badges are only made when a repository is present, and each one is referred to by its
      // created badge's id as a string.
      if(badgeJsonArray != null && badgeRepository != null)
      {
        for(int i = 0; i < badgeJsonArray.length(); i++)
        {
          BadgeController badge = badgeRepository.createBadge(badgeJsonArray.getJSONObject(i).toString());
          if(badge != null)
          {
            String badgeId = Long.toString(badge.id());
            // Badge rewards take their position in the badges array, while packages and claimables
            // take the current list size, so two badges followed by one package give the package
            // position 2.
            ChallengeReward newReward = new ChallengeReward(i, challengeId, goalIndex,
                    ChallengeRewardType.BADGE, badgeId, state, new LinkedTreeMap<>());
            parsedRewards.add(newReward);
          }
        }
      }

      JSONArray packageJsonArray = rewards.optJSONArray("packages");
      if(packageJsonArray != null)
      {
        for(int i = 0; i < packageJsonArray.length(); i++)
        {
          String packageId = packageJsonArray.getJSONObject(i).getString("id");
          // Ids that are empty or the literal string "null" are skipped.
          if(!TextUtils.isEmpty(packageId) && !packageId.equals("null"))
          {
            ChallengeReward newReward = new ChallengeReward(parsedRewards.size(), challengeId, goalIndex,
                    ChallengeRewardType.PACKAGE, packageId, state, new LinkedTreeMap<>());
            parsedRewards.add(newReward);
          }
        }
      }

      JSONArray claimableJsonArray = rewards.optJSONArray("claimables");
      if(claimableJsonArray != null)
      {
        for(int i = 0; i < claimableJsonArray.length(); i++)
        {
          String claimableId = claimableJsonArray.getJSONObject(i).getString("id");
          if(!TextUtils.isEmpty(claimableId) && !claimableId.equals("null"))
          {
            ChallengeReward newReward = new ChallengeReward(parsedRewards.size(), challengeId, goalIndex,
                    ChallengeRewardType.CLAIMABLE_PACKAGE, claimableId, state, new LinkedTreeMap<>());
            parsedRewards.add(newReward);
          }
        }
      }
    }
    catch(JSONException | NullPointerException e)
    {
      exceptionLogger.caughtException(e);
      parsedRewards.clear();
    }

    return parsedRewards;
  }

  /**
   * Recursively look for a key in a map.
   */
  public boolean doesMapContainKey(Map<String, Object> map, String key)
  {
    if(map == null) return false; // No Map == no key.

    for(String mapKey : map.keySet())
    {
      if(TextUtils.equals(mapKey, key))
      {
        return true;
      }

      final Object idx = map.get(mapKey);
      if(idx instanceof Map && doesMapContainKey((Map)idx, key))
      {
        return true;
      }
    }

    return false;
  }

  /**
   * Round-trips the JSONObject through its string form into a Gson map; null input or a Gson
   * syntax error gives an empty map.
   */
  private LinkedTreeMap<String, Object> parseDataMap(JSONObject dataMapJson)
  {
    if(dataMapJson == null)
    {
      return new LinkedTreeMap<>();
    }

    try
    {
      return gson.fromJson(dataMapJson.toString(), LinkedTreeMap.class);
    }
    catch(JsonSyntaxException e)
    {
      exceptionLogger.caughtException(e);
      return new LinkedTreeMap<>();
    }
  }

  /**
   * "previous_progress" holds a JSON array as a string, and only its first element is read. Its
   * three fields are stored as strings. Any JSON error, including an empty array or a missing
   * field, gives an empty map without logging.
   */
  private static Map<String, Object> parsePreviousProgress(final JSONObject rootObject)
  {
    final Map<String, Object> results = new HashMap<>();
    try
    {
      if(rootObject.has("previous_progress"))
      {
        final String previousProgressData = rootObject.optString("previous_progress");
        final JSONArray previousProgressArray = new JSONArray(previousProgressData);
        final JSONObject previousProgressObject = previousProgressArray.getJSONObject(0);
        if(previousProgressObject != null)
        {
          final long progress = previousProgressObject.getLong("progress");
          final long goalValue = previousProgressObject.getLong("goal_value");
          final boolean isCompleted = previousProgressObject.getBoolean("completed");
          results.put("progress", Long.toString(progress));
          results.put("goal_value", Long.toString(goalValue));
          results.put("completed", Boolean.toString(isCompleted));
        }
      }
    }
    catch(final JSONException e)
    {
      results.clear();
    }

    return results;
  }
}
