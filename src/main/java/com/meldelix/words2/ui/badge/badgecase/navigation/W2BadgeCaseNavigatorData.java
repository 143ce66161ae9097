/*
 * Holds the user id used to open the badge case; create wraps the id in the concrete
 * W2BadgeCaseNavigatorDataImpl.
 */
package com.meldelix.words2.ui.badge.badgecase.navigation;

import com.meldelix.wwf2.free.W2BadgeCaseNavigatorDataImpl;

public abstract class W2BadgeCaseNavigatorData
{

  public static W2BadgeCaseNavigatorData create(long userId)
  {
    return new W2BadgeCaseNavigatorDataImpl(userId);
  }
  public abstract long userId();

}
