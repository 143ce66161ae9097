/*
 * Builds the list-based opponent profile for this app. newInstance stores the opponent id on the
 * fragment. buildObjectGraph then passes that id and the fragment into the dependency module and
 * injects through the app's component. The id must be set before buildObjectGraph runs, or the
 * module receives whatever value the field holds.
 */
package com.meldelix.wwf3.theirprofile.ui;

import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule;
import com.meldelix.words2.theirprofile.ui.W2TheirProfileFragment;
import com.meldelix.wwf3.W3ComponentProvider;

public class W3TheirProfileFragment extends W2TheirProfileFragment
{
    public static W2TheirProfileFragment newInstance(long opponentUserId)
    {
        W2TheirProfileFragment theirProfileFragment = new W3TheirProfileFragment();
        theirProfileFragment.setOpponentUserId(opponentUserId);
        return theirProfileFragment;
    }

    @Override
    public void buildObjectGraph()
    {
        // Uses the same component factory as the React Native profile fragment, so both screens
        // are wired from the same TheirProfileViewDxModule.
        W3ComponentProvider.get().newW3TheirProfileViewDxComponent(new TheirProfileViewDxModule(this, this.opponentUserId))
                .inject(this);
    }
}
