/*
 * Abstract JSON shape of a milestone activation request with game id, user id, game name and
 * milestone name, built through ActivateMilestoneRequestBuilder and handled by Gson through the
 * adapter from typeAdapter.
 */
package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.ActivateMilestoneRequestBuilder;

public abstract class XPromoRequestBodyData$ActivateMilestoneRequest {

  public static XPromoRequestBodyData$ActivateMilestoneRequest$Builder builder() {
    // Returns a new builder on each call.
    return new ActivateMilestoneRequestBuilder();
  }

  public static TypeAdapter<XPromoRequestBodyData$ActivateMilestoneRequest> typeAdapter(
      final Gson gson) {
    return new AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest.GsonTypeAdapter(gson);
  }

  @SerializedName("game_id")
  public abstract Long gameId();

  @SerializedName("user_id")
  public abstract Long userId();

  /**
   * The JSON key does not follow the accessor name: gameName is written as xpromo_game.
   */
  @SerializedName("xpromo_game")
  public abstract String gameName();

  @SerializedName("milestone_name")
  public abstract String milestoneName();
}
