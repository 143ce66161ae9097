/*
 * Holds the list of JSON objects sent in a batched log request and supplies its accessor,
 * toString, equals and hashCode. The constructor rejects a null list, so data() never returns
 * null. The list is kept by reference, so later changes by the caller show through data().
 */
package com.meldelix.wwf2.free;

import com.google.gson.JsonObject;
import com.meldelix.words2.log.data.WFBatchedLogRequestBody;
import java.util.List;

/**
 * Holds the values of a {@link WFBatchedLogRequestBody} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.log.data only adds its constructor.
 */
public abstract class BatchedLogRequestBodyBase extends WFBatchedLogRequestBody {
  private final List<JsonObject> data;

  protected BatchedLogRequestBodyBase(
      List<JsonObject> data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public List<JsonObject> data() {
    return data;
  }

  @Override
  public String toString() {
    return "WFBatchedLogRequestBody{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WFBatchedLogRequestBody) {
      WFBatchedLogRequestBody that = (WFBatchedLogRequestBody) o;
      return this.data.equals(that.data());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For an empty list, whose hashCode is 1, this gives 1000003 XOR 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }
}
