/*
 * Dagger subcomponent that injects one W2EditProfileFragment from the graph its module builds
 * around that fragment.
 */
package com.meldelix.words2.editprofile.ui;

import dagger.Subcomponent;

/**
 * Subcomponent of one edit profile screen, built from the module that holds its view.
 */
@Subcomponent(modules = { EditProfileDxModule.class })
public interface EditProfileDxComponent {
    void inject(W2EditProfileFragment target);
}
