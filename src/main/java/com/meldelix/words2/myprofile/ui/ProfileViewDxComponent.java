/*
 * Dagger subcomponent scoped per fragment. Calling inject on a W2ProfileFragment fills its
 * injected members from the two modules, and bindings scoped as PerFragment get one instance per
 * component.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * Subcomponent of one profile screen, built from the module that holds its view and the one that
 * builds its presenter.
 */
@PerFragment
@Subcomponent(modules = { ProfileViewDxModule.class, W2ProfileViewPresenterDxModule.class })
public interface ProfileViewDxComponent {
    void inject(W2ProfileFragment target);
}
