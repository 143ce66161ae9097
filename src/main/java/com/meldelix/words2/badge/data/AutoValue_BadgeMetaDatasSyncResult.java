/*
 * Concrete BadgeMetaDatasSyncResult built by its Gson adapter. It passes its single field to
 * BaseBadgeMetaDatasSyncResult.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wwf2.free.BaseBadgeMetaDatasSyncResult;

final class AutoValue_BadgeMetaDatasSyncResult extends BaseBadgeMetaDatasSyncResult {

  AutoValue_BadgeMetaDatasSyncResult(
      BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData) {
    super(badgeMetaData);
  }

}
