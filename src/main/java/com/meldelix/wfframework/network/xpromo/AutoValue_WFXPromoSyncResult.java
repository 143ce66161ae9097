/*
 * Final xpromo sync result type that passes its cell list and completed-milestone list, in that
 * order, to XPromoSyncResultBase.
 */
package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.XPromoSyncResultBase;

import java.util.List;

final class AutoValue_WFXPromoSyncResult extends XPromoSyncResultBase {

  AutoValue_WFXPromoSyncResult(
      List<WFXPromoSyncResult$XPromoCellDetailSyncResult> cells,
      List<WFXPromoSyncResult$XPromoCompletedMilestoneSyncResult> completedMilestones) {
    super(cells, completedMilestones);
  }

}
