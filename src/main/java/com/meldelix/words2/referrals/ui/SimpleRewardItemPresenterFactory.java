/*
 * Injectable factory that turns a SimpleRewardItemData into a new SimpleRewardItemPresenter, so
 * the row data is supplied at call time rather than through injection.
 */
package com.meldelix.words2.referrals.ui;

import javax.inject.Inject;

public final class SimpleRewardItemPresenterFactory {

  @Inject
  public SimpleRewardItemPresenterFactory() {
  }

  public SimpleRewardItemPresenter create(SimpleRewardItemData simpleRewardItemData) {
    return new SimpleRewardItemPresenter(simpleRewardItemData);
  }
}
