/*
 * Per-fragment Dagger subcomponent whose inject call fills a SectionEntryYourProfile's injected
 * members from SectionEntryYourProfileDxModule.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * Subcomponent of one your-profile entry cell, built from the module that holds its view.
 */
@PerFragment
@Subcomponent(modules = { SectionEntryYourProfileDxModule.class })
public interface SectionEntryYourProfileDxComponent {
    void inject(SectionEntryYourProfile target);
}
