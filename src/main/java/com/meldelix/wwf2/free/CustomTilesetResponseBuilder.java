/*
 * Collects the thirteen values of a custom tileset response and creates an
 * AutoValue_CustomTilesetResponse once all of them are present. Each reference setter throws
 * NullPointerException on null, and collectionTarget is boxed, so a null field in build always
 * means its setter was never called. Setters return this for chaining and may be called again; the
 * last value wins. Each build call creates a new response from the fields as they are at that
 * moment.
 */
package com.meldelix.wwf2.free;

import com.google.gson.JsonObject;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse$Builder;
import java.util.List;

/**
 * Builder that {@link CustomTilesetResponse#builder()} hands out.
 */
public final class CustomTilesetResponseBuilder extends CustomTilesetResponse$Builder {
  private String tilesetId;
  private String name;
  private String rarity;
  private String textColor;
  private String themeColor;
  /**
   * Boxed so that null can mark an unset value. Since the setter takes an int, any value,
   * including 0 or a negative number, counts as set.
   */
  private Integer collectionTarget;
  private String tileRollGroup;
  /**
   * The builder keeps the caller's list object itself, not a copy, until build passes it on. The
   * same holds for the other list and the two JsonObject fields.
   */
  private List<String> tileColors;
  private List<String> tileColorIntervals;
  private String meldTexture;
  private String particleTexture;
  private JsonObject nameLocalizations;
  private JsonObject dooberNameLocalizations;

  public CustomTilesetResponseBuilder() {
  }

  @Override
  public CustomTilesetResponse$Builder tilesetId(String tilesetId) {
    if (tilesetId == null) {
      throw new NullPointerException("Null tilesetId");
    }
    this.tilesetId = tilesetId;
    return this;
  }

  @Override
  public CustomTilesetResponse$Builder name(String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    return this;
  }

  @Override
  public CustomTilesetResponse$Builder rarity(String rarity) {
    if (rarity == null) {
      throw new NullPointerException("Null rarity");
    }
    this.rarity = rarity;
    return this;
  }

  @Override
  public CustomTilesetResponse$Builder textColor(String textColor) {
    if (textColor == null) {
      throw new NullPointerException("Null textColor");
    }
    this.textColor = textColor;
    return this;
  }

  @Override
  public CustomTilesetResponse$Builder themeColor(String themeColor) {
    if (themeColor == null) {
      throw new NullPointerException("Null themeColor");
    }
    this.themeColor = themeColor;
    return this;
  }

  @Override
  public CustomTilesetResponse$Builder collectionTarget(int collectionTarget) {
    this.collectionTarget = collectionTarget;
    return this;
  }

  @Override
  public CustomTilesetResponse$Builder tileRollGroup(String tileRollGroup) {
    if (tileRollGroup == null) {
      throw new NullPointerException("Null tileRollGroup");
    }
    this.tileRollGroup = tileRollGroup;
    return this;
  }

  @Override
  public CustomTilesetResponse$Builder tileColors(List<String> tileColors) {
    if (tileColors == null) {
      throw new NullPointerException("Null tileColors");
    }
    this.tileColors = tileColors;
    return this;
  }

  @Override
  public CustomTilesetResponse$Builder tileColorIntervals(List<String> tileColorIntervals) {
    if (tileColorIntervals == null) {
      throw new NullPointerException("Null tileColorIntervals");
    }
    this.tileColorIntervals = tileColorIntervals;
    return this;
  }

  @Override
  public CustomTilesetResponse$Builder meldTexture(String meldTexture) {
    if (meldTexture == null) {
      throw new NullPointerException("Null meldTexture");
    }
    this.meldTexture = meldTexture;
    return this;
  }

  @Override
  public CustomTilesetResponse$Builder particleTexture(String particleTexture) {
    if (particleTexture == null) {
      throw new NullPointerException("Null particleTexture");
    }
    this.particleTexture = particleTexture;
    return this;
  }

  @Override
  public CustomTilesetResponse$Builder nameLocalizations(JsonObject nameLocalizations) {
    if (nameLocalizations == null) {
      throw new NullPointerException("Null nameLocalizations");
    }
    this.nameLocalizations = nameLocalizations;
    return this;
  }

  @Override
  public CustomTilesetResponse$Builder dooberNameLocalizations(JsonObject dooberNameLocalizations) {
    if (dooberNameLocalizations == null) {
      throw new NullPointerException("Null dooberNameLocalizations");
    }
    this.dooberNameLocalizations = dooberNameLocalizations;
    return this;
  }

  @Override
  public CustomTilesetResponse build() {
    // The checks run in a fixed order and every missing name is appended. A builder with only
    // tilesetId and name set therefore reports all eleven others in one message, starting " rarity
    // textColor themeColor collectionTarget".
    String missing = "";
    if (this.tilesetId == null) {
      missing += " tilesetId";
    }
    if (this.name == null) {
      missing += " name";
    }
    if (this.rarity == null) {
      missing += " rarity";
    }
    if (this.textColor == null) {
      missing += " textColor";
    }
    if (this.themeColor == null) {
      missing += " themeColor";
    }
    if (this.collectionTarget == null) {
      missing += " collectionTarget";
    }
    if (this.tileRollGroup == null) {
      missing += " tileRollGroup";
    }
    if (this.tileColors == null) {
      missing += " tileColors";
    }
    if (this.tileColorIntervals == null) {
      missing += " tileColorIntervals";
    }
    if (this.meldTexture == null) {
      missing += " meldTexture";
    }
    if (this.particleTexture == null) {
      missing += " particleTexture";
    }
    if (this.nameLocalizations == null) {
      missing += " nameLocalizations";
    }
    if (this.dooberNameLocalizations == null) {
      missing += " dooberNameLocalizations";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The arguments go in a different order from the setters and checks: rarity comes second and
    // name fifth. Several neighbouring arguments are Strings, so swapping two of them would still
    // compile and mix up values. Any change here must be matched against the parameters of the
    // AutoValue_CustomTilesetResponse constructor.
    return new com.meldelix.wwf3.customtile.data.responses.AutoValue_CustomTilesetResponse(
          this.tilesetId,
          this.rarity,
          this.tileRollGroup,
          this.collectionTarget,
          this.name,
          this.nameLocalizations,
          this.dooberNameLocalizations,
          this.themeColor,
          this.textColor,
          this.tileColors,
          this.tileColorIntervals,
          this.meldTexture,
          this.particleTexture);
  }
}
