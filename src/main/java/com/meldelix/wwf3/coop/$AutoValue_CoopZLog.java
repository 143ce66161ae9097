/*
 * Abstract value holder for a co-op log entry with ten properties. filter, method and level are
 * required and checked in the constructor, while the other seven may be null. Accessors return the
 * stored values, and toString, equals and hashCode each cover all ten in declaration order,
 * treating two nulls as equal. Equal entries therefore collapse together in hash-based
 * collections.
 */
package com.meldelix.wwf3.coop;

import androidx.annotation.Nullable;
import com.google.gson.JsonObject;
import com.meldelix.words2.zoom.data.CoopZoomMessage.CoopZoomEventType;

/**
 * Holds the values of a {@link CoopZLog} and gives it value semantics; the AutoValue_ class adds
 * its constructor and Gson adapter.
 */
abstract class $AutoValue_CoopZLog extends CoopZLog {
  private final String filter;
  private final Long partyId;
  private final String method;
  private final String params;
  private final String data;
  private final Integer errorCode;
  private final String errorDetails;
  private final CoopZoomEventType zoomEventType;
  private final String level;
  private final JsonObject jsonValue;

  $AutoValue_CoopZLog(
      String filter,
      @Nullable Long partyId,
      String method,
      @Nullable String params,
      @Nullable String data,
      @Nullable Integer errorCode,
      @Nullable String errorDetails,
      @Nullable CoopZoomEventType zoomEventType,
      String level,
      @Nullable JsonObject jsonValue) {
    // Each required field throws a NullPointerException naming that field. This keeps nulls out of
    // equals and hashCode, which dereference these three fields without checks.
    if (filter == null) {
      throw new NullPointerException("Null filter");
    }
    this.filter = filter;
    // partyId is optional here, unlike in CoopGamePerfZLog, where a null partyId fails
    // construction.
    this.partyId = partyId;
    if (method == null) {
      throw new NullPointerException("Null method");
    }
    this.method = method;
    // params, data, errorCode, errorDetails and zoomEventType are all stored unchecked, so any of
    // them may be null.
    this.params = params;
    this.data = data;
    this.errorCode = errorCode;
    this.errorDetails = errorDetails;
    this.zoomEventType = zoomEventType;
    if (level == null) {
      throw new NullPointerException("Null level");
    }
    this.level = level;
    // Like the other optional fields, jsonValue is kept as given, and its later changes affect
    // equals and hashCode.
    this.jsonValue = jsonValue;
  }

  @Override
  public String filter() {
    return filter;
  }

  @Nullable
  @Override
  public Long partyId() {
    return partyId;
  }

  @Override
  public String method() {
    return method;
  }

  @Nullable
  @Override
  public String params() {
    return params;
  }

  @Nullable
  @Override
  public String data() {
    return data;
  }

  @Nullable
  @Override
  public Integer errorCode() {
    return errorCode;
  }

  @Nullable
  @Override
  public String errorDetails() {
    return errorDetails;
  }

  @Nullable
  @Override
  public CoopZoomEventType zoomEventType() {
    return zoomEventType;
  }

  @Override
  public String level() {
    return level;
  }

  @Nullable
  @Override
  public JsonObject jsonValue() {
    return jsonValue;
  }

  @Override
  public String toString() {
    // Null fields print as the text "null", e.g. "errorCode=null", so absent and present values
    // are both visible.
    return "CoopZLog{"
        + "filter=" + filter + ", "
        + "partyId=" + partyId + ", "
        + "method=" + method + ", "
        + "params=" + params + ", "
        + "data=" + data + ", "
        + "errorCode=" + errorCode + ", "
        + "errorDetails=" + errorDetails + ", "
        + "zoomEventType=" + zoomEventType + ", "
        + "level=" + level + ", "
        + "jsonValue=" + jsonValue
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CoopZLog implementation is compared through its accessors, so equality does not depend
    // on the concrete class.
    if (o instanceof CoopZLog) {
      CoopZLog that = (CoopZLog) o;
      // Each nullable field is equal if both sides are null, and otherwise uses equals on this
      // side's non-null value. Required fields compare directly.
      return this.filter.equals(that.filter())
          && (this.partyId == null ? that.partyId() == null : this.partyId.equals(that.partyId()))
          && this.method.equals(that.method())
          && (this.params == null ? that.params() == null : this.params.equals(that.params()))
          && (this.data == null ? that.data() == null : this.data.equals(that.data()))
          && (this.errorCode == null ? that.errorCode() == null : this.errorCode.equals(that.errorCode()))
          && (this.errorDetails == null ? that.errorDetails() == null : this.errorDetails.equals(that.errorDetails()))
          && (this.zoomEventType == null ? that.zoomEventType() == null : this.zoomEventType.equals(that.zoomEventType()))
          && this.level.equals(that.level())
          && (this.jsonValue == null ? that.jsonValue() == null : this.jsonValue.equals(that.jsonValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field in declaration order: multiply by 1000003, then XOR the field's hash,
    // using 0 for a null. For example, with a null partyId, h after the second step is (1000003 ^
    // filter hash) * 1000003.
    int h = 1;
    h *= 1000003;
    h ^= filter.hashCode();
    h *= 1000003;
    h ^= (partyId == null) ? 0 : partyId.hashCode();
    h *= 1000003;
    h ^= method.hashCode();
    h *= 1000003;
    h ^= (params == null) ? 0 : params.hashCode();
    h *= 1000003;
    h ^= (data == null) ? 0 : data.hashCode();
    h *= 1000003;
    h ^= (errorCode == null) ? 0 : errorCode.hashCode();
    h *= 1000003;
    h ^= (errorDetails == null) ? 0 : errorDetails.hashCode();
    h *= 1000003;
    // An enum's hashCode is identity-based, so this part of the hash can differ between runs, and
    // the hash should not be persisted.
    h ^= (zoomEventType == null) ? 0 : zoomEventType.hashCode();
    h *= 1000003;
    h ^= level.hashCode();
    h *= 1000003;
    h ^= (jsonValue == null) ? 0 : jsonValue.hashCode();
    return h;
  }
}
