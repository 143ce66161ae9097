package com.meldelix.wfframework.challenge.serialization;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.challenge.data.ChallengeSerializerConstants;

import java.util.ArrayList;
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

/**
 * Parses JSON responses to Challenge objects
 */
@Singleton
public class ChallengeSerializer implements ChallengeSerializerConstants {

    private BadgeRepository badgeRepository;

    private Gson gson;

    @Inject
    public ChallengeSerializer(@Named("challenge_gson") Gson gson, BadgeRepository badgeRepository) {
        this.gson = gson;
        this.badgeRepository = badgeRepository;
    }

    /**
     * Parses out the top level "challenge" field of a zoom response. Note that if a min_version is not supported,
     * we will return null so as not to show an unsupported goal to the user.
     *
     * @param zoomResponse response containing a "challenge" field
     * @return null if the challenge is excluded based on min_version
     */
    @Nullable
    public JSONObject getChallengeJsonFromZoomResponse(@NonNull JSONObject zoomResponse,
                                                       @NonNull String os,
                                                       @NonNull String appVersion) {
        try {
            // A response without "challenge" or "min_versions" is reported and gives null, the
            // same as an unmet minimum version.
            JSONObject challengeJson = zoomResponse.getJSONObject("challenge");
            JSONObject minVersions = challengeJson.getJSONObject("min_versions");

            if (isMinVersionSatisfied(minVersions, os, appVersion)) {
                return challengeJson;
            } else {
                return null;
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }
        return null;
    }

    /**
     * Checks if the min version for the goal is satisfied
     * @param minVersions json with min_versions
     * @param os Operating system
     * @param appVersion app version string
     * @return true if min app version for Goal is satisfied, false if it can't be satisfied
     */
    private static boolean isMinVersionSatisfied(@NonNull JSONObject minVersions,
                                                 @NonNull String os,
                                                 @NonNull String appVersion) {
        try {
            if (minVersions.has(os)) {
                // A missing key for this os, or a value that is not a dotted version number, ends
                // in false, so the challenge is hidden.
                String osMinVersion = minVersions.getString(os);

                // Compare versions part by part as whole numbers
                return compareVersions(osMinVersion, appVersion) <= 0;
            }
        } catch (JSONException | NumberFormatException e) {
            WFApplication.getInstance().caughtException(e);
        }
        return false;
    }

    private static int compareVersions(@NonNull String first, @NonNull String second) {
        String[] firstParts = first.trim().split("\\.");
        String[] secondParts = second.trim().split("\\.");
        int length = Math.max(firstParts.length, secondParts.length);
        for (int i = 0; i < length; i++) {
            long firstPart = i < firstParts.length ? Long.parseLong(firstParts[i].trim()) : 0L;
            long secondPart = i < secondParts.length ? Long.parseLong(secondParts[i].trim()) : 0L;
            if (firstPart != secondPart) {
                return firstPart < secondPart ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Parses out challenge opt-in states from zoom response
     *
     * @param zoomResponse response containing a "challenge_types" field
     * @return map of ChallengeType to ChallengeOptInStatus
     */
    @NonNull
    public Map<ChallengeType, ChallengeOptInStatus> parseOptInStates(@NonNull JSONObject zoomResponse) {
        Map<ChallengeType, ChallengeOptInStatus> optInStatusMap = new HashMap<>();
        try {
            JSONObject challengeTypesJson = zoomResponse.getJSONObject("challenge_types");
            Iterator<String> keys = challengeTypesJson.keys();
            while (keys.hasNext()) {
                // Keys the client does not recognise map to INVALID and are skipped, so new server
                // types are ignored rather than failing the whole map.
                ChallengeType challengeType = ChallengeType.fromServerKey(keys.next());
                if (challengeType != ChallengeType.INVALID) {
                    // The value is read back by getServerKey(), so it must give the same key that
                    // fromServerKey accepted; otherwise getString throws and the whole map is
                    // dropped.
                    optInStatusMap.put(challengeType, ChallengeOptInStatus.fromServerKey(
                            challengeTypesJson.getString(challengeType.getServerKey())));
                }
            }
        } catch (JSONException exception) {
            WFApplication.getInstance().caughtException(exception);
            // All or nothing: a single bad entry empties the map, so callers never see a partial
            // set of opt-in states.
            optInStatusMap.clear();
        }
        return optInStatusMap;
    }

    /**
     * Parses scheduled challenges json into Challenge models
     *
     * @param zoomResponse Json blob containing a "challenges" array
     * @return list of Challenge Models parsed from given json blob
     */
    @NonNull
    public List<Challenge> parseChallenges(@NonNull JSONObject zoomResponse) {
        List<Challenge> challenges = new ArrayList<>();

        try {
            JSONArray jsonArray = zoomResponse.getJSONArray("challenges");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // A challenge that fails on its own comes back null and is skipped. Only a
                // malformed array or element empties the whole list below.
                Challenge challenge = parseChallenge(jsonObject);
                if (challenge != null) {
                    challenges.add(challenge);
                }
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
            challenges.clear();
        }

        return challenges;
    }

    /**
     * Parses a single challenge json blob into a Challenge model
     *
     * @param challengeJson Json blob of a single challenge, similar to what is returned in a zoom response
     * @return Challenge model, or null on failure
     */
    @Nullable
    public Challenge parseChallenge(@NonNull JSONObject challengeJson) {
        try {
            long challengeId = challengeJson.getLong("id");
            ChallengeType challengeType = ChallengeType.fromServerKey(challengeJson.getString("type"));
            Date startTime = DateUtils.dateFromISO8601(challengeJson.getString("started_at"));
            Date endTime = DateUtils.dateFromISO8601(challengeJson.getString("ended_at"));
            Date updateTime = DateUtils.dateFromISO8601(challengeJson.getString("updated_at"));
            // Starts empty so the previous-progress entries can still be merged when the config is
            // missing or unparseable.
            Map<String, Object> challengeDict = new LinkedTreeMap<>();

            if (challengeJson.has("challenge_config_data")) {
                // The config arrives as a string holding JSON, not as a nested object.
                String challengeConfigString = challengeJson.optString("challenge_config_data");
                // Skips an empty value and the literal text "null", which is what optString gives
                // back for a JSON null.
                if (!TextUtils.isEmpty(challengeConfigString) && !TextUtils.equals(challengeConfigString, "null")) {
                    try {
                        JSONObject configJson = new JSONObject(challengeConfigString);
                        challengeDict = parseConfigMap(configJson);
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        WFApplication.getInstance().caughtException(e);
                    }
                }
            }

            // add the information for the previous challenge
            Map<String, Object> previousProgressDict = parsePreviousProgress(challengeJson);
            // These keys ("progress", "goal_value", "completed") overwrite any config entries with
            // the same names.
            challengeDict.putAll(previousProgressDict);

            // The parser never works out a state; every parsed challenge starts as INVALID.
            ChallengeState defaultState = ChallengeState.INVALID;

            // -1 means no badge. It stays -1 when the json has no badge, no repository was
            // injected, or createBadge returns null.
            long badgeId = -1L;
            JSONObject badge = challengeJson.optJSONObject("badge");

            if (badge != null && badgeRepository != null) {
                // Parsing has a side effect: the badge is handed to the repository here, not just
                // read.
                BadgeController savedBadgeController = badgeRepository.createBadge(badge.toString());
                if (savedBadgeController != null) {
                    badgeId = savedBadgeController.getId();
                }
            }

            return new Challenge(challengeId, defaultState, challengeType, startTime, endTime, updateTime, false, badgeId, challengeDict);
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }

        return null;
    }

    /**
     * Parses goal jsons into ChallengeGoal models
     *
     * @param challengeId Unique id of the challenge with which the goals are associated
     * @param zoomResponse Json blob with a "progress" array, or a "challenges" array containing the challenge
     * @return collection of ChallengeGoal models
     */
    @NonNull
    public List<ChallengeGoal> parseChallengeGoals(long challengeId,
                                               @NonNull JSONObject zoomResponse) {
        List<ChallengeGoal> goals = new ArrayList<>();

        try {
            JSONArray goalsArray;
            // A top-level "progress" array takes precedence. Otherwise the goals are looked up
            // inside the matching entry of "challenges".
            if (!zoomResponse.has("progress")) {
                // Check if we need to find the goals in a "challenges" array
                goalsArray = findChallengeJson(challengeId, zoomResponse).getJSONArray("progress");
            } else {
                goalsArray = zoomResponse.getJSONArray("progress");
            }

            for (int i = 0; i < goalsArray.length(); i++) {
                JSONObject individualGoalArray = goalsArray.getJSONObject(i);
                ChallengeGoal goal = parseChallengeGoal(challengeId, individualGoalArray);
                if (goal != null) {
                    goals.add(goal);
                }
            }
        } catch (JSONException | NullPointerException e) {
            WFApplication.getInstance().caughtException(e);
            goals.clear();
        }

        return goals;
    }

    /**
     * Finds the JSON block for a challenge blob if it is in a "challenges" array.
     *
     * @param challengeId The challenge id to find in the array
     * @param zoomResponse the zoom Response object that includes a "challenges" array
     * @return the JSON block for the desired challenge
     */
    @Nullable
    private static JSONObject findChallengeJson(long challengeId, @NonNull JSONObject zoomResponse) {
        try {
            JSONArray challengesArray = zoomResponse.getJSONArray("challenges");
            for (int i = 0; i < challengesArray.length(); i++) {
                // With duplicate ids, the first match wins.
                if (challengesArray.getJSONObject(i).getLong("id") == challengeId) {
                    // We found the challenge we were looking for.
                    return challengesArray.getJSONObject(i);
                }
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }
        return null;
    }

    /**
     * Parse the JSON blob for an individual goal
     *
     * @param challengeId Unique identifier of the challenge with which the goal is associated
     * @param goalJson Json blob of an individual goal
     * @return ChallengeGoal model
     */
    @Nullable
    private ChallengeGoal parseChallengeGoal(long challengeId, @NonNull JSONObject goalJson) {
        try {
            // index, progress, goal_value and type are required. If any is missing the goal is
            // null, and parseChallengeGoals skips it.
            int goalIndex = goalJson.getInt("index");
            long progress = goalJson.getLong("progress");
            long goalValue = goalJson.getLong("goal_value");
            ChallengeGoalType goalType = ChallengeGoalType.fromServerKey(goalJson.getString("type"));
            // optString gives "" when subtype is absent, which the subtype checks below treat as
            // no subtype.
            String goalSubtype = goalJson.optString("subtype");
            Map<String, Object> goalDict = new LinkedTreeMap<>();
            if (goalJson.has("goal_config_data")) {
                String goalConfigString;
                goalConfigString = goalJson.optString("goal_config_data");
                if (!TextUtils.isEmpty(goalConfigString) && !TextUtils.equals(goalConfigString, "null")) {
                    try {
                        JSONObject configJson = new JSONObject(goalConfigString);
                        goalDict = parseConfigMap(configJson);
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        WFApplication.getInstance().caughtException(e);
                    }
                }
            }
            // An UNKNOWN goal is only usable if every supported language has a description string
            // matching its shape; otherwise it is downgraded to INVALID. For example, subtype "x"
            // with goal_value 3 needs "weekly_challenge_goal_description_subtype_plural", and no
            // subtype with goal_value 1 (or 0) needs "weekly_challenge_goal_description".
            if (goalType == ChallengeGoalType.UNKNOWN) {
                for (Game.GameLanguage language : Game.GameLanguage.getSupportedLanguages()) {
                    // Gson turns nested JSON objects into maps, so each language code is expected
                    // to hold a map of strings.
                    Map<String, Object> currentGoalDict = (Map<String, Object>) goalDict.get(language.toLanguageCode());
                    if (currentGoalDict == null) {
                        goalType = ChallengeGoalType.INVALID;
                        break;
                    }

                    // Case 1: subtype exists, and goal value greater than 1
                    boolean hasSubtypeAndValueGreaterThanOne = !TextUtils.isEmpty(goalSubtype) && goalValue > 1;
                    // Case 2: subtype exists, and goal value is 1 or less
                    boolean hasSubtypeAndValueIsOne = !TextUtils.isEmpty(goalSubtype) && goalValue <= 1;
                    // Case 3: subtype does not exist, and goal value greater than 1
                    boolean hasNoSubtypeAndValueGreaterThanOne = TextUtils.isEmpty(goalSubtype) && goalValue > 1;
                    // Case 4: subtype does not exist, and goal value is 1 or less
                    boolean hasNoSubtypeAndValueIsOne = TextUtils.isEmpty(goalSubtype) && goalValue <= 1;

                    boolean isCaseSatisfied = false;

                    if (hasSubtypeAndValueGreaterThanOne) {
                        isCaseSatisfied = doesMapContainKey(currentGoalDict, "weekly_challenge_goal_description_subtype_plural");
                    } else if (hasSubtypeAndValueIsOne) {
                        isCaseSatisfied = doesMapContainKey(currentGoalDict, "weekly_challenge_goal_description_subtype");
                    } else if (hasNoSubtypeAndValueGreaterThanOne) {
                        isCaseSatisfied = doesMapContainKey(currentGoalDict, "weekly_challenge_goal_description_plural");
                    } else if (hasNoSubtypeAndValueIsOne) {
                        isCaseSatisfied = doesMapContainKey(currentGoalDict, "weekly_challenge_goal_description");
                    }

                    if (!isCaseSatisfied) {
                        goalType = ChallengeGoalType.INVALID;
                        break;
                    }
                }
            }

            ChallengeGoalState defaultState = ChallengeGoalState.INVALID;

            // The config map is kept even when the goal was downgraded to INVALID.
            return new ChallengeGoal(goalIndex, challengeId, goalType, goalSubtype, defaultState, progress, goalValue, goalDict);
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }

        return null;
    }

    /**
     * Depth-first search through nested maps, so a key anywhere under the language map counts.
     * Values inside lists are not searched. A null map gives false.
     */
    @VisibleForTesting
    public boolean doesMapContainKey(Map<String, Object> mapToSearch, String keyToFind) {
        if (mapToSearch != null) {
            for (String key : mapToSearch.keySet()) {
                if (TextUtils.equals(key, keyToFind)) {
                    return true;
                }
                // Recursively search submaps
                Object obj = mapToSearch.get(key);
                if (obj instanceof Map) {
                    Map<String, Object> subMap = (Map<String, Object>) obj;
                    if (doesMapContainKey(subMap, keyToFind)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Parses a config json to a map containing the parsed json for the challenge/goal config
     *
     * @param configJson Json representing some display information for the challenge/goal
     * @return map containing the parsed json
     */
    @NonNull
    private LinkedTreeMap<String, Object> parseConfigMap(JSONObject configJson) {
        LinkedTreeMap<String, Object> configMap;
        try {
            // A config that Gson cannot turn into a map becomes an empty map, so callers always
            // get a non-null result.
            configMap = gson.fromJson(configJson.toString(), LinkedTreeMap.class);
        } catch (JsonSyntaxException e) {
            WFApplication.getInstance().caughtException(e);
            configMap = new LinkedTreeMap<>();
        }
        return configMap;
    }

    /**
     * Parses out information about the previous goal from the "previous_progress" field, a string holding a json
     * array whose first entry has "progress", "goal_value" and "completed" fields.
     *
     * @param challengeJson Json blob of a single challenge
     * @return map with previous progress, goal_value, and completion state
     */
    private static Map<String, Object> parsePreviousProgress(JSONObject challengeJson) {
        Map<String, Object> previousProgress = new HashMap<>();
        try {
            if (challengeJson.has("previous_progress")) {
                // "previous_progress" is a string holding a JSON array, and only its first entry
                // is read. An empty array throws here and yields an empty map.
                JSONArray previousProgressJson = new JSONArray(challengeJson.optString("previous_progress"));
                JSONObject previousProgressObject = previousProgressJson.getJSONObject(0);
                if (previousProgressObject != null) {
                    long progress = previousProgressObject.getLong("progress");
                    long goalValue = previousProgressObject.getLong("goal_value");
                    boolean completed = previousProgressObject.getBoolean("completed");
                    // store the values as strings
                    previousProgress.put("progress", Long.toString(progress));
                    previousProgress.put("goal_value", Long.toString(goalValue));
                    previousProgress.put("completed", Boolean.toString(completed));
                }
            }
        } catch (JSONException exception) {
            // return an empty map
            previousProgress.clear();
        }
        return previousProgress;
    }
}
