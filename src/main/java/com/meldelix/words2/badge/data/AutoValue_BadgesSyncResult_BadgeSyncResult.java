/*
 * Concrete BadgeSyncResult built by its Gson adapter. The six parsed values go in the same order
 * to BaseBadgeSyncResult's constructor.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wwf2.free.BaseBadgeSyncResult;

final class AutoValue_BadgesSyncResult_BadgeSyncResult extends BaseBadgeSyncResult {

  AutoValue_BadgesSyncResult_BadgeSyncResult(
      long badgeId,
      String imageName,
      String title,
      String type,
      String clientConfigs,
      BadgesSyncResult$BadgeUserDataSyncResult userData) {
    super(badgeId, imageName, title, type, clientConfigs, userData);
  }

}
