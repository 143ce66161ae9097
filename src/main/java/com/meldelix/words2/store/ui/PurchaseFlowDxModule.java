/*
 * Dagger module that hands out the PurchaseFlowView given at construction, and its host activity
 * cast to Words2UXBaseActivity, both scoped per fragment.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class PurchaseFlowDxModule {
  private PurchaseFlowView view;

  public PurchaseFlowDxModule(PurchaseFlowView view) {
    this.view = view;
  }

  @Provides
  @PerFragment
  PurchaseFlowView providePurchaseFlowFragment() {
   return view;
  }

  @Provides
  @PerFragment
  Words2UXBaseActivity provideActivity() {
    // Throws ClassCastException if the host activity is not a Words2UXBaseActivity.
    return (Words2UXBaseActivity) this.view.getActivity();
  }

}
