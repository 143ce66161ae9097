/*
 * Dagger factory for WFServiceEncryptionInterceptor. It has no dependencies, so one enum constant
 * serves, and each get creates a new interceptor.
 */
package com.meldelix.words2.common.network;

import dagger.internal.Factory;

public enum WFServiceEncryptionInterceptor_Factory implements Factory<WFServiceEncryptionInterceptor> {
  INSTANCE;

  @Override
  public WFServiceEncryptionInterceptor get() {
    return new WFServiceEncryptionInterceptor();
  }

  public static Factory<WFServiceEncryptionInterceptor> create() {
    return INSTANCE;
  }
}
