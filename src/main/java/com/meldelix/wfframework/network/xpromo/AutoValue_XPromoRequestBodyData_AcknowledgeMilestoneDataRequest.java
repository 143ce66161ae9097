/*
 * Public final acknowledgement request that forwards game id, milestone id and user id to
 * AcknowledgeMilestoneDataRequestBase in this order, which differs from the user-first order of
 * the abstract accessors.
 */
package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.AcknowledgeMilestoneDataRequestBase;

public final class AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest
    extends AcknowledgeMilestoneDataRequestBase {

  public AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest(
      final Long gameId,
      final Long milestoneId,
      final Long userId) {
    super(gameId,
        milestoneId,
        userId);
  }
}
