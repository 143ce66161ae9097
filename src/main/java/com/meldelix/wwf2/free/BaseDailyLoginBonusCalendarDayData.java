/*
 * Holds the reward values for one calendar day and defines equality, hashing and a readable string
 * over all seven of them. Subclasses only call the protected constructor, which rejects null
 * strings, and every accessor then returns the stored value as given. equals reads the other
 * object only through its accessors, so it can match any DailyLoginBonusCalendarDayData with the
 * same values, not only instances of this class.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarDayData;

/**
 * Holds the values of a {@link DailyLoginBonusCalendarDayData} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wwf3.dailyloginbonus.domain only adds its constructor and its Gson adapter.
 */
public abstract class BaseDailyLoginBonusCalendarDayData extends DailyLoginBonusCalendarDayData {
  private final String rewardType;
  private final String id;
  private final String imageName;
  private final int quantity;
  private final int day;
  private final boolean isMilestone;
  private final boolean isBadge;

  protected BaseDailyLoginBonusCalendarDayData(
      String rewardType,
      String id,
      String imageName,
      int quantity,
      int day,
      boolean isMilestone,
      boolean isBadge) {
    // A null string fails at once with a NullPointerException that names the argument. Because of
    // that, equals, hashCode and toString never need a null check on rewardType, id or imageName.
    // The int and boolean values cannot be null and are stored unchecked, so any quantity or day,
    // including zero or a negative number, is accepted.
    if (rewardType == null) {
      throw new NullPointerException("Null rewardType");
    }
    this.rewardType = rewardType;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (imageName == null) {
      throw new NullPointerException("Null imageName");
    }
    this.imageName = imageName;
    this.quantity = quantity;
    this.day = day;
    this.isMilestone = isMilestone;
    this.isBadge = isBadge;
  }

  @Override
  public String rewardType() {
    return rewardType;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String imageName() {
    return imageName;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public int day() {
    return day;
  }

  @Override
  public boolean isMilestone() {
    return isMilestone;
  }

  @Override
  public boolean isBadge() {
    return isBadge;
  }

  @Override
  public String toString() {
    return "DailyLoginBonusCalendarDayData{"
        + "rewardType=" + rewardType + ", "
        + "id=" + id + ", "
        + "imageName=" + imageName + ", "
        + "quantity=" + quantity + ", "
        + "day=" + day + ", "
        + "isMilestone=" + isMilestone + ", "
        + "isBadge=" + isBadge
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLoginBonusCalendarDayData) {
      DailyLoginBonusCalendarDayData that = (DailyLoginBonusCalendarDayData) o;
      // Strings compare by content and primitives by value, in declaration order, and the && chain
      // stops at the first mismatch. Two days that differ only in isBadge are therefore unequal,
      // after every earlier field has matched.
      return this.rewardType.equals(that.rewardType())
          && this.id.equals(that.id())
          && this.imageName.equals(that.imageName())
          && this.quantity == that.quantity()
          && this.day == that.day()
          && this.isMilestone == that.isMilestone()
          && this.isBadge == that.isBadge();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next field, so swapping
    // two field values changes the hash. For example, the first step turns 1 into 1000003 before
    // rewardType's hash is mixed in. Overflow wraps silently under int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= this.rewardType.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.imageName.hashCode();
    h *= 1000003;
    h ^= this.quantity;
    h *= 1000003;
    h ^= this.day;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag adds
    // the same bits as its boxed hash would.
    h ^= this.isMilestone ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isBadge ? 1231 : 1237;
    return h;
  }
}
