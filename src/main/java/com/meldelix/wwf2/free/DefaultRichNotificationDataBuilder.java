/*
 * Collects the values of a rich notification (small icon, title, content text, background URL,
 * extended properties and layout type) and builds a private Value with final fields from them.
 * Content text, background URL, extended properties and layout type are required: their setters
 * throw NullPointerException on null, and build reports any that were never set. The icon and
 * title may stay null, which Value's equals, hashCode and toString handle. Fields and messages use
 * the get-prefixed names throughout, so an error reads like "Null getContentText".
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import com.meldelix.words2.richnotifications.ui.RichNotificationData;
import java.util.HashMap;

/**
 * Builder that {@link RichNotificationData#builder()} hands out.
 */
public final class DefaultRichNotificationDataBuilder extends RichNotificationData.Builder {
  private Bitmap getSmallIcon;
  private String getTitleText;
  private String getContentText;
  private String getBackgroundUrl;
  private HashMap<String, Object> getExtendedProperties;
  /**
   * getLayoutType is a boxed Integer both here and in its setter, so null marks it unset and the
   * setter rejects a null argument.
   */
  private Integer getLayoutType;

  public DefaultRichNotificationDataBuilder() {
  }

  @Override
  public RichNotificationData.Builder setLayoutType(Integer getLayoutType) {
    if (getLayoutType == null) {
      throw new NullPointerException("Null getLayoutType");
    }
    this.getLayoutType = getLayoutType;
    return this;
  }

  @Override
  public RichNotificationData.Builder setSmallIcon(Bitmap getSmallIcon) {
    // The icon and title setters accept null, so they can clear an earlier value; build never
    // requires them.
    this.getSmallIcon = getSmallIcon;
    return this;
  }

  @Override
  public RichNotificationData.Builder setTitleText(String getTitleText) {
    this.getTitleText = getTitleText;
    return this;
  }

  @Override
  public RichNotificationData.Builder setContentText(String getContentText) {
    if (getContentText == null) {
      throw new NullPointerException("Null getContentText");
    }
    this.getContentText = getContentText;
    return this;
  }

  @Override
  public RichNotificationData.Builder setBackgroundUrl(String getBackgroundUrl) {
    if (getBackgroundUrl == null) {
      throw new NullPointerException("Null getBackgroundUrl");
    }
    this.getBackgroundUrl = getBackgroundUrl;
    return this;
  }

  @Override
  public RichNotificationData.Builder setExtendedProperties(HashMap<String, Object> getExtendedProperties) {
    if (getExtendedProperties == null) {
      throw new NullPointerException("Null getExtendedProperties");
    }
    this.getExtendedProperties = getExtendedProperties;
    return this;
  }

  @Override
  public RichNotificationData build() {
    // The four required names are checked in order and appended. A builder given only a layout
    // type fails with "Missing required properties: getContentText getBackgroundUrl
    // getExtendedProperties".
    String missing = "";
    if (this.getContentText == null) {
      missing += " getContentText";
    }
    if (this.getBackgroundUrl == null) {
      missing += " getBackgroundUrl";
    }
    if (this.getExtendedProperties == null) {
      missing += " getExtendedProperties";
    }
    if (this.getLayoutType == null) {
      missing += " getLayoutType";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new Value(
          this.getSmallIcon,
          this.getTitleText,
          this.getContentText,
          this.getBackgroundUrl,
          this.getExtendedProperties,
          this.getLayoutType);
  }

  /** The small icon and the title may be null: the no-image path sets no icon, and no caller sets a title. */
  private static final class Value extends RichNotificationData {
    private final Bitmap getSmallIcon;
    private final String getTitleText;
    private final String getContentText;
    private final String getBackgroundUrl;
    /**
     * The map is kept as passed, since neither the builder nor Value copies it. A caller that
     * changes it after build changes what getExtendedProperties returns and what equals and
     * hashCode compute.
     */
    private final HashMap<String, Object> getExtendedProperties;
    private final Integer getLayoutType;

    Value(
        Bitmap getSmallIcon,
        String getTitleText,
        String getContentText,
        String getBackgroundUrl,
        HashMap<String, Object> getExtendedProperties,
        Integer getLayoutType) {
      this.getSmallIcon = getSmallIcon;
      this.getTitleText = getTitleText;
      // These checks repeat the builder's, so equals and hashCode can call methods on the four
      // required fields without null tests.
      if (getContentText == null) {
        throw new NullPointerException("Null getContentText");
      }
      this.getContentText = getContentText;
      if (getBackgroundUrl == null) {
        throw new NullPointerException("Null getBackgroundUrl");
      }
      this.getBackgroundUrl = getBackgroundUrl;
      if (getExtendedProperties == null) {
        throw new NullPointerException("Null getExtendedProperties");
      }
      this.getExtendedProperties = getExtendedProperties;
      if (getLayoutType == null) {
        throw new NullPointerException("Null getLayoutType");
      }
      this.getLayoutType = getLayoutType;
    }

    @Override
    public Bitmap getSmallIcon() {
      return getSmallIcon;
    }

    @Override
    public String getTitleText() {
      return getTitleText;
    }

    @Override
    public String getContentText() {
      return getContentText;
    }

    @Override
    public String getBackgroundUrl() {
      return getBackgroundUrl;
    }

    @Override
    public HashMap<String, Object> getExtendedProperties() {
      return getExtendedProperties;
    }

    @Override
    public Integer getLayoutType() {
      return getLayoutType;
    }

    @Override
    public String toString() {
      return "RichNotificationData{"
          + "getSmallIcon=" + getSmallIcon + ", "
          + "getTitleText=" + getTitleText + ", "
          + "getContentText=" + getContentText + ", "
          + "getBackgroundUrl=" + getBackgroundUrl + ", "
          + "getExtendedProperties=" + getExtendedProperties + ", "
          + "getLayoutType=" + getLayoutType
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another Value can be equal, so a different RichNotificationData subclass holding the
      // same data compares unequal. Fields are read directly, and the two optional ones are
      // compared null-aware.
      if (o instanceof Value) {
        Value that = (Value) o;
        return (this.getSmallIcon == null ? that.getSmallIcon == null : this.getSmallIcon.equals(that.getSmallIcon))
            && (this.getTitleText == null ? that.getTitleText == null : this.getTitleText.equals(that.getTitleText))
            && this.getContentText.equals(that.getContentText)
            && this.getBackgroundUrl.equals(that.getBackgroundUrl)
            && this.getExtendedProperties.equals(that.getExtendedProperties)
            && this.getLayoutType.equals(that.getLayoutType);
      }
      return false;
    }

    @Override
    public int hashCode() {
      int h = 1;
      h *= 1000003;
      // Null optional fields add 0. Integer.hashCode is the int itself, so a layout type of 2
      // contributes 2 at the last step.
      h ^= (this.getSmallIcon == null) ? 0 : this.getSmallIcon.hashCode();
      h *= 1000003;
      h ^= (this.getTitleText == null) ? 0 : this.getTitleText.hashCode();
      h *= 1000003;
      h ^= this.getContentText.hashCode();
      h *= 1000003;
      h ^= this.getBackgroundUrl.hashCode();
      h *= 1000003;
      h ^= this.getExtendedProperties.hashCode();
      h *= 1000003;
      h ^= this.getLayoutType.hashCode();
      return h;
    }
  }
}
