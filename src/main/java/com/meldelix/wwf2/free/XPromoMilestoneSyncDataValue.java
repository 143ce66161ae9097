/*
 * Immutable set of four milestone lists (gamelist, no-turn UX, after-turn UX and completed), any
 * of which may be null. The Builder has one setter per list and build never fails, so an empty
 * builder yields an instance holding four nulls. Lists are kept by reference as passed, so
 * equality, hash and toString reflect later changes made to them through another reference.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.xpromo.domain.XPromoCompletedMilestone;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.words2.xpromo.domain.XPromoMilestoneSyncData;
import java.util.List;

/**
 * Value class of {@link XPromoMilestoneSyncData}.
 */
public final class XPromoMilestoneSyncDataValue extends XPromoMilestoneSyncData {
  private final List<XPromoMilestone> gamelistMilestones;
  private final List<XPromoMilestone> noTurnUXMilestones;
  private final List<XPromoMilestone> afterTurnUXMilestones;
  private final List<XPromoCompletedMilestone> completedMilestones;

  XPromoMilestoneSyncDataValue(
      @Nullable List<XPromoMilestone> gamelistMilestones,
      @Nullable List<XPromoMilestone> noTurnUXMilestones,
      @Nullable List<XPromoMilestone> afterTurnUXMilestones,
      @Nullable List<XPromoCompletedMilestone> completedMilestones) {
    // No copy or null check is made, so the instance shares each list with whoever built it.
    this.gamelistMilestones = gamelistMilestones;
    this.noTurnUXMilestones = noTurnUXMilestones;
    this.afterTurnUXMilestones = afterTurnUXMilestones;
    this.completedMilestones = completedMilestones;
  }

  @Override
  @Nullable
  public List<XPromoMilestone> gamelistMilestones() {
    return gamelistMilestones;
  }

  @Override
  @Nullable
  public List<XPromoMilestone> noTurnUXMilestones() {
    return noTurnUXMilestones;
  }

  @Override
  @Nullable
  public List<XPromoMilestone> afterTurnUXMilestones() {
    return afterTurnUXMilestones;
  }

  @Override
  @Nullable
  public List<XPromoCompletedMilestone> completedMilestones() {
    return completedMilestones;
  }

  @Override
  public String toString() {
    // Each list is printed with its own toString, and a null list prints as "null".
    return "XPromoMilestoneSyncData{"
        + "gamelistMilestones=" + gamelistMilestones + ", "
        + "noTurnUXMilestones=" + noTurnUXMilestones + ", "
        + "afterTurnUXMilestones=" + afterTurnUXMilestones + ", "
        + "completedMilestones=" + completedMilestones
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoMilestoneSyncData) {
      XPromoMilestoneSyncData that = (XPromoMilestoneSyncData) o;
      // Two lists match only when both are null or List.equals holds, which requires the same
      // elements in the same order; an empty list does not equal null.
      return (this.gamelistMilestones == null ? that.gamelistMilestones() == null : this.gamelistMilestones.equals(that.gamelistMilestones()))
          && (this.noTurnUXMilestones == null ? that.noTurnUXMilestones() == null : this.noTurnUXMilestones.equals(that.noTurnUXMilestones()))
          && (this.afterTurnUXMilestones == null ? that.afterTurnUXMilestones() == null : this.afterTurnUXMilestones.equals(that.afterTurnUXMilestones()))
          && (this.completedMilestones == null ? that.completedMilestones() == null : this.completedMilestones.equals(that.completedMilestones()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null list adds 0 while an empty list adds its hash of 1, so empty and null lists usually
    // hash apart, in line with equals.
    h ^= (gamelistMilestones == null) ? 0 : this.gamelistMilestones.hashCode();
    h *= 1000003;
    h ^= (noTurnUXMilestones == null) ? 0 : this.noTurnUXMilestones.hashCode();
    h *= 1000003;
    h ^= (afterTurnUXMilestones == null) ? 0 : this.afterTurnUXMilestones.hashCode();
    h *= 1000003;
    h ^= (completedMilestones == null) ? 0 : this.completedMilestones.hashCode();
    return h;
  }

  public static final class Builder extends XPromoMilestoneSyncData.Builder {
    /**
     * All fields start null, and a setter given null sets its list back to null.
     */
    private List<XPromoMilestone> gamelistMilestones;
    private List<XPromoMilestone> noTurnUXMilestones;
    private List<XPromoMilestone> afterTurnUXMilestones;
    private List<XPromoCompletedMilestone> completedMilestones;

    public Builder() {
    }

    @Override
    public XPromoMilestoneSyncData.Builder setGamelistMilestones(@Nullable List<XPromoMilestone> gamelistMilestones) {
      this.gamelistMilestones = gamelistMilestones;
      return this;
    }

    @Override
    public XPromoMilestoneSyncData.Builder setNoTurnUXMilestones(@Nullable List<XPromoMilestone> noTurnUXMilestones) {
      this.noTurnUXMilestones = noTurnUXMilestones;
      return this;
    }

    @Override
    public XPromoMilestoneSyncData.Builder setAfterTurnUXMilestones(@Nullable List<XPromoMilestone> afterTurnUXMilestones) {
      this.afterTurnUXMilestones = afterTurnUXMilestones;
      return this;
    }

    @Override
    public XPromoMilestoneSyncData.Builder setCompletedMilestones(@Nullable List<XPromoCompletedMilestone> completedMilestones) {
      this.completedMilestones = completedMilestones;
      return this;
    }

    @Override
    public XPromoMilestoneSyncData build() {
      // There are no required properties: with no setters called, this returns an instance whose
      // four accessors all return null. Two calls give two instances that share the same lists.
      return new XPromoMilestoneSyncDataValue(
            this.gamelistMilestones,
            this.noTurnUXMilestones,
            this.afterTurnUXMilestones,
            this.completedMilestones);
    }
  }
}
