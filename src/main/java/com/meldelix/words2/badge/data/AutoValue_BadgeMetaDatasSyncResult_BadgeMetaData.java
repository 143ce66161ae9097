/*
 * Concrete BadgeMetaData built by its Gson adapter. It passes the badges list and the count
 * straight to BaseBadgeMetaData.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wwf2.free.BaseBadgeMetaData;

import java.util.List;

final class AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData extends BaseBadgeMetaData {

  AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData(
      List<BadgesSyncResult.BadgeSyncResult> badges,
      int badgeCount) {
    super(badges, badgeCount);
  }

}
