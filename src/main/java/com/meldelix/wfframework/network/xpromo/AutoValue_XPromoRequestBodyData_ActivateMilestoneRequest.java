/*
 * Public final milestone activation request that forwards game id, user id, game name and
 * milestone name, in that order, to ActivateMilestoneRequestBase.
 */
package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.ActivateMilestoneRequestBase;

public final class AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest
    extends ActivateMilestoneRequestBase {

  public AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest(
      final Long gameId,
      final Long userId,
      final String gameName,
      final String milestoneName) {
    super(gameId,
        userId,
        gameName,
        milestoneName);
  }
}
