/*
 * Holds one completed promo milestone: two long ids, an int incentive value, an incentive type and
 * four display strings. Only the three primitive values are guaranteed present; the five Strings
 * are stored without null checks and may be null. equals matches all eight values, with null
 * matching only null. hashCode mixes them in the same order, folding the two longs into ints
 * first.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.data.WFXPromoSyncResult;

/**
 * Holds the values of a {@link WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult} and gives it value semantics; the AutoValue_ class
 * only adds its constructor.
 */
public abstract class BaseXPromoCompletedMilestoneSyncResult extends WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult {
  private final long milestoneId;
  private final long gameId;
  private final int incentiveValue;
  private final String incentiveType;
  private final String title;
  private final String caption;
  private final String rewardTitle;
  private final String rewardCaption;

  protected BaseXPromoCompletedMilestoneSyncResult(
      long milestoneId,
      long gameId,
      int incentiveValue,
      String incentiveType,
      String title,
      String caption,
      String rewardTitle,
      String rewardCaption) {
    // No argument is validated; a negative or zero incentiveValue and any null string are stored
    // as given.
    this.milestoneId = milestoneId;
    this.gameId = gameId;
    this.incentiveValue = incentiveValue;
    this.incentiveType = incentiveType;
    this.title = title;
    this.caption = caption;
    this.rewardTitle = rewardTitle;
    this.rewardCaption = rewardCaption;
  }

  @Override
  public long milestoneId() {
    return milestoneId;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public int incentiveValue() {
    return incentiveValue;
  }

  @Override
  public String incentiveType() {
    return incentiveType;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String caption() {
    return caption;
  }

  @Override
  public String rewardTitle() {
    return rewardTitle;
  }

  @Override
  public String rewardCaption() {
    return rewardCaption;
  }

  @Override
  public String toString() {
    // Fields are joined with a leading comma and space each, and null strings print as null.
    return "XPromoCompletedMilestoneSyncResult{"
        + "milestoneId=" + milestoneId
        + ", gameId=" + gameId
        + ", incentiveValue=" + incentiveValue
        + ", incentiveType=" + incentiveType
        + ", title=" + title
        + ", caption=" + caption
        + ", rewardTitle=" + rewardTitle
        + ", rewardCaption=" + rewardCaption
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult) {
      WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult that = (WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult) o;
      // The two ids and the incentive value are compared first, so the string comparisons run only
      // when those three match.
      return this.milestoneId == that.milestoneId()
          && this.gameId == that.gameId()
          && this.incentiveValue == that.incentiveValue()
          && (this.incentiveType == null ? that.incentiveType() == null : this.incentiveType.equals(that.incentiveType()))
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.caption == null ? that.caption() == null : this.caption.equals(that.caption()))
          && (this.rewardTitle == null ? that.rewardTitle() == null : this.rewardTitle.equals(that.rewardTitle()))
          && (this.rewardCaption == null ? that.rewardCaption() == null : this.rewardCaption.equals(that.rewardCaption()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // milestoneId is folded the way Long.hashCode does it. An id of 4294967297 folds to 0, the
    // same as id 0, so the two collide in the hash although equals separates them.
    h ^= (int) ((milestoneId >>> 32) ^ milestoneId);
    h *= 1000003;
    h ^= (int) ((gameId >>> 32) ^ gameId);
    h *= 1000003;
    // incentiveValue is already an int, so it is XORed in without folding.
    h ^= incentiveValue;
    h *= 1000003;
    // Each nullable string adds 0 when null and its String hash otherwise.
    h ^= (incentiveType == null) ? 0 : incentiveType.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (caption == null) ? 0 : caption.hashCode();
    h *= 1000003;
    h ^= (rewardTitle == null) ? 0 : rewardTitle.hashCode();
    h *= 1000003;
    h ^= (rewardCaption == null) ? 0 : rewardCaption.hashCode();
    return h;
  }
}
