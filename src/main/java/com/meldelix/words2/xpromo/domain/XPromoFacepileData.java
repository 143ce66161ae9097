/*
 * Immutable value describing one person in the cross-promo facepile: user id, picture URL, the
 * letter shown on a tile and the name. Instances come from the builder or from Gson through
 * typeAdapter.
 */
package com.meldelix.words2.xpromo.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf2.free.BaseXPromoFacepileData;

@AutoValue
public abstract class XPromoFacepileData {
  public abstract long userId();
  public abstract String profilePictureUrl();
  public abstract String tileDisplayLetter();
  public abstract String name();

  public static Builder builder() {
    // The concrete builder lives in the app's base package rather than in this class.
    return new BaseXPromoFacepileData.Builder();
  }

  public static TypeAdapter<XPromoFacepileData> typeAdapter(Gson gson) {
    return new AutoValue_XPromoFacepileData.GsonTypeAdapter(gson);
  }

  public abstract static class Builder {
    public abstract Builder setUserId(long userId);
    public abstract Builder setProfilePictureUrl(String profilePictureUrl);
    public abstract Builder setTileDisplayLetter(String tileDisplayLetter);
    public abstract Builder setName(String name);

    public abstract XPromoFacepileData build();
  }

}
