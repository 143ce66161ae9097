/*
 * Holds two lists from a promo sync result: cell details and completed milestone results. Neither
 * list is null-checked, so either may be null, and equals and hashCode handle that case
 * explicitly. Lists are stored by reference without copying, so later changes made by the caller
 * show through the accessors.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.data.WFXPromoSyncResult;
import java.util.List;

/**
 * Holds the values of a {@link WFXPromoSyncResult} and gives it value semantics; the AutoValue_ class
 * only adds its constructor.
 */
public abstract class BaseWFXPromoSyncResult extends WFXPromoSyncResult {
  private final List<WFXPromoSyncResult.XPromoCellDetailSyncResult> cellDetails;
  private final List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults;

  protected BaseWFXPromoSyncResult(
      List<WFXPromoSyncResult.XPromoCellDetailSyncResult> cellDetails,
      List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults) {
    // Null is accepted for both lists, so code reading them must handle null.
    this.cellDetails = cellDetails;
    this.completedMilestoneSyncResults = completedMilestoneSyncResults;
  }

  @Override
  public List<WFXPromoSyncResult.XPromoCellDetailSyncResult> cellDetails() {
    return cellDetails;
  }

  @Override
  public List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults() {
    return completedMilestoneSyncResults;
  }

  @Override
  public String toString() {
    return "WFXPromoSyncResult{"
        + "cellDetails=" + cellDetails
        + ", completedMilestoneSyncResults=" + completedMilestoneSyncResults
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WFXPromoSyncResult) {
      WFXPromoSyncResult that = (WFXPromoSyncResult) o;
      // Two nulls match each other, but null never equals a list, not even an empty one.
      return (this.cellDetails == null ? that.cellDetails() == null : this.cellDetails.equals(that.cellDetails()))
          && (this.completedMilestoneSyncResults == null ? that.completedMilestoneSyncResults() == null : this.completedMilestoneSyncResults.equals(that.completedMilestoneSyncResults()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null list contributes 0, while an empty list contributes 1 (its List hash), so the two
    // also hash differently.
    h ^= (cellDetails == null) ? 0 : cellDetails.hashCode();
    h *= 1000003;
    h ^= (completedMilestoneSyncResults == null) ? 0 : completedMilestoneSyncResults.hashCode();
    return h;
  }
}
