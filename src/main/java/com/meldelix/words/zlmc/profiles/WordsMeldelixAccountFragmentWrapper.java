/*
 * Words-specific account fragment view that supplies its own layout and sets the action-bar title
 * through the hosting WordsMeldelixAccountFragmentActivity. It hides the profile picture area
 * unless the zwf_profile_picture_enabled feature flag is on, and it reaches its parent
 * WordsMeldelixAccountFragment when nested in one.
 */
package com.meldelix.words.zlmc.profiles;

import android.view.View;

import com.meldelix.toybox.SessionManager;
import com.meldelix.wfframework.zlmc.profiles.WFMeldelixAccountFragment;
import com.meldelix.wfframework.zlmc.profiles.WFMeldelixAccountFragmentWrapper;
import com.meldelix.words.R;

public class WordsMeldelixAccountFragmentWrapper extends WFMeldelixAccountFragmentWrapper {
    /**
     * Assigned in initViews and null before that runs.
     */
    protected View profilePictureContainer;

    @Override
    protected final WFMeldelixAccountFragment getAccountFragment() {
        // Returns null when not nested inside a WordsMeldelixAccountFragment.
        return getParentFragment() instanceof WordsMeldelixAccountFragment ? 
            (WordsMeldelixAccountFragment)getParentFragment() : null;
    }

    @Override
    protected final void initViews(View view) {
        super.initViews(view);

        // Hide the profile picture container unless the feature is enabled
        profilePictureContainer = view.findViewById(R.id.zn_account_profile_picture_container);
        // The container is only ever hidden here, never shown. When the flag is on, it keeps
        // whatever visibility it had when inflated.
        if (!SessionManager.getFeatureConfig().isEnabled("zwf_profile_picture_enabled")) {
            profilePictureContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void setupActionBarTitle(View view) {
        // The cast requires hosting by WordsMeldelixAccountFragmentActivity; any other activity
        // throws ClassCastException here.
        WordsMeldelixAccountFragmentActivity parent = (WordsMeldelixAccountFragmentActivity)getActivity();
        parent.getTitleBar().setTitle(getString(R.string.txt_meldelix_account_title));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.wwf_zn_account;
    }

}
