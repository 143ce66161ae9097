/*
 * Deferred task that shows a stored auth state on the fragment, and does nothing if the fragment
 * is no longer added when it runs.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.wwf2.free.AuthState;

class AuthStateRunnable implements Runnable
{
    private final AuthState mAuthState;
    private final Words2AuthFragment mFragment;

    AuthStateRunnable(Words2AuthFragment fragment, AuthState state)
    {
        mFragment = fragment;
        mAuthState = state;
    }

    public final void run()
    {
        if(mFragment.isAdded())
        {
            Words2AuthFragment.showAuthState(mFragment, mAuthState);
        }
    }
}
