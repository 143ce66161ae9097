/*
 * Stateless factory that wraps a given activity in a new W2BadgeCaseNavigator, so one injected
 * factory can serve any activity.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class W2BadgeCaseNavigatorFactory {

  @Inject
  public W2BadgeCaseNavigatorFactory() {

  }

  public W2BadgeCaseNavigator create(Words2UXBaseActivity baseActivity) {
    return new W2BadgeCaseNavigator(baseActivity);
  }
}
