/*
 * Immutable display data for one event carousel entry, with a Builder that collects it step by
 * step. Seven properties are required, while characterImageUrl and tagline may be null. Setters
 * for required references throw NullPointerException on null at once, and build() lists every
 * required property still unset in one IllegalStateException before calling the constructor, which
 * checks the same references again. equals accepts any W3EventCarouselData, and hashCode follows
 * the same field order, handling the two nullable strings null-safely.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.soloseries.ui.W3EventCarouselData;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

/**
 * Value class of {@link W3EventCarouselData}.
 */
public final class W3EventCarouselDataImpl extends W3EventCarouselData {
  private final String eventName;
  private final String characterImageUrl;
  private final String backgroundUrl;
  private final String title;
  private final String tagline;
  private final boolean showProgressBar;
  private final boolean countdown;
  private final String nextDate;
  private final W3EventProgressBarViewData progressBarData;

  /**
   * Package-private, so code outside this package gets instances from the Builder. Null checks run
   * in parameter order, so the first null required argument is the one named.
   */
  W3EventCarouselDataImpl(
      String eventName,
      @Nullable String characterImageUrl,
      String backgroundUrl,
      String title,
      @Nullable String tagline,
      boolean showProgressBar,
      boolean countdown,
      String nextDate,
      W3EventProgressBarViewData progressBarData) {
    if (eventName == null) {
      throw new NullPointerException("Null eventName");
    }
    this.eventName = eventName;
    // Nullable, so it is stored without a check; tagline below is handled the same way.
    this.characterImageUrl = characterImageUrl;
    if (backgroundUrl == null) {
      throw new NullPointerException("Null backgroundUrl");
    }
    this.backgroundUrl = backgroundUrl;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.tagline = tagline;
    // The two booleans are primitives and need no check; the Builder has already ensured they were
    // set.
    this.showProgressBar = showProgressBar;
    this.countdown = countdown;
    if (nextDate == null) {
      throw new NullPointerException("Null nextDate");
    }
    this.nextDate = nextDate;
    if (progressBarData == null) {
      throw new NullPointerException("Null progressBarData");
    }
    this.progressBarData = progressBarData;
  }

  @Override
  public String eventName() {
    return eventName;
  }

  @Override
  @Nullable
  public String characterImageUrl() {
    return characterImageUrl;
  }

