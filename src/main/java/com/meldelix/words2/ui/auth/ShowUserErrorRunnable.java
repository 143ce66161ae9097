/*
 * Runs on the UI thread after a failed user load, making the same fragment call as the success
 * runnable.
 */
package com.meldelix.words2.ui.auth;

class ShowUserErrorRunnable implements Runnable
{
    private final ShowUserCallback mCallback;

    ShowUserErrorRunnable(ShowUserCallback callback)
    {
        mCallback = callback;
    }

    public final void run()
    {
        Words2AuthFragment.onLoginCallbackDone(mCallback.mFragment);
    }
}
