/*
 * Serves notification requests, gated by a config flag. The payload's action field picks one of
 * three paths. schedule validates the time and text and asks the injected WordsLiveManager to
 * schedule a notification. cancel asks it to cancel by id. get_notifs returns the manager's
 * scheduled notifications serialized with the injected Gson. The three injected collaborators are
 * filled in from the component inside the constructor, so they are set before processing starts.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.utils.JsonUtils;
import com.meldelix.wwf3.wordslive.data.WordsLiveNotificationData;
import com.meldelix.wwf3.wordslive.data.WordsLiveNotificationResponseData;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class WordsLiveMessageRequestNotification extends WordsLiveMessageRequest {
  /**
   * Field names and action values expected in the request payload.
   */
  private static final String NOTIFICATION_ACTION_KEY = "action";
  private static final String NOTIFICATION_ACTION_SCHEDULE = "schedule";
  private static final String NOTIFICATION_ACTION_CANCEL = "cancel";
  private static final String NOTIFICATION_ACTION_GET = "get_notifs";
  private static final String NOTIFICATION_ID_KEY = "id";
  private static final String NOTIFICATION_TIME_KEY = "time";
  private static final String NOTIFICATION_TITLE_KEY = "title";
  private static final String NOTIFICATION_TEXT_KEY = "text";
  private static final String NOTIFICATION_IMAGE_KEY = "image";

  @Inject WordsLiveManager wordsLiveManager;
  @Inject @Named("w3_autovalue_gson") Gson gson;
  @Inject ServerTimeProvider serverTimeProvider;

  public WordsLiveMessageRequestNotification(String messageId, JsonElement payload) {
    super(messageId, payload, "NotificationRequest");
    W3ComponentProvider.get().inject(this);
  }

  @Override
  public WordsLiveMessage processAndBuildResponseMessage(String responseId) throws JsonParseException {
    // The flag check comes first, so while it is off no action runs and every request gets this
    // error, whatever its payload.
    if (!W3ComponentProvider.get().provideWordsLiveNotificationEOSConfig().getEnabled()) {
      return new WordsLiveMessageResponseError(responseId, this.messageId, null, "Notification experiment is disabled: words_live_notification", null);
    }
    JsonObject payload = JsonUtils.getAsJsonObject(this.payload);
    if (payload != null) {
      String action = JsonUtils.getAsString(payload, NOTIFICATION_ACTION_KEY);
      if (action == null) {
        return new WordsLiveMessageResponseError(responseId, this.messageId, null, "custom message type is invalid", null);
      } else if (NOTIFICATION_ACTION_CANCEL.equals(action)) {
        return handleCancel(responseId, payload);
      } else if (NOTIFICATION_ACTION_SCHEDULE.equals(action)) {
        return handleSchedule(responseId, payload);
      } else if (NOTIFICATION_ACTION_GET.equals(action)) {
        return handleGetNotifications(responseId);
      }
    }

    // Reached both when the payload does not convert to an object and when the action matches none
    // of the three known values.
    return new WordsLiveMessageResponseError(responseId, this.messageId, null, "payload is not a JsonObject", null);
  }

  private WordsLiveMessage handleCancel(String responseId, @NonNull JsonObject payloadObject) {
    // The same id is echoed back in the reply, which always reports success.
    int id = JsonUtils.getAsInteger(payloadObject, NOTIFICATION_ID_KEY);
    wordsLiveManager.cancelNotification(id);

    WordsLiveNotificationResponseData responseData =
        WordsLiveNotificationResponseData.builder().id(id).success(true).build();
    return new WordsLiveMessageResponse(responseId, gson.toJsonTree(responseData), this.messageId, "NotificationResponse");
  }

  private WordsLiveMessage handleSchedule(String responseId, @NonNull JsonObject payloadObject) {
    int id = JsonUtils.getAsInteger(payloadObject, NOTIFICATION_ID_KEY);
    long time = JsonUtils.getAsLong(payloadObject, NOTIFICATION_TIME_KEY);
    String title = JsonUtils.getAsString(payloadObject, NOTIFICATION_TITLE_KEY);
    String text = JsonUtils.getAsString(payloadObject, NOTIFICATION_TEXT_KEY);
    String image = JsonUtils.getAsString(payloadObject, NOTIFICATION_IMAGE_KEY);

    // The time must be strictly later than the server-adjusted clock: with the clock at 5000, a
    // time of 5000 is rejected and 5001 is accepted.
    if (time <= serverTimeProvider.getClientServerAdjustedTime()) {
      return new WordsLiveMessageResponseError(responseId, this.messageId, null,
          "trying to schedule a notification in the past, time=" + time, null);
    }

    // Only text is required; title and image may be missing or empty and are passed on as read.
    if (TextUtils.isEmpty(text)) {
      return new WordsLiveMessageResponseError(responseId, this.messageId, null,
          "trying to schedule a notification with empty text", null);
    }

    // This runs only after both checks pass, so a rejected request schedules nothing.
    wordsLiveManager.scheduleNotification(id, time, title, text, image);

    WordsLiveNotificationResponseData responseData =
        WordsLiveNotificationResponseData.builder().id(id).success(true).build();
    return new WordsLiveMessageResponse(responseId, gson.toJsonTree(responseData), this.messageId, "NotificationResponse");
  }

  private WordsLiveMessage handleGetNotifications(String responseId) {
    List<WordsLiveNotificationData> notifications = wordsLiveManager.getScheduledNotifications();
    JsonElement notificationsObj;
    // A null or empty list becomes an empty JSON array, so this reply never carries JSON null.
    if (!ListUtils.isEmpty(notifications)) {
      notificationsObj = gson.toJsonTree(notifications);
    } else {
      notificationsObj = new JsonArray();
    }
    return new WordsLiveMessageResponse(responseId, notificationsObj, this.messageId, "NotificationResponse");
  }
}
