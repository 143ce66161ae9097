/*
 * Stores key/value pairs in the device-data repository. The payload may be one object with key and
 * value fields, or an array of such objects. The reply is an AckResponse with no payload if at
 * least one pair was stored, and an error response otherwise.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.utils.JsonUtils;
import com.meldelix.wwf3.wordslive.data.WordsLiveRepository;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

public final class WordsLiveMessageRequestSetDeviceData extends WordsLiveMessageRequest {
  /**
   * Set at the start of each processing call and read by storeDeviceData, so that method must not
   * run before processAndBuildResponseMessage assigns it.
   */
  private WordsLiveRepository repository;

  public WordsLiveMessageRequestSetDeviceData(String messageId, JsonElement payload) {
    super(messageId, payload, "SetDeviceDataRequest");
  }

  @Override
  public WordsLiveMessage processAndBuildResponseMessage(String responseId) throws JsonParseException {
    if (this.payload == null) {
      return new WordsLiveMessageResponseError(responseId, this.messageId, null, "Missing payload in " + getMessageType(), null);
    }

    boolean success = false;
    this.repository = W3ComponentProvider.get().provideWordsLiveRepository();

    if (this.payload.isJsonObject()) { // Store a single key and value
      success = storeDeviceData(this.payload.getAsJsonObject());
    } else if (this.payload.isJsonArray()) { // Store an array of keys and values
      JsonArray deviceDataArray = this.payload.getAsJsonArray();

      for (JsonElement e : deviceDataArray) {
        // One stored element is enough for success. For example, [{key:a}, 7, {value:x}] succeeds
        // on the first element and skips the other two without error, while an empty array fails.
        if (e.isJsonObject() && storeDeviceData(e.getAsJsonObject())) {
          success = true;
        }
      }
    }

    if (!success) {
      return new WordsLiveMessageResponseError(responseId, this.messageId, null, "Unable to handle payload in SetDeviceData", null);
    }

    // There is no response payload for SetDeviceData
    return new WordsLiveMessageResponse(responseId, null, this.messageId, "AckResponse");
  }

  private boolean storeDeviceData(JsonObject payloadObj) {
    String key = JsonUtils.getAsString(payloadObj, "key");
    // An empty or missing key rejects the object; the value is not checked and is written as read.
    if (!TextUtils.isEmpty(key)) {
      String value = JsonUtils.getAsString(payloadObj, "value");
      this.repository.updateDeviceData(key, value);
      return true;
    }

    return false;
  }
}
