/*
 * Builder and private immutable value class for SoloSeriesState, which bundles the current, next
 * and last finished solo series events, two dialog flags, the goal reward claimable id and the
 * mastery reward item. The public constructor starts empty. The package-private constructor copies
 * every field out of an existing state, which is how Value.toBuilder() lets callers change a few
 * fields and build a new state while leaving the old one untouched. build() requires only the two
 * flags and the claimable id; the three events and the mastery item may stay null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesState;

/**
 * Builder that {@link SoloSeriesState#builder()} hands out.
 */
public final class SoloSeriesStateBuilder extends SoloSeriesState.Builder {
  /**
   * The event and item fields are never checked, so a null passes straight into the built state.
   */
  private W3SoloSeriesEventController currentOpenEvent;
  private W3SoloSeriesEventController nextOpenOrScheduledEvent;
  private W3SoloSeriesEventController lastFinishedEvent;
  /**
   * Boxed so that build() can tell an unset flag apart from false; the setters take primitives, so
   * once a flag is set it is never null again.
   */
  private Boolean showMasteryRewardDialog;
  private Boolean showGoalRewardDialog;
  /**
   * Boxed for the same reason: an id of 0 set by the caller counts as present, while a builder
   * that never set it leaves it null.
   */
  private Long goalRewardClaimableId;
  private ClaimableItem masteryRewardClaimableItem;

  public SoloSeriesStateBuilder() {
  }

  /**
   * Copies through the accessors; a built state holds the flags and id as primitives, so all
   * required fields here are set and build() succeeds even if nothing is changed.
   */
  SoloSeriesStateBuilder(SoloSeriesState source) {
    this.currentOpenEvent = source.currentOpenEvent();
    this.nextOpenOrScheduledEvent = source.nextOpenOrScheduledEvent();
    this.lastFinishedEvent = source.lastFinishedEvent();
    this.showMasteryRewardDialog = source.showMasteryRewardDialog();
    this.showGoalRewardDialog = source.showGoalRewardDialog();
    this.goalRewardClaimableId = source.goalRewardClaimableId();
    this.masteryRewardClaimableItem = source.masteryRewardClaimableItem();
  }

  @Override
  public SoloSeriesState.Builder currentOpenEvent(W3SoloSeriesEventController currentOpenEvent) {
    this.currentOpenEvent = currentOpenEvent;
    return this;
  }

  @Override
  public SoloSeriesState.Builder nextOpenOrScheduledEvent(W3SoloSeriesEventController nextOpenOrScheduledEvent) {
    this.nextOpenOrScheduledEvent = nextOpenOrScheduledEvent;
    return this;
  }

  @Override
  public SoloSeriesState.Builder lastFinishedEvent(W3SoloSeriesEventController lastFinishedEvent) {
    this.lastFinishedEvent = lastFinishedEvent;
    return this;
  }

  @Override
  public SoloSeriesState.Builder showMasteryRewardDialog(boolean showMasteryRewardDialog) {
    this.showMasteryRewardDialog = showMasteryRewardDialog;
    return this;
  }

  @Override
  public SoloSeriesState.Builder showGoalRewardDialog(boolean showGoalRewardDialog) {
    this.showGoalRewardDialog = showGoalRewardDialog;
    return this;
  }

  @Override
  public SoloSeriesState.Builder goalRewardClaimableId(long goalRewardClaimableId) {
    this.goalRewardClaimableId = goalRewardClaimableId;
    return this;
  }

  @Override
  public SoloSeriesState.Builder masteryRewardClaimableItem(ClaimableItem masteryRewardClaimableItem) {
    this.masteryRewardClaimableItem = masteryRewardClaimableItem;
    return this;
  }

