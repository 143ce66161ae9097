/*
 * Dagger subcomponent in the @PerFragment scope whose one inject method fills a W3ProfileFragment
 * from W3ProfileDxModule.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * Object graph of one own-profile screen: its tabbed presenter and the fragment that holds it.
 */
@PerFragment
@Subcomponent(modules = { W3ProfileDxModule.class })
public interface W3ProfileComponent {
    void inject(W3ProfileFragment fragment);
}
