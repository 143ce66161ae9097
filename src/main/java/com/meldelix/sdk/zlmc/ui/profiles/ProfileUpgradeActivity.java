/*
 * Hosts the upgrade screen by returning a new ProfileUpgradeFragment from createFragment.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

public class ProfileUpgradeActivity extends BaseProfileFragmentActivity {

    @Override
    protected BaseProfileFragment createFragment() {
        return new ProfileUpgradeFragment();
    }

}
