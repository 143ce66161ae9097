/*
 * An AutoValue log event for one co-op call, incoming message or error, carrying a filter and
 * level plus optional party, request, response and failure fields. create serialises a first
 * instance whose jsonValue is null through the Gson adapter, then builds the returned instance
 * with that JSON object attached.
 */
package com.meldelix.wwf3.coop;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.meldelix.words2.log.domain.ZLog;
import com.meldelix.words2.zoom.data.CoopZoomMessage.CoopZoomEventType;

/**
 * One co-op log event: the call or message it is about, the party it belongs to and, for
 * failures, the error code and details. jsonValue holds the event as the log service receives it.
 */
@AutoValue
public abstract class CoopZLog implements ZLog {

  public abstract String filter();

  @Nullable
  public abstract Long partyId();

  /**
   * Holds a request URL, the literal "zoom" or an error type name, depending on which
   * CoopZLogHelper method built the event.
   */
  public abstract String method();

  @Nullable
  public abstract String params();

  @Nullable
  public abstract String data();

  @Nullable
  public abstract Integer errorCode();

  @Nullable
  public abstract String errorDetails();

  @Nullable
  public abstract CoopZoomEventType zoomEventType();

  @Override
  public abstract String level();

  @Override
  @Nullable
  public abstract JsonObject jsonValue();

  /**
   * Builds the event and its JSON form, written by the Gson adapter under the log's keys.
   */
  static CoopZLog create(Gson gson, String filter, @Nullable Long partyId, String method,
                         @Nullable String params, @Nullable String data, @Nullable Integer errorCode,
                         @Nullable String errorDetails, @Nullable CoopZoomEventType zoomEventType,
                         String level) {
    // jsonValue is null here because it is the value being computed from this instance.
    CoopZLog zLog = new AutoValue_CoopZLog(filter, partyId, method, params, data, errorCode,
        errorDetails, zoomEventType, level, null);
    // getAsJsonObject throws if the adapter wrote anything other than a JSON object.
    JsonObject jsonValue = typeAdapter(gson).toJsonTree(zLog).getAsJsonObject();
    return new AutoValue_CoopZLog(filter, partyId, method, params, data, errorCode,
        errorDetails, zoomEventType, level, jsonValue);
  }

  public static TypeAdapter<CoopZLog> typeAdapter(Gson gson) {
    return new AutoValue_CoopZLog.GsonTypeAdapter(gson);
  }
}
