/*
 * Single-instance Dagger factory that builds a new RichNotificationConfig on every get, since that
 * constructor takes no arguments.
 */
package com.meldelix.words2.richnotifications.ui;

import dagger.internal.Factory;

public enum RichNotificationConfig_Factory implements Factory<RichNotificationConfig> {
  INSTANCE;

  @Override
  public RichNotificationConfig get() {
    return new RichNotificationConfig();
  }

  public static Factory<RichNotificationConfig> create() {
    return INSTANCE;
  }
}
