/*
 * Abstract JSON shape of one milestone acknowledgement, which Gson writes as user_id, game_id and
 * milestone_id; instances come from builder(), and Gson reads and writes them only through the
 * adapter from typeAdapter.
 */
package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.AcknowledgeMilestoneDataRequestBuilder;

public abstract class XPromoRequestBodyData$AcknowledgeMilestoneDataRequest {

  /**
   * Returns a new AcknowledgeMilestoneDataRequestBuilder on each call.
   */
  public static XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder builder() {
    return new AcknowledgeMilestoneDataRequestBuilder();
  }

  /**
   * Gson cannot instantiate an abstract class by itself, so this adapter must be registered before
   * the type is serialized or parsed.
   */
  public static TypeAdapter<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> typeAdapter(
      final Gson gson) {
    return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest$GsonTypeAdapter(gson);
  }

  @SerializedName("user_id")
  public abstract Long userId();

  @SerializedName("game_id")
  public abstract Long gameId();

  @SerializedName("milestone_id")
  public abstract Long milestoneId();
}
