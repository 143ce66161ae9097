/*
 * Dagger module that hands the hosting activity of the section view to its component.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Provides;

@dagger.Module
public class W3SectionEntryYourProfileDxModule {
  private W3SectionEntryYourProfile sectionEntry;

  public W3SectionEntryYourProfileDxModule(W3SectionEntryYourProfile view) {
    this.sectionEntry = view;
  }

  @PerFragment
  @Provides
  Words2UXBaseActivity provideActivity() {
    // Throws ClassCastException if the view's context is not a Words2UXBaseActivity, for example a
    // wrapped context.
    return (Words2UXBaseActivity)sectionEntry.getContext();
  }
}
