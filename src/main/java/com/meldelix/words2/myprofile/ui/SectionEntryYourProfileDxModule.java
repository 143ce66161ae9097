/*
 * A Dagger module that supplies the hosting activity to a fragment-scoped graph by casting the
 * SectionEntryYourProfile view's context to Words2UXBaseActivity.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Provides;

@dagger.Module
public class SectionEntryYourProfileDxModule {
  private SectionEntryYourProfile thisView;

  public SectionEntryYourProfileDxModule(SectionEntryYourProfile view) {
    this.thisView = view;
  }

  @Provides
  @PerFragment
  Words2UXBaseActivity provideActivity() {
    // Throws ClassCastException if the view's context is not a Words2UXBaseActivity itself, for
    // example when it is wrapped in another Context.
    return ((Words2UXBaseActivity)thisView.getContext());
  }
}
