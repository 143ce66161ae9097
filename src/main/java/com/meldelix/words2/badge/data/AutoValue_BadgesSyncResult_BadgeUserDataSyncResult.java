/*
 * Concrete BadgeUserDataSyncResult built by its Gson adapter. The awardedAt string is passed
 * unchanged to BaseBadgeUserDataSyncResult.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wwf2.free.BaseBadgeUserDataSyncResult;

final class AutoValue_BadgesSyncResult_BadgeUserDataSyncResult extends BaseBadgeUserDataSyncResult {

  AutoValue_BadgesSyncResult_BadgeUserDataSyncResult(
      String awardedAt) {
    super(awardedAt);
  }

}
