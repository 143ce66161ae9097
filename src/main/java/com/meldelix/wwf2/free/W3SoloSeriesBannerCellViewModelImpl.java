/*
 * Holds the six values of one banner cell in an immutable W3SoloSeriesBannerCellViewModel. The
 * nested Builder collects the values, and build() checks that useGeneric was set before calling
 * the package-private constructor. Every string may be null. equals and hashCode cover all six
 * values, so two banners with the same strings and flag are equal and hash alike.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesBannerCellViewModel;

/**
 * Value class of {@link W3SoloSeriesBannerCellViewModel}.
 */
public final class W3SoloSeriesBannerCellViewModelImpl extends W3SoloSeriesBannerCellViewModel {
  /**
   * Each string field may hold null; only useGeneric always has a real value, because it is a
   * primitive.
   */
  private final String eventName;
  private final String comingSoon;
  private final String date;
  private final boolean useGeneric;
  private final String backgroundUrl;
  private final String characterUrl;

  /**
   * Package-private, so code outside this package gets instances only through Builder. Nothing is
   * checked here because every string is allowed to be null.
   */
  W3SoloSeriesBannerCellViewModelImpl(
      @Nullable String eventName,
      @Nullable String comingSoon,
      @Nullable String date,
      boolean useGeneric,
      @Nullable String backgroundUrl,
      @Nullable String characterUrl) {
    this.eventName = eventName;
    this.comingSoon = comingSoon;
    this.date = date;
    this.useGeneric = useGeneric;
    this.backgroundUrl = backgroundUrl;
    this.characterUrl = characterUrl;
  }

  @Override
  @Nullable
  public String eventName() {
    return eventName;
  }

  @Override
  @Nullable
  public String comingSoon() {
    return comingSoon;
  }

  @Override
  @Nullable
  public String date() {
    return date;
  }

  @Override
  public boolean useGeneric() {
    return useGeneric;
  }

  @Override
  @Nullable
  public String backgroundUrl() {
    return backgroundUrl;
  }

  @Override
  @Nullable
  public String characterUrl() {
    return characterUrl;
  }

  @Override
  public String toString() {
    return "W3SoloSeriesBannerCellViewModel{"
        + "eventName=" + eventName + ", "
        + "comingSoon=" + comingSoon + ", "
        + "date=" + date + ", "
        + "useGeneric=" + useGeneric + ", "
        + "backgroundUrl=" + backgroundUrl + ", "
        + "characterUrl=" + characterUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof W3SoloSeriesBannerCellViewModel) {
      W3SoloSeriesBannerCellViewModel that = (W3SoloSeriesBannerCellViewModel) o;
      // Reads the other side through its accessors, not its fields, so any
      // W3SoloSeriesBannerCellViewModel with matching values counts as equal. Each nullable string
      // matches only when both sides are null or String.equals agrees.
      return (this.eventName == null ? that.eventName() == null : this.eventName.equals(that.eventName()))
          && (this.comingSoon == null ? that.comingSoon() == null : this.comingSoon.equals(that.comingSoon()))
          && (this.date == null ? that.date() == null : this.date.equals(that.date()))
          && this.useGeneric == that.useGeneric()
          && (this.backgroundUrl == null ? that.backgroundUrl() == null : this.backgroundUrl.equals(that.backgroundUrl()))
          && (this.characterUrl == null ? that.characterUrl() == null : this.characterUrl.equals(that.characterUrl()));
    }
    // Null and objects of any other type end here, since instanceof is false for them.
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before each XOR so a value's position matters, and swapping two
    // strings generally changes the result; int overflow just wraps. A null string adds 0, and
    // useGeneric adds 1231 or 1237, the values Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= (eventName == null) ? 0 : this.eventName.hashCode();
    h *= 1000003;
    h ^= (comingSoon == null) ? 0 : this.comingSoon.hashCode();
    h *= 1000003;
    h ^= (date == null) ? 0 : this.date.hashCode();
    h *= 1000003;
    h ^= this.useGeneric ? 1231 : 1237;
    h *= 1000003;
    h ^= (backgroundUrl == null) ? 0 : this.backgroundUrl.hashCode();
    h *= 1000003;
    h ^= (characterUrl == null) ? 0 : this.characterUrl.hashCode();
    return h;
  }

  /**
   * Mutable and chainable: each setter stores its argument and returns this, and setting a value
   * twice keeps the last one. build() may be called again after further changes, and each call
   * makes a new instance.
   */
  public static final class Builder extends W3SoloSeriesBannerCellViewModel.Builder {
    private String eventName;
    private String comingSoon;
    private String date;
    /**
     * Boxed so that an unset flag stays null and build() can tell it apart from false.
     */
    private Boolean useGeneric;
    private String backgroundUrl;
    private String characterUrl;

    public Builder() {
    }

    @Override
    public W3SoloSeriesBannerCellViewModel.Builder eventName(@Nullable String eventName) {
      this.eventName = eventName;
      return this;
    }

    @Override
    public W3SoloSeriesBannerCellViewModel.Builder comingSoon(@Nullable String comingSoon) {
      this.comingSoon = comingSoon;
      return this;
    }

    @Override
    public W3SoloSeriesBannerCellViewModel.Builder date(@Nullable String date) {
      this.date = date;
      return this;
    }

    @Override
    public W3SoloSeriesBannerCellViewModel.Builder useGeneric(boolean useGeneric) {
      this.useGeneric = useGeneric;
      return this;
    }

    @Override
    public W3SoloSeriesBannerCellViewModel.Builder backgroundUrl(@Nullable String backgroundUrl) {
      this.backgroundUrl = backgroundUrl;
      return this;
    }

    @Override
    public W3SoloSeriesBannerCellViewModel.Builder characterUrl(@Nullable String characterUrl) {
      this.characterUrl = characterUrl;
      return this;
    }

    @Override
    public W3SoloSeriesBannerCellViewModel build() {
      // Only useGeneric is required; unset strings simply arrive as null. The missing list gains
      // one space-prefixed name per absent value, giving "Missing required properties:
      // useGeneric".
      String missing = "";
      if (this.useGeneric == null) {
        missing += " useGeneric";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing useGeneric here cannot fail, because the check above has already thrown if it was
      // null.
      return new W3SoloSeriesBannerCellViewModelImpl(
            this.eventName,
            this.comingSoon,
            this.date,
            this.useGeneric,
            this.backgroundUrl,
            this.characterUrl);
    }
  }
}
