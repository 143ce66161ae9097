/*
 * Injectable maker of WebViewNavigator objects that holds no state, so one instance can build
 * navigators for any number of activities.
 */
package com.meldelix.words2.webview.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class WebViewNavigatorFactory {

  @Inject
  public WebViewNavigatorFactory() {
  }

  /**
   * Each call builds a fresh navigator bound to the given activity.
   */
  public WebViewNavigator create(Words2UXBaseActivity activity) {
    return new WebViewNavigator(activity);
  }
}
