/*
 * Holds a pair of Integer resource ids, a title and a subtitle, as the data for
 * WatchToEarnErrorDialogNavigator, and builds them through the nested Builder. Both ids are
 * required. The constructor and the setters throw NullPointerException on null, and build() throws
 * IllegalStateException naming whichever id was never set. Both equals and hashCode rely on these
 * checks, since they call methods on both fields without null tests.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnErrorDialogNavigator;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnErrorDialogNavigator.Data;

/**
 * Value class of {@link WatchToEarnErrorDialogNavigator.Data}.
 */
public final class WatchToEarnErrorDialogDataValue extends WatchToEarnErrorDialogNavigator.Data {
  private final Integer titleResId;
  private final Integer subtitleResId;

  /**
   * The constructor is package-private, so code outside this package must go through Builder.
   */
  WatchToEarnErrorDialogDataValue(
      Integer titleResId,
      Integer subtitleResId) {
    if (titleResId == null) {
      throw new NullPointerException("Null titleResId");
    }
    this.titleResId = titleResId;
    if (subtitleResId == null) {
      throw new NullPointerException("Null subtitleResId");
    }
    this.subtitleResId = subtitleResId;
  }

  @Override
  public Integer titleResId() {
    return titleResId;
  }

  @Override
  public Integer subtitleResId() {
    return subtitleResId;
  }

  @Override
  public String toString() {
    return "Data{"
        + "titleResId=" + titleResId + ", "
        + "subtitleResId=" + subtitleResId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Data implementation with equal ids compares equal. Integer.equals compares values rather
    // than identity, which matters for ids outside the small cached Integer range.
    if (o instanceof WatchToEarnErrorDialogNavigator.Data) {
      WatchToEarnErrorDialogNavigator.Data that = (WatchToEarnErrorDialogNavigator.Data) o;
      return this.titleResId.equals(that.titleResId())
          && this.subtitleResId.equals(that.subtitleResId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h is multiplied by 1000003 and then XORed with each id's hash; an Integer's hash is its own
    // value.
    int h = 1;
    h *= 1000003;
    h ^= this.titleResId.hashCode();
    h *= 1000003;
    h ^= this.subtitleResId.hashCode();
    return h;
  }

  public static final class Builder extends WatchToEarnErrorDialogNavigator.Data.Builder {
    private Integer titleResId;
    private Integer subtitleResId;

    public Builder() {
    }

    @Override
    public WatchToEarnErrorDialogNavigator.Data.Builder setTitleResId(Integer titleResId) {
      if (titleResId == null) {
        throw new NullPointerException("Null titleResId");
      }
      this.titleResId = titleResId;
      return this;
    }

    @Override
    public WatchToEarnErrorDialogNavigator.Data.Builder setSubtitleResId(Integer subtitleResId) {
      if (subtitleResId == null) {
        throw new NullPointerException("Null subtitleResId");
      }
      this.subtitleResId = subtitleResId;
      return this;
    }

    @Override
    public WatchToEarnErrorDialogNavigator.Data build() {
      // For example, if neither setter was called, the message reads "Missing required properties:
      // titleResId subtitleResId".
      String missing = "";
      if (this.titleResId == null) {
        missing += " titleResId";
      }
      if (this.subtitleResId == null) {
        missing += " subtitleResId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new WatchToEarnErrorDialogDataValue(
            this.titleResId,
            this.subtitleResId);
    }
  }
}
