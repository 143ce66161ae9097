/*
 * Records that a user was awarded a badge: the user id, the badge, whether the user has seen it
 * yet, and when it was awarded. Instances are immutable and compare by all four values. The nested
 * Builder assembles new ones, and toBuilder() seeds a Builder from an existing record so a caller
 * can change one field, such as marking the badge seen, and build a copy.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import java.util.Date;

/**
 * Value class of {@link BadgeUserDataController}.
 */
public final class BadgeUserDataControllerImpl extends BadgeUserDataController {
  private final long userId;
  private final BadgeController badgeController;
  private final boolean isUnseen;
  private final Date dateAwardedAt;

  /**
   * Package-private, so code outside this package builds instances only through Builder;
   * badgeController and dateAwardedAt are null-checked here as well as in the Builder setters.
   */
  BadgeUserDataControllerImpl(
      long userId,
      BadgeController badgeController,
      boolean isUnseen,
      Date dateAwardedAt) {
    this.userId = userId;
    if (badgeController == null) {
      throw new NullPointerException("Null badgeController");
    }
    this.badgeController = badgeController;
    this.isUnseen = isUnseen;
    if (dateAwardedAt == null) {
      throw new NullPointerException("Null dateAwardedAt");
    }
    // The Date is kept by reference, so mutating it afterwards changes this record's equality and
    // hash.
    this.dateAwardedAt = dateAwardedAt;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public BadgeController badgeController() {
    return badgeController;
  }

  @Override
  public boolean isUnseen() {
    return isUnseen;
  }

  @Override
  public Date dateAwardedAt() {
    return dateAwardedAt;
  }

  @Override
  public String toString() {
    return "BadgeUserDataController{"
        + "userId=" + userId + ", "
        + "badgeController=" + badgeController + ", "
        + "isUnseen=" + isUnseen + ", "
        + "dateAwardedAt=" + dateAwardedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BadgeUserDataController) {
      BadgeUserDataController that = (BadgeUserDataController) o;
      return this.userId == that.userId()
          && this.badgeController.equals(that.badgeController())
          && this.isUnseen == that.isUnseen()
          && this.dateAwardedAt.equals(that.dateAwardedAt());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((this.userId >>> 32) ^ this.userId);
    h *= 1000003;
    h ^= this.badgeController.hashCode();
    h *= 1000003;
    // These are the values Boolean.hashCode gives for true and false.
    h ^= this.isUnseen ? 1231 : 1237;
    h *= 1000003;
    h ^= this.dateAwardedAt.hashCode();
    return h;
  }

  @Override
  public BadgeUserDataController.Builder toBuilder() {
    // Copies all four current values into a new Builder, so build() on it succeeds without further
    // calls.
    return new Builder(this);
  }

  public static final class Builder extends BadgeUserDataController.Builder {
    /**
     * Boxed so that null marks a property not yet set; build() reports each one that is still
     * null.
     */
    private Long userId;
    private BadgeController badgeController;
    private Boolean isUnseen;
    private Date dateAwardedAt;

    public Builder() {
    }

    /**
     * Reads every value through the source's accessors, so any BadgeUserDataController can seed a
     * Builder, not only this class.
     */
    Builder(BadgeUserDataController source) {
      this.userId = source.userId();
      this.badgeController = source.badgeController();
      this.isUnseen = source.isUnseen();
      this.dateAwardedAt = source.dateAwardedAt();
    }

    @Override
    public BadgeUserDataController.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public BadgeUserDataController.Builder badgeController(BadgeController badgeController) {
      // Null is refused at the setter, so the exception points at the call that passed it rather
      // than at build().
      if (badgeController == null) {
        throw new NullPointerException("Null badgeController");
      }
      this.badgeController = badgeController;
      return this;
    }

    @Override
    public BadgeUserDataController.Builder isUnseen(boolean isUnseen) {
      this.isUnseen = isUnseen;
      return this;
    }

    @Override
    public BadgeUserDataController.Builder dateAwardedAt(Date dateAwardedAt) {
      if (dateAwardedAt == null) {
        throw new NullPointerException("Null dateAwardedAt");
      }
      this.dateAwardedAt = dateAwardedAt;
      return this;
    }

    @Override
    public BadgeUserDataController build() {
      // Collects every missing property before throwing: with only userId and isUnseen set, the
      // message is "Missing required properties: badgeController dateAwardedAt".
      String missing = "";
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.badgeController == null) {
        missing += " badgeController";
      }
      if (this.isUnseen == null) {
        missing += " isUnseen";
      }
      if (this.dateAwardedAt == null) {
        missing += " dateAwardedAt";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new BadgeUserDataControllerImpl(
            this.userId,
            this.badgeController,
            this.isUnseen,
            this.dateAwardedAt);
    }
  }
}
