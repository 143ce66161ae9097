/*
 * Four recursive walkers copy a bridge map or array into a Gson tree or an org.json tree, with one
 * branch per ReadableType. A nested map or array recurses into the walker of the same family, so
 * each tree is built wholly in one library. Numbers pass through toRawNumber, so whole values
 * become longs, and the Gson walkers also go through toJsonNumber, which refuses NaN and infinity.
 * Status codes map to error codes through a fixed switch, and int lists are read with non-numbers
 * dropped.
 */
package com.meldelix.words2.reactnative;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Turns the maps and arrays that JS hands to the bridges into Gson or org.json trees, and server
 * status codes that come back through JS into error codes.
 */
public class RNUtilityHelper {
  @Inject
  Words2UserCenter mUserCenter;

  @Inject
  ExceptionLogger mExceptionLogger;

  /**
   * An empty injected constructor lets Dagger create the helper and then set its two fields.
   */
  @Inject
  public RNUtilityHelper() {
  }

  public JsonObject toJsonObject(ReadableMap map) throws JSONException {
    // A type that matches none of the cases adds nothing, since the switch has no default. For
    // example, {"id": 42.0, "n": null} becomes {"id":42,"n":null}.
    JsonObject object = new JsonObject();
    ReadableMapKeySetIterator iterator = map.keySetIterator();
    while (iterator.hasNextKey()) {
      String key = iterator.nextKey();
      switch (map.getType(key)) {
        case Null:
          object.add(key, JsonNull.INSTANCE);
          break;
        case Boolean:
          object.addProperty(key, map.getBoolean(key));
          break;
        case Number:
          // JS 42 arrives as 42.0 and is stored as the long 42, 3.5 stays a double, and NaN throws
          // a JSONException that ends the whole conversion.
          object.add(key, toJsonNumber(map.getDouble(key)));
          break;
        case String:
          object.addProperty(key, map.getString(key));
          break;
        case Map:
          object.add(key, toJsonObject(map.getMap(key)));
          break;
        case Array:
          object.add(key, toJsonArray(map.getArray(key)));
          break;
      }
    }
    return object;
  }

  public JsonArray toJsonArray(ReadableArray array) throws JSONException {
    JsonArray jsonArray = new JsonArray();
    // Element order is kept, and Null entries become JsonNull, so later elements keep their
    // positions.
    for (int i = 0; i < array.size(); i++) {
      switch (array.getType(i)) {
        case Null:
          jsonArray.add(JsonNull.INSTANCE);
          break;
        case Boolean:
          jsonArray.add(new JsonPrimitive(array.getBoolean(i)));
          break;
        case Number:
          jsonArray.add(toJsonNumber(array.getDouble(i)));
          break;
        case String:
          jsonArray.add(new JsonPrimitive(array.getString(i)));
          break;
        case Map:
          jsonArray.add(toJsonObject(array.getMap(i)));
          break;
        case Array:
          jsonArray.add(toJsonArray(array.getArray(i)));
          break;
      }
    }
    return jsonArray;
  }

  public JSONObject toRawJSONObject(ReadableMap map) throws JSONException {
    // Nulls are stored as JSONObject.NULL because org.json's put with a Java null removes the key
    // instead of keeping it.
    JSONObject object = new JSONObject();
    ReadableMapKeySetIterator iterator = map.keySetIterator();
    while (iterator.hasNextKey()) {
      String key = iterator.nextKey();
      switch (map.getType(key)) {
        case Null:
          object.put(key, JSONObject.NULL);
          break;
        case Boolean:
          object.put(key, map.getBoolean(key));
          break;
        case Number:
          // NaN and infinity leave toRawNumber as doubles, and JSONObject.put rejects them with a
          // JSONException.
          object.put(key, toRawNumber(map.getDouble(key)));
          break;
        case String:
          object.put(key, map.getString(key));
          break;
        case Map:
          object.put(key, toRawJSONObject(map.getMap(key)));
          break;
        case Array:
          object.put(key, toRawJSONArray(map.getArray(key)));
          break;
      }
    }
    return object;
  }

  public JSONArray toRawJSONArray(ReadableArray array) throws JSONException {
    // Element order is kept, and nested entries recurse into the org.json walkers only.
    JSONArray jsonArray = new JSONArray();
    for (int i = 0; i < array.size(); i++) {
      switch (array.getType(i)) {
        case Null:
          jsonArray.put(JSONObject.NULL);
          break;
        case Boolean:
          jsonArray.put(array.getBoolean(i));
          break;
        case Number:
          jsonArray.put(toRawNumber(array.getDouble(i)));
          break;
        case String:
          jsonArray.put(array.getString(i));
          break;
        case Map:
          jsonArray.put(toRawJSONObject(array.getMap(i)));
          break;
        case Array:
          jsonArray.put(toRawJSONArray(array.getArray(i)));
          break;
      }
    }
    return jsonArray;
  }

  /**
   * JS numbers arrive as doubles; entries that are not numbers are skipped.
   */
  public List<Integer> reactArrayToJavaIntCollection(ReadableArray array) {
    // Entries are read with getInt, so a fractional number is cut to an int. For example, [1, "a",
    // 3] gives [1, 3].
    List<Integer> values = new ArrayList<>();
    // A null array gives an empty, modifiable list rather than null.
    if (array == null) {
      return values;
    }
    for (int i = 0; i < array.size(); i++) {
      if (array.getType(i) == com.facebook.react.bridge.ReadableType.Number) {
        values.add(array.getInt(i));
      }
    }
    return values;
  }

  /**
   * Same codes as the network callbacks: 418 merge in progress, 401 unauthorized, 500 server
   * error, 600 client error, 601 and 602 no connection.
   */
  public RemoteServiceErrorCode translateServerErrorCode(int code) {
    // Codes not listed, such as 404 or 503, become Unrecognized. 601 and 602 both map to
    // NoConnection.
    switch (code) {
      case 418:
        return RemoteServiceErrorCode.AccountMergeInProgress;
      case 401:
        return RemoteServiceErrorCode.UnauthorizedAccess;
      case 500:
        return RemoteServiceErrorCode.InternalServerError;
      case 601:
        return RemoteServiceErrorCode.NoConnection;
      case 600:
        return RemoteServiceErrorCode.InternalClientError;
      case 602:
        return RemoteServiceErrorCode.NoConnection;
      default:
        return RemoteServiceErrorCode.Unrecognized;
    }
  }

  /**
   * Whole numbers go out as longs, so ids keep their integer form in the JSON.
   */
  private static Object toRawNumber(double value) {
    // The rint test keeps fractions as doubles, and the infinity and magnitude checks stop the
    // long cast from saturating, so 1e19 stays a double. NaN fails the equality and also stays a
    // double. For example, 7.0 gives 7L, -0.0 gives 0L, and 7.25 stays 7.25.
    if (value == Math.rint(value) && !Double.isInfinite(value)
        && Math.abs(value) < (double) Long.MAX_VALUE) {
      return (long) value;
    }
    return value;
  }

  /**
   * JSON has no NaN or infinity, so those are refused as org.json refuses them.
   */
  private static JsonPrimitive toJsonNumber(double value) throws JSONException {
    // Checked before toRawNumber, so a bad number fails here with the same exception type the
    // org.json walkers use.
    if (Double.isNaN(value) || Double.isInfinite(value)) {
      throw new JSONException("Forbidden numeric value: " + value);
    }
    // The cast holds because toRawNumber returns only a Long or a Double.
    return new JsonPrimitive((Number) toRawNumber(value));
  }
}
