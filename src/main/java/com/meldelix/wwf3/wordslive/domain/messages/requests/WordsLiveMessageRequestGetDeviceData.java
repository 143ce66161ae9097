/*
 * Reads values held in the device-data repository and returns them. A string payload is treated as
 * one key and answered with its value or JSON null. An array payload is treated as a list of keys
 * and answered with an object that maps each found key to its value. Any other payload, or none,
 * yields an error response.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.wordslive.data.WordsLiveRepository;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

public final class WordsLiveMessageRequestGetDeviceData extends WordsLiveMessageRequest {
  public WordsLiveMessageRequestGetDeviceData(String messageId, JsonElement payload) {
    super(messageId, payload, "GetDeviceDataRequest");
  }

  @Override
  public WordsLiveMessage processAndBuildResponseMessage(String responseId) throws JsonParseException {
    if (this.payload == null) {
      return new WordsLiveMessageResponseError(responseId, this.messageId, null, "Missing payload in " + getMessageType(), null);
    }

    WordsLiveRepository repository = W3ComponentProvider.get().provideWordsLiveRepository();
    JsonElement deviceDataPayload = null;
    if (this.payload.isJsonPrimitive() && this.payload.getAsJsonPrimitive().isString()) { // Read a single key
      String data = repository.getDeviceData(this.payload.getAsString());
      // A missing key is not an error: the reply succeeds with a JSON null payload.
      if (data == null) {
        return new WordsLiveMessageResponse(responseId, JsonNull.INSTANCE, this.messageId, "GetDeviceDataResponse");
      }

      deviceDataPayload = new JsonPrimitive(data);
    } else if (this.payload.isJsonArray()) { // Read an array of keys
      JsonArray dataKeys = this.payload.getAsJsonArray();
      JsonObject deviceData = new JsonObject();

      for (JsonElement e : dataKeys) {
        // Non-string elements are skipped without error, and keys with no stored value are left
        // out. For example, keys ["a", 5, "b"] with only b stored give an object holding just b,
        // and an empty array gives an empty object.
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
          String key = e.getAsString();
          String value = repository.getDeviceData(key);
          if (value != null) {
            deviceData.addProperty(key, value);
          }
        }
      }

      deviceDataPayload = deviceData;
    }

    // This is still null only when the payload was neither a string nor an array, for example an
    // object or a number.
    if (deviceDataPayload == null) { // Unable to handle the message payload
      return new WordsLiveMessageResponseError(responseId, this.messageId, null, "Unable to handle payload in GetDeviceData", null);
    }

    return new WordsLiveMessageResponse(responseId, deviceDataPayload, this.messageId, "GetDeviceDataResponse");
  }
}
