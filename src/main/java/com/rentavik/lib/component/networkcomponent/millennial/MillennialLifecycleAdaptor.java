/*
 * Passes Millennial ad events to a consumer listener. Overlay and caching-start events are
 * forwarded at once, while returned, failed and caching-completed events go through the inherited
 * success and fail calls. mCachedView records that a success came from caching, so
 * invokeSuccessImpl reports it to the consumer as a finished cache rather than a returned ad.
 * invokeFailImpl always reports MMAdFailed, whatever caused the failure.
 */
package com.rentavik.lib.component.networkcomponent.millennial;

import com.rentavik.lib.component.networkcomponent.AbstractLifecycleAdaptor;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMAdView.MMAdListener;

/**
 * Responsible for adapting plain 3rd party MMAdView callbacks to the lifecycle logger. 
 *
 */
final class MillennialLifecycleAdaptor extends AbstractLifecycleAdaptor<MMAdView> implements
		MMAdListener {
	
	private final MMAdListener mListener;
	/**
	 * Non-null only from a caching completion that has an ad until the next invokeSuccessImpl,
	 * which clears it.
	 */
	private MMAdView mCachedView;

	/**
	 * Constructs an instance of MillennialLifecycleAdaptor
	 * @param listener a consumer listener
	 * @param networkName a name of a network, which is running Millennial sdk
	 */
	MillennialLifecycleAdaptor(final MMAdListener listener, final String networkName) {
		super(networkName + " MillenialLifecycleAdaptor");
		mListener = listener;
	}

	@Override
    protected final void invokeFailImpl(final MMAdView view, final Object... params) {
        
        mListener.MMAdFailed(view);
    }

    @Override
    protected final void invokeSuccessImpl(final MMAdView view, final Object... params) {
        
        // If no cached ad is pending, the success came from MMAdReturned and is passed on as such.
        if (mCachedView == null) {
            mListener.MMAdReturned(view);
        } else {
            // The field is cleared before the consumer is called, so the next success counts as a
            // plain returned ad.
            final MMAdView cached = mCachedView;
            mCachedView = null;
            mListener.MMAdCachingCompleted(cached, true);
        }
    }


	@Override
	public final void MMAdClickedToOverlay(final MMAdView view) {
		
		mListener.MMAdClickedToOverlay(view);
	}

	@Override
	public final void MMAdFailed(final MMAdView view) {
		
		fail(view);
	}

	@Override
	public final void MMAdOverlayLaunched(final MMAdView view) {
		
		mListener.MMAdOverlayLaunched(view);
	}

	@Override
	public final void MMAdReturned(final MMAdView view) {
		
		success(view);
	}

	@Override
	public final void MMAdRequestIsCaching(MMAdView adView) {
		
	    mListener.MMAdRequestIsCaching(adView);
	}

	@Override
	public final void MMAdCachingCompleted(MMAdView adView, boolean hasAd) {
        
	    // Must be set before success so that invokeSuccessImpl can see the cached view.
	    mCachedView  = hasAd ? adView : null;
	    
	    if (hasAd) {
	        success(adView, hasAd);
	    } else {
	        // On the no-ad path the consumer gets MMAdFailed through invokeFailImpl, not
	        // MMAdCachingCompleted with false.
	        mCachedView = null;
	        fail(adView, hasAd);
	    }
	}

}
