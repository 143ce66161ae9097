/*
 * Immutable trio of ints, a count of rects and two colors, created through a Builder that requires
 * all three before build() succeeds. A value is equal to any W3ProgressBarDrawableData that has
 * the same three ints.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.W3ProgressBarDrawableData;

/**
 * Value class of {@link W3ProgressBarDrawableData}.
 */
public final class W3ProgressBarDrawableDataImpl extends W3ProgressBarDrawableData {
  private final int numRects;
  private final int fillColor;
  private final int backgroundColor;

  /**
   * No range checks are made, so zero or negative counts and any color int are stored as given.
   */
  W3ProgressBarDrawableDataImpl(
      int numRects,
      int fillColor,
      int backgroundColor) {
    this.numRects = numRects;
    this.fillColor = fillColor;
    this.backgroundColor = backgroundColor;
  }

  @Override
  public int numRects() {
    return numRects;
  }

  @Override
  public int fillColor() {
    return fillColor;
  }

  @Override
  public int backgroundColor() {
    return backgroundColor;
  }

  @Override
  public String toString() {
    return "W3ProgressBarDrawableData{"
        + "numRects=" + numRects + ", "
        + "fillColor=" + fillColor + ", "
        + "backgroundColor=" + backgroundColor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof W3ProgressBarDrawableData) {
      W3ProgressBarDrawableData that = (W3ProgressBarDrawableData) o;
      return this.numRects == that.numRects()
          && this.fillColor == that.fillColor()
          && this.backgroundColor == that.backgroundColor();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each int is its own hash, XORed in after the multiply. For example, numRects 2 with both
    // colors 0 gives 1000003 ^ 2 = 1000001, and then 1000001 * 1000003 * 1000003, wrapping on
    // overflow.
    h ^= this.numRects;
    h *= 1000003;
    h ^= this.fillColor;
    h *= 1000003;
    h ^= this.backgroundColor;
    return h;
  }

  public static final class Builder extends W3ProgressBarDrawableData.Builder {
    /**
     * Boxed so that null marks a value not yet set; the int setters can never store null.
     */
    private Integer numRects;
    private Integer fillColor;
    private Integer backgroundColor;

    public Builder() {
    }

    @Override
    public W3ProgressBarDrawableData.Builder numRects(int numRects) {
      this.numRects = numRects;
      return this;
    }

    @Override
    public W3ProgressBarDrawableData.Builder fillColor(int fillColor) {
      this.fillColor = fillColor;
      return this;
    }

    @Override
    public W3ProgressBarDrawableData.Builder backgroundColor(int backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }

    @Override
    public W3ProgressBarDrawableData build() {
      // For example, a Builder given only fillColor fails with "Missing required properties:
      // numRects backgroundColor".
      String missing = "";
      if (this.numRects == null) {
        missing += " numRects";
      }
      if (this.fillColor == null) {
        missing += " fillColor";
      }
      if (this.backgroundColor == null) {
        missing += " backgroundColor";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing into the int constructor cannot throw, since every field was checked non-null
      // above.
      return new W3ProgressBarDrawableDataImpl(
            this.numRects,
            this.fillColor,
            this.backgroundColor);
    }
  }
}
