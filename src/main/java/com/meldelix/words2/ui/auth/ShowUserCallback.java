/*
 * Callback for loading the current user. Both outcomes end the same way: loading is hidden, then,
 * if the fragment still has an activity and is added, a runnable is sent to the UI thread that
 * calls onLoginCallbackDone on the fragment.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;

class ShowUserCallback implements AppModelCallback<User>
{
    /**
     * Package-private so that the two runnables can reach the fragment through this callback.
     */
    final Words2AuthFragment mFragment;

    ShowUserCallback(Words2AuthFragment fragment)
    {
        mFragment = fragment;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String message)
    {
        Words2AuthFragment.hideLoading(mFragment);

        // Checks for a null activity, which runOnUiThread needs, and for a detached fragment; in
        // either case nothing more happens.
        if(mFragment.getActivity() == null || !mFragment.isAdded())
        {
            return;
        }
        mFragment.getActivity().runOnUiThread(new ShowUserErrorRunnable(this));
        return;
    }

    @Override
    public final void onComplete(User currentUser)
    {
        Words2AuthFragment.hideLoading(mFragment);

        if(mFragment.getActivity() == null || !mFragment.isAdded())
        {
            return;
        }
        mFragment.getActivity().runOnUiThread(new ShowUserCompleteRunnable(this));
        return;
    }
}
