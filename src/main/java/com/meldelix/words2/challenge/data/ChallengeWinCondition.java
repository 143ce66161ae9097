/*
 * Pairs a win condition type with a map of condition values and turns them into JSON keyed by the
 * type's server key.
 */
package com.meldelix.words2.challenge.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.words2.common.gson.GsonProvider;

import java.util.Map;

/**
 * Win condition of a challenge: a condition type and its condition values.
 */

public class ChallengeWinCondition {

    private ChallengeWinConditionType type;
    private Map<String, Object> conditions;

    public ChallengeWinCondition(ChallengeWinConditionType type,
                                 Map<String, Object> conditions) {
        this.type = type;
        this.conditions = conditions;
    }

    public ChallengeWinConditionType getType() {
        return this.type;
    }

    public Map<String, Object> getConditions() {
        return this.conditions;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///
    /// GSON serialization methods
    ///
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public JsonElement toJsonElement() {
        // Builds an object with one entry whose key is the type's server key and whose value is
        // the conditions map converted by the shared Gson instance, so for SCORE the result has
        // the form {"score": {...}}.
        JsonObject root = new JsonObject();
        JsonElement conditionsElement = GsonProvider.getInstance().toJsonTree(this.conditions);
        root.add(this.type.getServerKey(), conditionsElement);
        return root;
    }
}
