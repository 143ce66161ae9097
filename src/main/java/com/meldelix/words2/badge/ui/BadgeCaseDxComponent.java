/*
 * Dagger subcomponent that injects a W2BadgeCaseFragment with bindings from BadgeCaseDxModule.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.ui.badge.badgecase.BadgeCaseDxModule;

import dagger.Subcomponent;

/**
 * Subcomponent of one badge case screen, built from the module that holds its view.
 */
@Subcomponent(modules = { BadgeCaseDxModule.class })
public interface BadgeCaseDxComponent {
    // Fills the fragment's injected members.
    void inject(W2BadgeCaseFragment w2BadgeCaseFragment);
}
