/*
 * Dagger subcomponent whose one inject method fills a W3SectionEntryYourProfile from
 * W3SectionEntryYourProfileDxModule.
 */
package com.meldelix.wwf3.myprofile.ui;

/**
 * Subcomponent of the W3SectionEntryYourProfile: injects the section with its module's activity.
 */
@dagger.Subcomponent(modules = W3SectionEntryYourProfileDxModule.class)
public interface W3SectionEntryYourProfileDxComponent {
    void inject(W3SectionEntryYourProfile section);
}
