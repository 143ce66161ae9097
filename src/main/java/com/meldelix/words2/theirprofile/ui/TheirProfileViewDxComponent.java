/*
 * Dagger subcomponent scoped per fragment; inject fills the @Inject fields of
 * W2TheirProfileFragment from the bindings in TheirProfileViewDxModule.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * Subcomponent of one opponent profile screen, built from the module that holds its view.
 */
@PerFragment
@Subcomponent(modules = { TheirProfileViewDxModule.class })
public interface TheirProfileViewDxComponent {
    void inject(W2TheirProfileFragment target);
}
