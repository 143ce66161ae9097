/*
 * Per-fragment Dagger subcomponent; inject fills a MysteryBoxFragment's fields from
 * MysteryBoxModule's bindings.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * Injects one mystery box screen, with the values its module carries.
 */
@PerFragment
@Subcomponent(modules = {MysteryBoxModule.class})
public interface MysteryBoxDxComponent {
    void inject(MysteryBoxFragment fragment);
}
