/*
 * Final per-cell sync result that forwards ten values, from id and order through the milestone
 * ids, links and hasTargets flag, to XPromoCellDetailSyncResultBase in exactly their declared
 * order.
 */
package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.XPromoCellDetailSyncResultBase;

import java.util.List;

final class AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult
    extends XPromoCellDetailSyncResultBase {

  AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult(
      String id,
      int order,
      String type,
      String resource,
      String image,
      String title,
      String description,
      List<Long> milestoneIds,
      List<WFXPromoSyncResult$XPromoLinkSyncResult> links,
      boolean hasTargets) {
    super(id, order, type, resource, image, title, description, milestoneIds, links, hasTargets);
  }

}
