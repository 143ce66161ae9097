/*
 * Dagger Factory for the star rewards dialog view. get() returns the view stored in the module, so
 * every call hands back the same object the module was built with. create builds the factory, and
 * the static proxy calls the module method directly.
 */
package com.meldelix.wwf3.soloseries.starrewards;

import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SoloSeriesStarRewardsDxModule_ProvideW3SoloSeriesStarRewardsDialogViewFactory implements Factory<W3SoloSeriesStarRewardsDialogView> {
  private final W3SoloSeriesStarRewardsDxModule module;

  public W3SoloSeriesStarRewardsDxModule_ProvideW3SoloSeriesStarRewardsDialogViewFactory(W3SoloSeriesStarRewardsDxModule module) {  
    this.module = module;
  }

  @Override
  public W3SoloSeriesStarRewardsDialogView get() {  
    // Throws NullPointerException with this message when the module was built with a null view,
    // because the provide method returns its field unchanged.
    return Preconditions.checkNotNull(
        module.provideW3SoloSeriesStarRewardsDialogView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3SoloSeriesStarRewardsDialogView> create(W3SoloSeriesStarRewardsDxModule module) {  
    return new W3SoloSeriesStarRewardsDxModule_ProvideW3SoloSeriesStarRewardsDialogViewFactory(module);
  }

  /** Proxies {@link W3SoloSeriesStarRewardsDxModule#provideW3SoloSeriesStarRewardsDialogView()}. */
  public static W3SoloSeriesStarRewardsDialogView proxyProvideW3SoloSeriesStarRewardsDialogView(W3SoloSeriesStarRewardsDxModule instance) {  
    return instance.provideW3SoloSeriesStarRewardsDialogView();
  }
}
