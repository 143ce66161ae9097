/*
 * Ends a Facebook request that returns nothing. Success only hides loading. An error first shows
 * either the no-connection message or a generic Facebook error, then hides loading.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf2.free.R;

/**
 * Callback for Facebook operations that return no value.
 */
class FacebookGenericCallback implements AppModelCallback<Void>
{
    private final Words2AuthFragment mFragment;

    FacebookGenericCallback(Words2AuthFragment w2AuthFragment)
    {
        mFragment = w2AuthFragment;
    }

    /**
     * Shared ending for both outcomes: it hides the fragment's loading state.
     */
    private void finishRequest()
    {
        Words2AuthFragment.hideLoading(mFragment);
        String s = Words2AuthFragment.logTag;
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String s)
    {
        switch(errorCode)
        {
            case NoConnection:
                Words2AuthFragment.showNoConnectionError(mFragment);
                break;

            default:
                Words2AuthFragment.showErrorMessage(mFragment, R.string.auth_error_facebook_generic);
                break;
        }
        // Runs after the message is chosen, so on the error path loading ends last.
        finishRequest();
    }

    @Override
    public void onComplete(Void nothing)
    {
        finishRequest();
    }
}
