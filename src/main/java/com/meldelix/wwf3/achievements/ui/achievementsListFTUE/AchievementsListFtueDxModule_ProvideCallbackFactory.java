/*
 * Supplies the dialog's result callback to the injection graph. Each get() goes through a static
 * proxy to the module's provideCallback, which reads callback() from the presenter data the module
 * holds.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementsListFtueDxModule_ProvideCallbackFactory implements Factory<BaseDialogPresenter.DialogResultCallback<Void>> {
  private final AchievementsListFtueDxModule module;

  public AchievementsListFtueDxModule_ProvideCallbackFactory(AchievementsListFtueDxModule module) {  
    this.module = module;
  }

  @Override
  public BaseDialogPresenter.DialogResultCallback<Void> get() {  
    // Each call reads the callback again and checks it. A null callback fails here with
    // NullPointerException instead of failing later where it is used.
    return Preconditions.checkNotNull(
        proxyProvideCallback(module), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseDialogPresenter.DialogResultCallback<Void>> create(AchievementsListFtueDxModule module) {  
    return new AchievementsListFtueDxModule_ProvideCallbackFactory(module);
  }

  /** Proxies {@link AchievementsListFtueDxModule#provideCallback()}. */
  public static BaseDialogPresenter.DialogResultCallback<Void> proxyProvideCallback(AchievementsListFtueDxModule instance) {  
    // The static proxy lets callers reach provideCallback without a factory instance.
    return instance.provideCallback();
  }
}
