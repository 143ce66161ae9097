/*
 * Deferred task that, if the fragment is still added, focuses the login form, opens the soft
 * keyboard on it and marks the email flow active.
 */
package com.meldelix.words2.ui.auth;

class FocusEmailRunnable implements Runnable
{
    private final Words2AuthFragment mFragment;

    FocusEmailRunnable(Words2AuthFragment fragment)
    {
        mFragment = fragment;
    }

    public final void run()
    {
        if(mFragment.isAdded())
        {
            mFragment.loginForm.focus();
            mFragment.showSoftKeyboard(mFragment.loginForm);
            Words2AuthFragment.setEmailFlowActive(mFragment, true);
        }
    }
}
