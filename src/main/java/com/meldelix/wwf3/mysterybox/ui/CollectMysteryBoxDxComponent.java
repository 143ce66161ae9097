/*
 * Per-fragment Dagger subcomponent; inject fills a CollectMysteryBoxFragment's fields from the
 * bindings of CollectMysteryBoxModule.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * Injects one CollectMysteryBoxFragment, with the values its module carries.
 */
@PerFragment
@Subcomponent(modules = {CollectMysteryBoxModule.class})
public interface CollectMysteryBoxDxComponent {
    void inject(CollectMysteryBoxFragment fragment);
}
