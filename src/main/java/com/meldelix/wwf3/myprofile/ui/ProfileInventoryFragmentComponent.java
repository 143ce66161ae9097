/*
 * Dagger subcomponent in the @PerFragment scope whose one inject method fills a
 * ProfileInventoryFragment from ProfileInventoryDxModule.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * Object graph of the profile's inventory tab: its tileset grid presenter, adapter and spans.
 */
@PerFragment
@Subcomponent(modules = { ProfileInventoryDxModule.class })
public interface ProfileInventoryFragmentComponent {
    void inject(ProfileInventoryFragment fragment);
}
