/*
 * Turns a web view vibration request into a device vibration. A single number is passed to
 * vibrate(long), while an array is turned into a long[] pattern. Both shapes get a synchronous
 * AckResponse after the vibration call. Any other payload shape gets an error reply.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.common.primitives.Longs;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

import java.util.ArrayList;
import java.util.List;

public class WordsLiveMessageRequestVibration extends WordsLiveMessageRequest {

    public WordsLiveMessageRequestVibration(String requestId, JsonElement payload) {
        super(requestId, payload, "VibrationRequest");
    }

    @Override
    public WordsLiveMessage processAndBuildResponseMessage(String requestId) throws JsonParseException {
        // A null payload, a JSON null or an object is rejected; JsonNull is neither a primitive
        // nor an array.
        if (payload == null ||
                (!payload.isJsonPrimitive() && !payload.isJsonArray())) {
            return new WordsLiveMessageResponseError(requestId, messageId, null, "message payload is null or not json primitive or array", null);
        }

        final VibrationManager vibrationManager = W2ComponentProvider.get().provideVibrationManager();
        
        if (payload.isJsonPrimitive()) {
            // Gson also parses a numeric string such as "200" here; other strings or booleans
            // throw a NumberFormatException.
            final long pattern = payload.getAsLong();
            vibrationManager.vibrate(pattern);
        } else if (payload.isJsonArray()) {
            JsonArray patterns = payload.getAsJsonArray();

            // leading zero: start vibrating immediately
            List<Long> patternList = new ArrayList<>();
            // For example, [200,100,300] becomes the pattern [0,200,100,300].
            patternList.add((long) 0);
            for (JsonElement element : patterns) {
                // Each element must also be convertible to long, or the loop throws.
                patternList.add(element.getAsLong());
            }

            final long[] patternsArray = Longs.toArray(patternList);
            vibrationManager.vibrate(patternsArray);
        }

        // The ack carries no payload; it is also sent for an empty array, whose pattern is just
        // [0].
        return new WordsLiveMessageResponse(requestId, null, messageId, "AckResponse");
    }
}
