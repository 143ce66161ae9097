/*
 * Holds one badge's id, image name, title, type, client configuration string and per-user data as
 * an immutable value. The constructor requires every reference field to be non-null, while
 * badgeId, being a primitive, accepts any long including 0. equals and hashCode cover all six
 * fields in declaration order, so adding a field means updating the constructor, both methods and
 * toString together.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.data.BadgesSyncResult;
import com.meldelix.words2.badge.data.BadgesSyncResult$BadgeUserDataSyncResult;

/**
 * Holds the values of a {@link BadgesSyncResult.BadgeSyncResult} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.badge.data only adds its constructor.
 */
public abstract class BaseBadgeSyncResult extends BadgesSyncResult.BadgeSyncResult {
  private final long badgeId;
  private final String imageName;
  private final String title;
  private final String type;
  private final String clientConfigs;
  private final BadgesSyncResult$BadgeUserDataSyncResult userData;

  protected BaseBadgeSyncResult(
      long badgeId,
      String imageName,
      String title,
      String type,
      String clientConfigs,
      BadgesSyncResult$BadgeUserDataSyncResult userData) {
    // badgeId needs no null check, so it is assigned before the checks; a null in any later
    // argument still aborts construction.
    this.badgeId = badgeId;
    if (imageName == null) {
      throw new NullPointerException("Null imageName");
    }
    this.imageName = imageName;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (clientConfigs == null) {
      throw new NullPointerException("Null clientConfigs");
    }
    this.clientConfigs = clientConfigs;
    if (userData == null) {
      throw new NullPointerException("Null userData");
    }
    this.userData = userData;
  }

  @Override
  public long badgeId() {
    return badgeId;
  }

  @Override
  public String imageName() {
    return imageName;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String clientConfigs() {
    return clientConfigs;
  }

  @Override
  public BadgesSyncResult$BadgeUserDataSyncResult userData() {
    return userData;
  }

  @Override
  public String toString() {
    return "BadgesSyncResult$BadgeSyncResult{"
        + "badgeId=" + badgeId + ", "
        + "imageName=" + imageName + ", "
        + "title=" + title + ", "
        + "type=" + type + ", "
        + "clientConfigs=" + clientConfigs + ", "
        + "userData=" + userData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BadgesSyncResult.BadgeSyncResult) {
      BadgesSyncResult.BadgeSyncResult that = (BadgesSyncResult.BadgeSyncResult) o;
      // Comparison goes through the other object's accessors, so any BadgeSyncResult with the same
      // six values is equal, whatever its concrete class; userData equality is left to that type's
      // own equals.
      return this.badgeId == that.badgeId()
          && this.imageName.equals(that.imageName())
          && this.title.equals(that.title())
          && this.type.equals(that.type())
          && this.clientConfigs.equals(that.clientConfigs())
          && this.userData.equals(that.userData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is folded into an int by XOR-ing its high and low 32 bits, as Long.hashCode
    // does; for badgeId 5 the high half is 0 and the result is 5.
    h ^= (int) ((this.badgeId >>> 32) ^ this.badgeId);
    h *= 1000003;
    h ^= this.imageName.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.clientConfigs.hashCode();
    h *= 1000003;
    h ^= this.userData.hashCode();
    return h;
  }
}
