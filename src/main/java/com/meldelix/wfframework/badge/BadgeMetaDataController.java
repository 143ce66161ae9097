package com.meldelix.wfframework.badge;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.badge.datamodel.BadgeMetaData;

/**
 * Controller to expose details for the currently logged in user meta data for badges.
 */
public class BadgeMetaDataController {
  /**
   * Both values are copied as primitives, so later changes to the model are not seen here. The
   * userId appears only in toString.
   */
  private final long userId;
  private final int numBadges;

  /**
   * Constructor.
   *
   * @param model Meta data model.
   */
  public BadgeMetaDataController(@NonNull BadgeMetaData model) {
    userId = model.getUserId();
    numBadges = model.getNumBadges();
  }

  /**
   * Number of badges for the currently logged in user.
   *
   * @return Number of badges for the currently logged in user.
   */
  public int getNumBadges() {
    return numBadges;
  }

  /**
   * Get the description of this badge meta data.
   *
   * @return Description of this badge meta data.
   */
  @Override
  public String toString(){
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("BadgeMetaDataController\n");
    stringBuilder.append("UserId: ").append(userId).append("\n");
    stringBuilder.append("NumBadges: ").append(getNumBadges()).append("\n");
    return stringBuilder.toString();
  }
}
