/*
 * Forwards a Facebook login result to the fragment. Success and failure each record an
 * auth-completion analytics event for the fragment's screen before being handled. Success and the
 * initial-connect notice go on to the fragment's facebookLoginCallback, while failure and cancel
 * both go to onCachedFacebookLoginFailed.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;

final class Words2AuthFragment$3 implements FacebookLoginListener {
    final Words2AuthFragment fragment;

    Words2AuthFragment$3(Words2AuthFragment words2AuthFragment) {
        this.fragment = words2AuthFragment;
    }

    @Override
    public final void onSuccess() {
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, this.fragment.screenId, "gwf_cached_fb_token_success", null);
        this.fragment.facebookLoginCallback.onSuccess();
    }

    @Override
    public final void onFailure() {
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, this.fragment.screenId, "gwf_cached_fb_token_failed", null);
        Words2AuthFragment.onCachedFacebookLoginFailed(this.fragment);
    }

    @Override
    public final void onCancel() {
        // Cancel is handled like failure but records no analytics event.
        Words2AuthFragment.onCachedFacebookLoginFailed(this.fragment);
    }

    @Override
    public final void onInitialConnect() {
        this.fragment.facebookLoginCallback.onInitialConnect();
    }
}
