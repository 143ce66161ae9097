package com.meldelix.words2.auth.ui;

// Focuses the login form and shows the keyboard once the fragment is attached
final class Words2AuthFragment$1 implements Runnable
{
    final Words2AuthFragment fragment;

    Words2AuthFragment$1(Words2AuthFragment words2authfragment)
    {
        fragment = words2authfragment;
    }

    @Override
    public final void run()
    {
        // The runnable can run after the fragment is detached, so focus and keyboard work is
        // skipped when it is no longer added.
        if(!fragment.isAdded())
        {
            return;
        } else
        {
            fragment.loginForm.focus();
            fragment.showSoftKeyboard(fragment.loginForm);
            fragment.loadRecentDevice(true);
            return;
        }
    }
}
