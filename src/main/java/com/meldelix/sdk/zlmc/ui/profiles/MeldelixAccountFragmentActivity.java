/*
 * Hosts the account fragment. The base activity obtains its fragment through createFragment, which
 * delegates to an overridable factory, and back presses are routed through the fragment's
 * discard-changes check.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

public class MeldelixAccountFragmentActivity extends BaseProfileFragmentActivity {
    public MeldelixAccountFragmentActivity() {
    }

    @Override
    protected BaseProfileFragment createFragment() {
        return this.newAccountFragment();
    }

    /**
     * Subclasses return their own fragment type here; getAccountFragment casts to
     * MeldelixAccountFragment.
     */
    protected MeldelixAccountFragment newAccountFragment() {
        return new MeldelixAccountFragment();
    }

    protected final MeldelixAccountFragment getAccountFragment() {
        return (MeldelixAccountFragment) super.getFragment();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when confirmDiscardChanges returns false. Otherwise
        // the activity stays open.
        if (!this.getAccountFragment().confirmDiscardChanges()) {
            super.onBackPressed();
        }
    }
}
