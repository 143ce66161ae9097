/*
 * Callback for a fragment request with no result value that ends the fragment's auth action on
 * both success and failure; a failure first shows a message.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf2.free.R;

final class Words2AuthFragment$17
    implements AppModelCallback<Void>
{

    final Words2AuthFragment fragment;

    Words2AuthFragment$17(Words2AuthFragment words2authfragment)
    {
        fragment = words2authfragment;
    }

    private void finishRequest()
    {
        fragment.endAuthAction();
    }

    @Override
    public final void onComplete(Void result)
    {
        finishRequest();
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String errorMessage)
    {
        // NoConnection shows the connection error; every other code falls to the generic Facebook
        // error string.
        switch(errorCode)
        {
        case NoConnection:
            fragment.showConnectionError();
            break;
        default:
            fragment.showErrorMessageRes(R.string.auth_error_facebook_generic);
            break;
        }
        // Runs after the switch so the auth action ends whichever message was shown.
        finishRequest();
    }
}
