/*
 * Dagger subcomponent, scoped per fragment, that fills an OpenMysteryBoxFragment's injected
 * members from OpenMysteryBoxModule's bindings.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * Injects one OpenMysteryBoxFragment, with the values its module carries.
 */
@PerFragment
@Subcomponent(modules = {OpenMysteryBoxModule.class})
public interface OpenMysteryBoxDxComponent {
    void inject(OpenMysteryBoxFragment fragment);
}
