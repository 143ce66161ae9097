/*
 * Implements the builder and immutable value for one progress-bar level, in the same pattern as
 * the view-data builder. Boxed fields mean unset until a setter runs, and build() names every
 * missing property before throwing. Value defines toString, equals and hashCode over all five
 * properties. toBuilder() copies a Value back into a builder for editing.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$W3EventProgressBarViewLevel;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder;

/**
 * Builder that {@link W3EventProgressBarViewData$W3EventProgressBarViewLevel#builder()} hands out.
 */
public final class EventProgressBarViewLevelBuilder extends W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder {
  /**
   * Boxed so null means unset; only mysteryBoxBitmap is a reference property, so it alone has a
   * null check in its setter.
   */
  private Float progressRequired;
  private Bitmap mysteryBoxBitmap;
  private Integer mysteryBoxDrawable;
  private Integer mysteryBoxDrawableHighRes;
  private Float imageScale;

  public EventProgressBarViewLevelBuilder() {
  }

  /**
   * Copy used by toBuilder(); all five accessors are read, so build() on the copy succeeds without
   * further calls.
   */
  EventProgressBarViewLevelBuilder(W3EventProgressBarViewData$W3EventProgressBarViewLevel source) {
    this.progressRequired = source.progressRequired();
    this.mysteryBoxBitmap = source.mysteryBoxBitmap();
    this.mysteryBoxDrawable = source.mysteryBoxDrawable();
    this.mysteryBoxDrawableHighRes = source.mysteryBoxDrawableHighRes();
    this.imageScale = source.imageScale();
  }

  /**
   * Any float is accepted, including NaN; no range is checked.
   */
  @Override
  public W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder progressRequired(float progressRequired) {
    this.progressRequired = progressRequired;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder mysteryBoxBitmap(Bitmap mysteryBoxBitmap) {
    // Rejects null at once instead of leaving it to be reported as missing by build().
    if (mysteryBoxBitmap == null) {
      throw new NullPointerException("Null mysteryBoxBitmap");
    }
    this.mysteryBoxBitmap = mysteryBoxBitmap;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder mysteryBoxDrawable(int mysteryBoxDrawable) {
    // Primitive setters need no null check and simply overwrite any earlier value.
    this.mysteryBoxDrawable = mysteryBoxDrawable;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder mysteryBoxDrawableHighRes(int mysteryBoxDrawableHighRes) {
    this.mysteryBoxDrawableHighRes = mysteryBoxDrawableHighRes;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder imageScale(float imageScale) {
    this.imageScale = imageScale;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$W3EventProgressBarViewLevel build() {
    // For example, a builder on which only progressRequired and imageScale were set fails with
    // "Missing required properties: mysteryBoxBitmap mysteryBoxDrawable
    // mysteryBoxDrawableHighRes".
    String missing = "";
    if (this.progressRequired == null) {
      missing += " progressRequired";
    }
    if (this.mysteryBoxBitmap == null) {
      missing += " mysteryBoxBitmap";
    }
    if (this.mysteryBoxDrawable == null) {
      missing += " mysteryBoxDrawable";
    }
    if (this.mysteryBoxDrawableHighRes == null) {
      missing += " mysteryBoxDrawableHighRes";
    }
    if (this.imageScale == null) {
      missing += " imageScale";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxing here cannot throw, as each field was checked just above.
    return new Value(
          this.progressRequired,
          this.mysteryBoxBitmap,
          this.mysteryBoxDrawable,
          this.mysteryBoxDrawableHighRes,
          this.imageScale);
  }

  private static final class Value extends W3EventProgressBarViewData$W3EventProgressBarViewLevel {
    private final float progressRequired;
    private final Bitmap mysteryBoxBitmap;
    private final int mysteryBoxDrawable;
    private final int mysteryBoxDrawableHighRes;
    private final float imageScale;

    Value(
        float progressRequired,
        Bitmap mysteryBoxBitmap,
        int mysteryBoxDrawable,
        int mysteryBoxDrawableHighRes,
        float imageScale) {
      this.progressRequired = progressRequired;
      // Keeps the invariant that mysteryBoxBitmap is non-null, which equals and hashCode rely on
      // when they call its methods.
      if (mysteryBoxBitmap == null) {
        throw new NullPointerException("Null mysteryBoxBitmap");
      }
      this.mysteryBoxBitmap = mysteryBoxBitmap;
      this.mysteryBoxDrawable = mysteryBoxDrawable;
      this.mysteryBoxDrawableHighRes = mysteryBoxDrawableHighRes;
      this.imageScale = imageScale;
    }

    @Override
    public float progressRequired() {
      return progressRequired;
    }

    @Override
    public Bitmap mysteryBoxBitmap() {
      return mysteryBoxBitmap;
    }

    @Override
    public int mysteryBoxDrawable() {
      return mysteryBoxDrawable;
    }

    @Override
    public int mysteryBoxDrawableHighRes() {
      return mysteryBoxDrawableHighRes;
    }

    @Override
    public float imageScale() {
      return imageScale;
    }

    @Override
    public String toString() {
      return "W3EventProgressBarViewData$W3EventProgressBarViewLevel{"
          + "progressRequired=" + progressRequired + ", "
          + "mysteryBoxBitmap=" + mysteryBoxBitmap + ", "
          + "mysteryBoxDrawable=" + mysteryBoxDrawable + ", "
          + "mysteryBoxDrawableHighRes=" + mysteryBoxDrawableHighRes + ", "
          + "imageScale=" + imageScale
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares with any level implementation through its accessors; null and other types fall
      // through to false.
      if (o instanceof W3EventProgressBarViewData$W3EventProgressBarViewLevel) {
        W3EventProgressBarViewData$W3EventProgressBarViewLevel that = (W3EventProgressBarViewData$W3EventProgressBarViewLevel) o;
        // Both floats compare by bit pattern: NaN matches NaN, and 0.0f differs from -0.0f.
        return Float.floatToIntBits(this.progressRequired) == Float.floatToIntBits(that.progressRequired())
            && this.mysteryBoxBitmap.equals(that.mysteryBoxBitmap())
            && this.mysteryBoxDrawable == that.mysteryBoxDrawable()
            && this.mysteryBoxDrawableHighRes == that.mysteryBoxDrawableHighRes()
            && Float.floatToIntBits(this.imageScale) == Float.floatToIntBits(that.imageScale());
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003 and XORs in the next property, over the same properties equals
      // compares. For example, with progressRequired 0.0f (bits 0), h is still 1000003 going into
      // the bitmap step.
      int h = 1;
      h *= 1000003;
      h ^= Float.floatToIntBits(this.progressRequired);
      h *= 1000003;
      h ^= this.mysteryBoxBitmap.hashCode();
      h *= 1000003;
      h ^= this.mysteryBoxDrawable;
      h *= 1000003;
      h ^= this.mysteryBoxDrawableHighRes;
      h *= 1000003;
      h ^= Float.floatToIntBits(this.imageScale);
      return h;
    }

    /**
     * Hands back an independent builder; edits to it leave this Value untouched.
     */
    @Override
    public W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder toBuilder() {
      return new EventProgressBarViewLevelBuilder(this);
    }
  }
}
