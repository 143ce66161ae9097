/*
 * Holds a title, a description and avatar data for a find-more-games cell, and all three are
 * required. The Builder's setters throw NullPointerException on null immediately, and build()
 * throws IllegalStateException listing any property that was never set. The package-private
 * constructor then checks for null again before storing. The fields carry the accessor names
 * getTitle, getDescription and getAvatarData, and those names appear as they are in toString and
 * in the error messages.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesCellViewModel;

/**
 * Value class of {@link FindMoreGamesCellViewModel}.
 */
public final class AutoValue_FindMoreGamesCellViewModel extends FindMoreGamesCellViewModel {
  private final String getTitle;
  private final String getDescription;
  private final AvatarViewData getAvatarData;

  /**
   * Checks run in the order title, description, avatar, so only the first null argument is
   * reported.
   */
  AutoValue_FindMoreGamesCellViewModel(
      String getTitle,
      String getDescription,
      AvatarViewData getAvatarData) {
    if (getTitle == null) {
      throw new NullPointerException("Null getTitle");
    }
    this.getTitle = getTitle;
    if (getDescription == null) {
      throw new NullPointerException("Null getDescription");
    }
    this.getDescription = getDescription;
    if (getAvatarData == null) {
      throw new NullPointerException("Null getAvatarData");
    }
    this.getAvatarData = getAvatarData;
  }

  @Override
  public String getTitle() {
    return getTitle;
  }

  @Override
  public String getDescription() {
    return getDescription;
  }

  @Override
  public AvatarViewData getAvatarData() {
    return getAvatarData;
  }

  @Override
  public String toString() {
    return "FindMoreGamesCellViewModel{"
        + "getTitle=" + getTitle + ", "
        + "getDescription=" + getDescription + ", "
        + "getAvatarData=" + getAvatarData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FindMoreGamesCellViewModel) {
      FindMoreGamesCellViewModel that = (FindMoreGamesCellViewModel) o;
      // All three fields are non-null after construction, so equals is called on each directly. An
      // empty title is accepted and compared like any other string.
      return this.getTitle.equals(that.getTitle())
          && this.getDescription.equals(that.getDescription())
          && this.getAvatarData.equals(that.getAvatarData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.getTitle.hashCode();
    h *= 1000003;
    h ^= this.getDescription.hashCode();
    h *= 1000003;
    h ^= this.getAvatarData.hashCode();
    return h;
  }

  /**
   * The setters are named setTitle, setDescription and setAvatarData, while the stored fields keep
   * the get prefix. Each setter and field pair refers to the same property.
   */
  public static final class Builder extends FindMoreGamesCellViewModel.Builder {
    private String getTitle;
    private String getDescription;
    private AvatarViewData getAvatarData;

    public Builder() {
    }

    @Override
    public FindMoreGamesCellViewModel.Builder setTitle(String getTitle) {
      if (getTitle == null) {
        throw new NullPointerException("Null getTitle");
      }
      this.getTitle = getTitle;
      return this;
    }

    @Override
    public FindMoreGamesCellViewModel.Builder setDescription(String getDescription) {
      if (getDescription == null) {
        throw new NullPointerException("Null getDescription");
      }
      this.getDescription = getDescription;
      return this;
    }

    @Override
    public FindMoreGamesCellViewModel.Builder setAvatarData(AvatarViewData getAvatarData) {
      if (getAvatarData == null) {
        throw new NullPointerException("Null getAvatarData");
      }
      this.getAvatarData = getAvatarData;
      return this;
    }

    @Override
    public FindMoreGamesCellViewModel build() {
      // Because each setter already rejects null, a field can only be null here if its setter was
      // never called. For example, a builder that only had setTitle called fails with "Missing
      // required properties: getDescription getAvatarData".
      String missing = "";
      if (this.getTitle == null) {
        missing += " getTitle";
      }
      if (this.getDescription == null) {
        missing += " getDescription";
      }
      if (this.getAvatarData == null) {
        missing += " getAvatarData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each call builds a new instance from the builder's current state, and the builder remains
      // usable afterwards.
      return new AutoValue_FindMoreGamesCellViewModel(
            this.getTitle,
            this.getDescription,
            this.getAvatarData);
    }
  }
}