  @Override
  public SoloSeriesState build() {
    // Only the three boxed fields are checked; for example, a builder given only
    // showGoalRewardDialog throws "Missing required properties: showMasteryRewardDialog
    // goalRewardClaimableId".
    String missing = "";
    if (this.showMasteryRewardDialog == null) {
      missing += " showMasteryRewardDialog";
    }
    if (this.showGoalRewardDialog == null) {
      missing += " showGoalRewardDialog";
    }
    if (this.goalRewardClaimableId == null) {
      missing += " goalRewardClaimableId";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The flags and id are unboxed here, and none of them can be null because the check above has
    // already thrown if any was unset.
    return new Value(
          this.currentOpenEvent,
          this.nextOpenOrScheduledEvent,
          this.lastFinishedEvent,
          this.showMasteryRewardDialog,
          this.showGoalRewardDialog,
          this.goalRewardClaimableId,
          this.masteryRewardClaimableItem);
  }

  /**
   * Private, so the only way to get a SoloSeriesState from this file is through build(); its
   * fields are final, and changes go through toBuilder().
   */
  private static final class Value extends SoloSeriesState {
    private final W3SoloSeriesEventController currentOpenEvent;
    private final W3SoloSeriesEventController nextOpenOrScheduledEvent;
    private final W3SoloSeriesEventController lastFinishedEvent;
    private final boolean showMasteryRewardDialog;
    private final boolean showGoalRewardDialog;
    private final long goalRewardClaimableId;
    private final ClaimableItem masteryRewardClaimableItem;

    Value(
        W3SoloSeriesEventController currentOpenEvent,
        W3SoloSeriesEventController nextOpenOrScheduledEvent,
        W3SoloSeriesEventController lastFinishedEvent,
        boolean showMasteryRewardDialog,
        boolean showGoalRewardDialog,
        long goalRewardClaimableId,
        ClaimableItem masteryRewardClaimableItem) {
      this.currentOpenEvent = currentOpenEvent;
      this.nextOpenOrScheduledEvent = nextOpenOrScheduledEvent;
      this.lastFinishedEvent = lastFinishedEvent;
      this.showMasteryRewardDialog = showMasteryRewardDialog;
      this.showGoalRewardDialog = showGoalRewardDialog;
      this.goalRewardClaimableId = goalRewardClaimableId;
      this.masteryRewardClaimableItem = masteryRewardClaimableItem;
    }

    @Override
    public W3SoloSeriesEventController currentOpenEvent() {
      return currentOpenEvent;
    }

    @Override
    public W3SoloSeriesEventController nextOpenOrScheduledEvent() {
      return nextOpenOrScheduledEvent;
    }

    @Override
    public W3SoloSeriesEventController lastFinishedEvent() {
      return lastFinishedEvent;
    }

    @Override
    public boolean showMasteryRewardDialog() {
      return showMasteryRewardDialog;
    }

    @Override
    public boolean showGoalRewardDialog() {
      return showGoalRewardDialog;
    }

    @Override
    public long goalRewardClaimableId() {
      return goalRewardClaimableId;
    }

    @Override
    public ClaimableItem masteryRewardClaimableItem() {
      return masteryRewardClaimableItem;
    }

    @Override
    public String toString() {
      return "SoloSeriesState{"
          + "currentOpenEvent=" + currentOpenEvent + ", "
          + "nextOpenOrScheduledEvent=" + nextOpenOrScheduledEvent + ", "
          + "lastFinishedEvent=" + lastFinishedEvent + ", "
          + "showMasteryRewardDialog=" + showMasteryRewardDialog + ", "
          + "showGoalRewardDialog=" + showGoalRewardDialog + ", "
          + "goalRewardClaimableId=" + goalRewardClaimableId + ", "
          + "masteryRewardClaimableItem=" + masteryRewardClaimableItem
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Accepts any SoloSeriesState and compares through its accessors; for the nullable events
      // and item, two nulls count as equal, and each non-null value uses its own equals.
      if (o instanceof SoloSeriesState) {
        SoloSeriesState that = (SoloSeriesState) o;
        return (this.currentOpenEvent == null ? that.currentOpenEvent() == null : this.currentOpenEvent.equals(that.currentOpenEvent()))
            && (this.nextOpenOrScheduledEvent == null ? that.nextOpenOrScheduledEvent() == null : this.nextOpenOrScheduledEvent.equals(that.nextOpenOrScheduledEvent()))
            && (this.lastFinishedEvent == null ? that.lastFinishedEvent() == null : this.lastFinishedEvent.equals(that.lastFinishedEvent()))
            && this.showMasteryRewardDialog == that.showMasteryRewardDialog()
            && this.showGoalRewardDialog == that.showGoalRewardDialog()
            && this.goalRewardClaimableId == that.goalRewardClaimableId()
            && (this.masteryRewardClaimableItem == null ? that.masteryRewardClaimableItem() == null : this.masteryRewardClaimableItem.equals(that.masteryRewardClaimableItem()));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-by-1000003-then-XOR chain as the other value classes, in
      // declaration order: null references add 0, booleans add 1231 or 1237, and the long id is
      // folded to an int as Long.hashCode does.
      int h = 1;
      h *= 1000003;
      h ^= (this.currentOpenEvent == null) ? 0 : this.currentOpenEvent.hashCode();
      h *= 1000003;
      h ^= (this.nextOpenOrScheduledEvent == null) ? 0 : this.nextOpenOrScheduledEvent.hashCode();
      h *= 1000003;
      h ^= (this.lastFinishedEvent == null) ? 0 : this.lastFinishedEvent.hashCode();
      h *= 1000003;
      h ^= this.showMasteryRewardDialog ? 1231 : 1237;
      h *= 1000003;
      h ^= this.showGoalRewardDialog ? 1231 : 1237;
      h *= 1000003;
      h ^= (int) ((this.goalRewardClaimableId >>> 32) ^ this.goalRewardClaimableId);
      h *= 1000003;
      h ^= (this.masteryRewardClaimableItem == null) ? 0 : this.masteryRewardClaimableItem.hashCode();
      return h;
    }

    @Override
    public SoloSeriesState.Builder toBuilder() {
      return new SoloSeriesStateBuilder(this);
    }
  }
}
