/*
 * Dagger factory for the user_agent string from NetworkDxModule.
 */
package com.meldelix.words2;

import com.meldelix.words2.useragent.data.UserAgentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDxModule_ProvideUserAgentFactory implements Factory<String> {
  private final NetworkDxModule module;

  private final Provider<UserAgentProvider> userAgentProvider;

  public NetworkDxModule_ProvideUserAgentFactory(NetworkDxModule module, Provider<UserAgentProvider> userAgentProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public String get() {
    // Fetches UserAgentProvider and asks the module on every call; a null user agent throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserAgent(userAgentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetworkDxModule module, Provider<UserAgentProvider> userAgentProvider) {
    return new NetworkDxModule_ProvideUserAgentFactory(module, userAgentProvider);
  }
}
