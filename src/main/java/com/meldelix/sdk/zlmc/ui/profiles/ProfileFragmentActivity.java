/*
 * Hosts the profile screen; createFragment delegates to createProfileFragment so that a subclass
 * can supply its own ProfileFragment.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

public class ProfileFragmentActivity extends BaseProfileFragmentActivity {

    @Override
    protected BaseProfileFragment createFragment() {
        return createProfileFragment();
    }

    protected ProfileFragment createProfileFragment() {
        return new ProfileFragment();
    }

}
