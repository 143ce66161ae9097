/*
 * Final completed-milestone record that forwards milestone and game ids, the int reward, several
 * names, the reward image URL and the completion date as a string to
 * XPromoCompletedMilestoneSyncResultBase in declared order.
 */
package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.XPromoCompletedMilestoneSyncResultBase;

final class AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult
    extends XPromoCompletedMilestoneSyncResultBase {

  AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult(
      long milestoneId,
      long gameId,
      int reward,
      String name,
      String gameName,
      String rewardName,
      String rewardImageUrl,
      String completionDate) {
    super(milestoneId, gameId, reward, name, gameName, rewardName, rewardImageUrl, completionDate);
  }

}
