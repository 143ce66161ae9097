/*
 * An immutable view model for one reconnect page: an image resource id, a title and a description,
 * with the two strings required. The nested Builder collects them, using a boxed field to track
 * whether the id was set. build() reports every missing value before calling the package-private
 * constructor, which checks the strings again. equals and hashCode cover all three values and
 * accept any FacebookReconnectPageViewModel.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.facebook.ui.FacebookReconnectPageViewModel;

/**
 * Value class of {@link FacebookReconnectPageViewModel}.
 */
public final class AutoValueFacebookReconnectPageViewModel extends FacebookReconnectPageViewModel {
  private final int imageResId;
  private final String title;
  private final String description;

  AutoValueFacebookReconnectPageViewModel(
      int imageResId,
      String title,
      String description) {
    // Any int is taken as imageResId; 0 is stored like any other value.
    this.imageResId = imageResId;
    // title is checked before description, so when both are null the exception names title.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
  }

  @Override
  public int imageResId() {
    return imageResId;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String toString() {
    return "FacebookReconnectPageViewModel{"
        + "imageResId=" + imageResId + ", "
        + "title=" + title + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FacebookReconnectPageViewModel) {
      FacebookReconnectPageViewModel that = (FacebookReconnectPageViewModel) o;
      // The resource ids compare with ==, the strings with equals, and the other object's values
      // are read through its accessors.
      return this.imageResId == that.imageResId()
          && this.title.equals(that.title())
          && this.description.equals(that.description());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.imageResId;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    return h;
  }

  public static final class Builder extends FacebookReconnectPageViewModel.Builder {
    /**
     * Boxed so that build() can tell imageResId(0) from never calling imageResId.
     */
    private Integer imageResId;
    private String title;
    private String description;

    public Builder() {
    }

    @Override
    public FacebookReconnectPageViewModel.Builder imageResId(int imageResId) {
      this.imageResId = imageResId;
      return this;
    }

    @Override
    public FacebookReconnectPageViewModel.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public FacebookReconnectPageViewModel.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    public FacebookReconnectPageViewModel build() {
      // A builder given only title fails with "Missing required properties: imageResId
      // description".
      String missing = "";
      if (this.imageResId == null) {
        missing += " imageResId";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // imageResId is unboxed here, after the check above, so it cannot throw on null.
      return new AutoValueFacebookReconnectPageViewModel(
            this.imageResId,
            this.title,
            this.description);
    }
  }
}
