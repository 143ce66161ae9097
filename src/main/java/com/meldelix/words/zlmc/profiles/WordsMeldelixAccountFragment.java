/*
 * Supplies Words-specific account wrappers to the framework's account fragment.
 * createProfileFragment and createWrapper each build a new WordsMeldelixAccountFragmentWrapper,
 * and getProfileFragment returns the wrapper held by the superclass, cast to that type.
 */
package com.meldelix.words.zlmc.profiles;

import com.meldelix.sdk.zlmc.ui.profiles.BaseProfileFragment;
import com.meldelix.wfframework.zlmc.profiles.WFMeldelixAccountFragment;
import com.meldelix.wfframework.zlmc.profiles.WFMeldelixAccountFragmentWrapper;

/**
 * getProfileFragment casts the wrapper to WordsMeldelixAccountFragmentWrapper, so createWrapper must
 * keep returning that type.
 */
public class WordsMeldelixAccountFragment extends WFMeldelixAccountFragment {

    @Override
    protected final BaseProfileFragment getProfileFragment() {
        return (WordsMeldelixAccountFragmentWrapper) super.getWrapper();
    }

    @Override
    protected final BaseProfileFragment createProfileFragment() {
        // Returns a fresh instance on every call, separate from whatever createWrapper has
        // produced.
        return new WordsMeldelixAccountFragmentWrapper();
    }

    @Override
    protected final WFMeldelixAccountFragmentWrapper createWrapper() {
        return new WordsMeldelixAccountFragmentWrapper();
    }
}
