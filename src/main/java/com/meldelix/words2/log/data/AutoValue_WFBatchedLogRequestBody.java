/*
 * Concrete subclass that both the adapter's read and WFBatchedLogRequestBody.create build, passing
 * the list to the base constructor.
 */
package com.meldelix.words2.log.data;

import com.google.gson.JsonObject;
import com.meldelix.wwf2.free.BatchedLogRequestBodyBase;

import java.util.List;

final class AutoValue_WFBatchedLogRequestBody extends BatchedLogRequestBodyBase {
  AutoValue_WFBatchedLogRequestBody(List<JsonObject> list) {
    super(list);
  }
}
