/*
 * Dagger subcomponent, scoped per fragment, that injects W2ReferralsFragment from
 * W2ReferralsViewDxModule.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * Subcomponent of one referrals screen, built from the module that holds its view.
 */
@PerFragment
@Subcomponent(modules = { W2ReferralsViewDxModule.class })
public interface W2ReferralsViewDxComponent {
    void inject(W2ReferralsFragment target);
}
