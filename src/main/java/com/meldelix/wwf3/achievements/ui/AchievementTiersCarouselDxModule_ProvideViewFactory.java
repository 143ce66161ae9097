/*
 * Exposes the module's dialog view as a Factory. get() fails fast if the module holds null, while
 * the static proxy returns the module's view without that check.
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementTiersCarouselDxModule_ProvideViewFactory implements Factory<AchievementTiersCarouselDialogView> {
  private final AchievementTiersCarouselDxModule module;

  public AchievementTiersCarouselDxModule_ProvideViewFactory(AchievementTiersCarouselDxModule module) {  
    this.module = module;
  }

  @Override
  public AchievementTiersCarouselDialogView get() {  
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so no null view reaches the code that depends on this factory. The module
    // returns null only if it was built with a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementTiersCarouselDialogView> create(AchievementTiersCarouselDxModule module) {  
    return new AchievementTiersCarouselDxModule_ProvideViewFactory(module);
  }

  /**
   * Proxies {@link AchievementTiersCarouselDxModule#provideView()}.
   */
  public static AchievementTiersCarouselDialogView proxyProvideView(AchievementTiersCarouselDxModule instance) {
    return instance.provideView();
  }
}
