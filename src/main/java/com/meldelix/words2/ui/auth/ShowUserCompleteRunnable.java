/*
 * Runs on the UI thread after a successful user load and tells the fragment its login callback is
 * done.
 */
package com.meldelix.words2.ui.auth;

class ShowUserCompleteRunnable implements Runnable
{
    private final ShowUserCallback mCallback;

    ShowUserCompleteRunnable(ShowUserCallback callback)
    {
        mCallback = callback;
    }

    public final void run()
    {
        Words2AuthFragment.onLoginCallbackDone(mCallback.mFragment);
    }
}
