/*
 * Supplies FindMoreGamesDxModule's activity to Dagger as a Words2UXBaseActivity.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindMoreGamesDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final FindMoreGamesDxModule module;

  public FindMoreGamesDxModule_ProvideActivityFactory(FindMoreGamesDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // Calls the module on each get and throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(FindMoreGamesDxModule module) {
    return new FindMoreGamesDxModule_ProvideActivityFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get applies.
   */
  public static Words2UXBaseActivity proxyProvideActivity(FindMoreGamesDxModule instance) {
    return instance.provideActivity();
  }
}
