/*
 * Dagger subcomponent with a single member-injection method; the fragment must already exist when
 * it is passed to inject.
 */
package com.meldelix.wwf3.referrals.ui;

/**
 * Subcomponent of the W3ReferralsFragment: injects the fragment with its module's view, activity and the
 * wwf3 referrals presenter.
 */
@dagger.Subcomponent(modules = W3ReferralsViewDxModule.class)
public interface W3ReferralsViewDxComponent {
    void inject(W3ReferralsFragment fragment);
}
