/*
 * Builder for RichNotificationData and the immutable Value it yields, where all six properties are
 * optional. Setters accept null, and build never throws: any property left unset is simply null in
 * the result. The bitmap and extras map are stored by reference, so the Value shares them with
 * whoever passed them in.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import com.meldelix.words2.richnotifications.RichNotificationData;
import java.util.HashMap;

/**
 * Builder that {@link RichNotificationData#builder()} hands out.
 */
public final class RichNotificationDataBuilder implements RichNotificationData.Builder {
  private String title;
  private String message;
  private String subtitle;
  private Bitmap bitmap;
  /**
   * Boxed Integer because the badge count itself may be null, which is distinct from a count of 0.
   */
  private Integer badgeCount;
  private HashMap<String, Object> extras;

  public RichNotificationDataBuilder() {
  }

  @Override
  public RichNotificationData.Builder title(@Nullable String title) {
    this.title = title;
    return this;
  }

  @Override
  public RichNotificationData.Builder message(@Nullable String message) {
    this.message = message;
    return this;
  }

  @Override
  public RichNotificationData.Builder subtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  @Override
  public RichNotificationData.Builder bitmap(@Nullable Bitmap bitmap) {
    this.bitmap = bitmap;
    return this;
  }

  @Override
  public RichNotificationData.Builder badgeCount(@Nullable Integer badgeCount) {
    this.badgeCount = badgeCount;
    return this;
  }

  @Override
  public RichNotificationData.Builder extras(@Nullable HashMap<String, Object> extras) {
    this.extras = extras;
    return this;
  }

  @Override
  public RichNotificationData build() {
    // No required-property check, unlike the other builders: an empty builder yields a Value whose
    // six accessors all return null.
    return new Value(
          this.title,
          this.message,
          this.subtitle,
          this.bitmap,
          this.badgeCount,
          this.extras);
  }

  /**
   * Fields are final, but two of them point at mutable objects. Changing the map passed to extras
   * after build changes this Value's extras, equals and hashCode.
   */
  private static final class Value extends RichNotificationData {
    private final String title;
    private final String message;
    private final String subtitle;
    private final Bitmap bitmap;
    private final Integer badgeCount;
    private final HashMap<String, Object> extras;

    Value(
        @Nullable String title,
        @Nullable String message,
        @Nullable String subtitle,
        @Nullable Bitmap bitmap,
        @Nullable Integer badgeCount,
        @Nullable HashMap<String, Object> extras) {
      this.title = title;
      this.message = message;
      this.subtitle = subtitle;
      this.bitmap = bitmap;
      this.badgeCount = badgeCount;
      this.extras = extras;
    }

    @Override
    @Nullable
    public String title() {
      return title;
    }

    @Override
    @Nullable
    public String message() {
      return message;
    }

    @Override
    @Nullable
    public String subtitle() {
      return subtitle;
    }

    @Override
    @Nullable
    public Bitmap bitmap() {
      return bitmap;
    }

    @Override
    @Nullable
    public Integer badgeCount() {
      return badgeCount;
    }

    @Override
    @Nullable
    public HashMap<String, Object> extras() {
      return extras;
    }

    @Override
    public String toString() {
      return "RichNotificationData{"
          + "title=" + title + ", "
          + "message=" + message + ", "
          + "subtitle=" + subtitle + ", "
          + "bitmap=" + bitmap + ", "
          + "badgeCount=" + badgeCount + ", "
          + "extras=" + extras
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Accepts any RichNotificationData implementation, comparing through its accessors.
      if (o instanceof RichNotificationData) {
        RichNotificationData that = (RichNotificationData) o;
        // Each property compares null-safely: two nulls are equal, a null and a non-null are not,
        // and otherwise the field's own equals decides. The HashMap compares by entries.
        return (this.title == null ? that.title() == null : this.title.equals(that.title()))
            && (this.message == null ? that.message() == null : this.message.equals(that.message()))
            && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))
            && (this.bitmap == null ? that.bitmap() == null : this.bitmap.equals(that.bitmap()))
            && (this.badgeCount == null ? that.badgeCount() == null : this.badgeCount.equals(that.badgeCount()))
            && (this.extras == null ? that.extras() == null : this.extras.equals(that.extras()));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-XOR over the six properties in equals order. A null property contributes 0, so a
      // Value with every property null hashes to 1 multiplied by 1000003 six times, kept to int.
      int h = 1;
      h *= 1000003;
      h ^= (title == null) ? 0 : this.title.hashCode();
      h *= 1000003;
      h ^= (message == null) ? 0 : this.message.hashCode();
      h *= 1000003;
      h ^= (subtitle == null) ? 0 : this.subtitle.hashCode();
      h *= 1000003;
      h ^= (bitmap == null) ? 0 : this.bitmap.hashCode();
      h *= 1000003;
      h ^= (badgeCount == null) ? 0 : this.badgeCount.hashCode();
      h *= 1000003;
      h ^= (extras == null) ? 0 : this.extras.hashCode();
      return h;
    }
  }
}
