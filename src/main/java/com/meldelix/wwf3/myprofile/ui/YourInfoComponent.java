/*
 * Dagger subcomponent in the @PerFragment scope whose one inject method fills a YourInfoFragment
 * from YourInfoViewPresenterDxModule.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * Object graph of the profile's your-info tab: its header, stats, streaks and achievements sections.
 */
@PerFragment
@Subcomponent(modules = { YourInfoViewPresenterDxModule.class })
public interface YourInfoComponent {
    void inject(YourInfoFragment fragment);
}
