/*
 * Answers an experiments request, whose payload is an array of optimization names. Each known name
 * is mapped to its event payload, experiment name, variables and variant from the EOS manager. A
 * payload that isn't an array yields an error response.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

/**
 * Example:
 * {
 *     "id": "some-message-id",
 *     "type": "ExperimentsRequest",
 *     "payload": ["OSC", "ForcingLossThreepeat"]
 * }
 */
public class WordsLiveMessageRequestExperiments extends WordsLiveMessageRequest {
    public WordsLiveMessageRequestExperiments(String messageId, JsonElement payload) {
        super(messageId, payload, "ExperimentsRequest");
    }

    @Override
    public WordsLiveMessage processAndBuildResponseMessage(String responseId) throws JsonParseException {
        // An empty array is valid and returns an empty object.
        if (payload != null && payload.isJsonArray()) {
            JsonObject experiments = new JsonObject();
            for (JsonElement optName : payload.getAsJsonArray()) {
                // Non-string entries, empty entries and names the EOS manager doesn't know are
                // skipped silently, so ["OSC", 5, ""] returns at most an "OSC" entry. A repeated
                // name just rewrites the same key.
                if (optName.isJsonPrimitive() && optName.getAsJsonPrimitive().isString()) {
                    String optimizationName = optName.getAsString();
                    if (!TextUtils.isEmpty(optimizationName)) {
                        JsonObject optObject = buildOptimizationJson(optimizationName);
                        if (optObject != null) {
                            experiments.add(optimizationName, optObject);
                        }
                    }
                }
            }
            // The collected experiments become the payload of an "ExperimentsResponse" that echoes
            // the request id.
            return new WordsLiveMessageResponse(responseId, experiments, messageId, "ExperimentsResponse");
        }
        return new WordsLiveMessageResponseError(responseId, messageId, null, "payload is null or not json array", null);
    }

    /**
     * Builds the JSON description of the named optimization, or returns null if it is unknown.
     */
    private JsonObject buildOptimizationJson(@NonNull String optimizationName) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        if (optimization != null) {
            JsonObject experiment = new JsonObject();
            experiment.addProperty("eventPayload", optimization.getEventPayload());
            experiment.addProperty("experiment", optimization.getOptimizationName());

            // A default Gson instance converts the variables to a JSON tree, so they appear as
            // nested JSON rather than as a string.
            Gson gson = new Gson();
            JsonElement variablesJson = gson.toJsonTree(optimization.getVariables());
            experiment.add("variables", variablesJson);

            experiment.addProperty("variant", optimization.getVariant());
            return experiment;
        }
        return null;
    }
}
