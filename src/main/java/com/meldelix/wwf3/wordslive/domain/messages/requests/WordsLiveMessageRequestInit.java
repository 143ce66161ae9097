/*
 * Handles the request that starts a web session. It checks that the payload is an object carrying
 * sendFunctionName and stores that name on the shared WordsLiveManager. It then replies with the
 * manager's entry data plus a block of native app and device details. It also ends the
 * init-request load timer if one is running, and adds a game service name when the server base URL
 * contains the expected host.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

import java.util.List;

public final class WordsLiveMessageRequestInit extends WordsLiveMessageRequest {
  public WordsLiveMessageRequestInit(String messageId, JsonElement payload) {
    super(messageId, payload, "InitRequest");
  }

  @Override
  public WordsLiveMessage processAndBuildResponseMessage(String responseId) throws JsonParseException {
    if (this.payload == null || !this.payload.isJsonObject()) {
      return new WordsLiveMessageResponseError(responseId, this.messageId, null, "Missing payload or payload not a dictionary in " + getMessageType(), null);
    }

    WFPerformanceMetricsManager wfPerformanceMetricsManager = W3ComponentProvider.get().provideWFPerformanceMetricsManager();
    // The timer is ended as soon as the payload is an object, even if sendFunctionName later turns
    // out to be invalid. When no timing is active, the call is skipped.
    if (wfPerformanceMetricsManager.isTimingActive("analytics_load_time", "words_live_init_request")) {
      wfPerformanceMetricsManager.endTiming("analytics_load_time", "words_live_init_request");
    }

    JsonObject obj = this.payload.getAsJsonObject();
    JsonElement funcNameElement = obj.get("sendFunctionName");
    if (funcNameElement == null) {
      return new WordsLiveMessageResponseError(responseId, this.messageId, null, "Missing sendFunctionName in " + getMessageType(), null);
    } else if (!funcNameElement.isJsonPrimitive()) {
      return new WordsLiveMessageResponseError(responseId, this.messageId, null, "sendFunctionName is not a string in " + getMessageType(), null);
    }

    WordsLiveManager wordsLiveManager = W3ComponentProvider.get().provideWordsLiveManager();
    wordsLiveManager.setSendFunctionName(funcNameElement.getAsJsonPrimitive().getAsString());

    JsonObject responseObj = new JsonObject();
    responseObj.add("entryData", wordsLiveManager.getEntryData());
    responseObj.add("nativeInfo", getNativeInfo());
    String serviceName = getServiceName();
    if (!TextUtils.isEmpty(serviceName)) {
      responseObj.addProperty("gameServiceName", serviceName);
    }

    return new WordsLiveMessageResponse(responseId, responseObj, this.messageId, "InitResponse");
  }

  /**
   * Returns the first path segment of the server base URL when the URL contains the expected host;
   * for example, a base path of /alpha/v1 gives alpha. Otherwise, or when the path is empty, it
   * returns null and the caller omits the field.
   */
  private String getServiceName() {
    String baseUrl = W2ComponentProvider.get().provideServerBaseUrl();
    if (baseUrl.contains("https://api.gameserver.example")) {
      Uri uri = Uri.parse(baseUrl);
      List<String> segments = uri.getPathSegments();
      if (!ListUtils.isEmpty(segments)) {
        return segments.get(0);
      }
    }
    return null;
  }

  private JsonObject getNativeInfo() {
    JsonObject nativeInfo = new JsonObject();
    Words3DxComponent component = W3ComponentProvider.get();

    Words2Application app = component.provideApplication();
    nativeInfo.addProperty("nativeAppId", app.getMeldelixAppId());
    nativeInfo.addProperty("trackOverrideAppId", app.getMeldelixAppId());

    String userAgent = component.provideUserAgent().getUserAgent();
    if (!TextUtils.isEmpty(userAgent)) {
      // split drops trailing empty strings, so Name/2.1 yields both fields, while Name/ or
      // Name/2.1/extra does not give exactly two parts and adds neither.
      String[] userAgentParts = userAgent.split("/");
      if (userAgentParts.length == 2) {
        nativeInfo.addProperty("nativeAppName", userAgentParts[0]);
        nativeInfo.addProperty("nativeAppVersion", userAgentParts[1]);
      }
    }

    String sku = app.getSku();
    if (!TextUtils.isEmpty(sku) && !sku.equals("null")) {
      nativeInfo.addProperty("CIName", sku);
    }

    String deviceId = CurrentDevice.getDeviceIdCompat(WFApplication.getInstance());
    if (!"unknown".equals(deviceId)) {
      nativeInfo.addProperty("deviceId", deviceId);
    }
    return nativeInfo;
  }
}
