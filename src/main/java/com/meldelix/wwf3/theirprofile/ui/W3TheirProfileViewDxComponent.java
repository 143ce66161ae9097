/*
 * Extends the words2 their-profile component with inject methods for the two wwf3 fragments, so
 * the native screen and the React Native screen both take their dependencies from the same
 * TheirProfileViewDxModule bindings.
 */
package com.meldelix.wwf3.theirprofile.ui;

import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxComponent;

/**
 * Subcomponent of the wwf3 their-profile screens: the words2 their-profile graph, injecting the native
 * and the React Native fragment.
 */
@dagger.Subcomponent(modules = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule.class)
public interface W3TheirProfileViewDxComponent extends TheirProfileViewDxComponent {
    void inject(W3TheirProfileFragment fragment);

    void inject(RNW3TheirProfileFragment fragment);
}
