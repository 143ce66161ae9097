/*
 * Wraps an MMAdListener so that returned and failed ads pass through the inherited success and
 * fail hooks. The implementations of those hooks forward to the wrapped listener's MMAdReturned
 * and MMAdFailed. Click events go straight through, and an overlay launch is both forwarded and
 * reported as a success.
 */
package com.rentavik.lib.component.networkcomponent.millennial;

import com.rentavik.lib.component.networkcomponent.AbstractLifecycleAdapter;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMAdView.MMAdListener;

/**
 * {@link MMAdListener} adapter that passes returned and failed ad events
 * through the lifecycle adapter and forwards click and overlay events
 * directly to the wrapped listener.
 */
final class MillenialLifecycleAdapter extends AbstractLifecycleAdapter<MMAdView> implements MMAdListener {
    
    private final MMAdListener mListener;

    MillenialLifecycleAdapter(final MMAdListener listener, final String logTag) {
        super(logTag + " MillenialLifecycleAdapter");
        mListener = listener;
    }

    @Override
    protected void invokeFailImpl(final MMAdView adView, final Object... extraParams) {
        mListener.MMAdFailed(adView);
    }

    @Override
    protected void invokeSuccessImpl(final MMAdView adView, final Object... extraParams) {
        mListener.MMAdReturned(adView);
    }

    @Override
    public void MMAdClickedToNewBrowser(MMAdView adView) {
        mListener.MMAdClickedToNewBrowser(adView);
    }

    @Override
    public void MMAdClickedToOverlay(final MMAdView adView) {
        mListener.MMAdClickedToOverlay(adView);
    }

    @Override
    public void MMAdFailed(final MMAdView adView) {
        fail(adView);
    }

    @Override
    public void MMAdOverlayLaunched(final MMAdView adView) {
        mListener.MMAdOverlayLaunched(adView);
        // The wrapped listener is told of the overlay first; the launch then counts as a
        // successful load for the same view.
        success(adView);
    }

    @Override
    public void MMAdReturned(final MMAdView adView) {
        success(adView);
    }
}