  @Override
  public String backgroundUrl() {
    return backgroundUrl;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  @Nullable
  public String tagline() {
    return tagline;
  }

  @Override
  public boolean showProgressBar() {
    return showProgressBar;
  }

  @Override
  public boolean countdown() {
    return countdown;
  }

  @Override
  public String nextDate() {
    return nextDate;
  }

  @Override
  public W3EventProgressBarViewData progressBarData() {
    return progressBarData;
  }

  @Override
  public String toString() {
    return "W3EventCarouselData{"
        + "eventName=" + eventName + ", "
        + "characterImageUrl=" + characterImageUrl + ", "
        + "backgroundUrl=" + backgroundUrl + ", "
        + "title=" + title + ", "
        + "tagline=" + tagline + ", "
        + "showProgressBar=" + showProgressBar + ", "
        + "countdown=" + countdown + ", "
        + "nextDate=" + nextDate + ", "
        + "progressBarData=" + progressBarData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof W3EventCarouselData) {
      W3EventCarouselData that = (W3EventCarouselData) o;
      // Required fields call equals directly because the constructor ruled out null; only
      // characterImageUrl and tagline use the null-safe form, where null matches only null.
      return this.eventName.equals(that.eventName())
          && (this.characterImageUrl == null ? that.characterImageUrl() == null : this.characterImageUrl.equals(that.characterImageUrl()))
          && this.backgroundUrl.equals(that.backgroundUrl())
          && this.title.equals(that.title())
          && (this.tagline == null ? that.tagline() == null : this.tagline.equals(that.tagline()))
          && this.showProgressBar == that.showProgressBar()
          && this.countdown == that.countdown()
          && this.nextDate.equals(that.nextDate())
          && this.progressBarData.equals(that.progressBarData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in each field, in the same order as equals. A null
    // optional string contributes 0, and each boolean adds 1231 when true and 1237 when false.
    int h = 1;
    h *= 1000003;
    h ^= this.eventName.hashCode();
    h *= 1000003;
    h ^= (characterImageUrl == null) ? 0 : this.characterImageUrl.hashCode();
    h *= 1000003;
    h ^= this.backgroundUrl.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= (tagline == null) ? 0 : this.tagline.hashCode();
    h *= 1000003;
    h ^= this.showProgressBar ? 1231 : 1237;
    h *= 1000003;
    h ^= this.countdown ? 1231 : 1237;
    h *= 1000003;
    h ^= this.nextDate.hashCode();
    h *= 1000003;
    h ^= this.progressBarData.hashCode();
    return h;
  }

  /**
   * Mutable and unsynchronized; each setter overwrites its field and returns this, so a later call
   * for the same property wins.
   */
  public static final class Builder extends W3EventCarouselData.Builder {
    private String eventName;
    private String characterImageUrl;
    private String backgroundUrl;
    private String title;
    private String tagline;
    /**
     * Boxed so that null means "not set yet"; the setters take primitives, so once set these are
     * never null.
     */
    private Boolean showProgressBar;
    private Boolean countdown;
    private String nextDate;
    private W3EventProgressBarViewData progressBarData;

    public Builder() {
    }

    @Override
    public W3EventCarouselData.Builder eventName(String eventName) {
      if (eventName == null) {
        throw new NullPointerException("Null eventName");
      }
      this.eventName = eventName;
      return this;
    }

    @Override
    public W3EventCarouselData.Builder characterImageUrl(@Nullable String characterImageUrl) {
      // Null is accepted and clears an earlier value; build() never reports the optional fields as
      // missing.
      this.characterImageUrl = characterImageUrl;
      return this;
    }

    @Override
    public W3EventCarouselData.Builder backgroundUrl(String backgroundUrl) {
      if (backgroundUrl == null) {
        throw new NullPointerException("Null backgroundUrl");
      }
      this.backgroundUrl = backgroundUrl;
      return this;
    }

    @Override
    public W3EventCarouselData.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public W3EventCarouselData.Builder tagline(@Nullable String tagline) {
      this.tagline = tagline;
      return this;
    }

    @Override
    public W3EventCarouselData.Builder showProgressBar(boolean showProgressBar) {
      this.showProgressBar = showProgressBar;
      return this;
    }

    @Override
    public W3EventCarouselData.Builder countdown(boolean countdown) {
      this.countdown = countdown;
      return this;
    }

    @Override
    public W3EventCarouselData.Builder nextDate(String nextDate) {
      if (nextDate == null) {
        throw new NullPointerException("Null nextDate");
      }
      this.nextDate = nextDate;
      return this;
    }

    @Override
    public W3EventCarouselData.Builder progressBarData(W3EventProgressBarViewData progressBarData) {
      if (progressBarData == null) {
        throw new NullPointerException("Null progressBarData");
      }
      this.progressBarData = progressBarData;
      return this;
    }

    @Override
    public W3EventCarouselData build() {
      // For example, a Builder given only eventName and title fails with "Missing required
      // properties: backgroundUrl showProgressBar countdown nextDate progressBarData".
      String missing = "";
      if (this.eventName == null) {
        missing += " eventName";
      }
      if (this.backgroundUrl == null) {
        missing += " backgroundUrl";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.showProgressBar == null) {
        missing += " showProgressBar";
      }
      if (this.countdown == null) {
        missing += " countdown";
      }
      if (this.nextDate == null) {
        missing += " nextDate";
      }
      if (this.progressBarData == null) {
        missing += " progressBarData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean fields unbox into the constructor's primitives here, which cannot throw since
      // the checks above proved them non-null.
      return new W3EventCarouselDataImpl(
            this.eventName,
            this.characterImageUrl,
            this.backgroundUrl,
            this.title,
            this.tagline,
            this.showProgressBar,
            this.countdown,
            this.nextDate,
            this.progressBarData);
    }
  }
}
