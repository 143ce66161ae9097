/*
 * Passes Greystripe ad events to a consumer listener. Fetch outcomes go through the inherited
 * success and fail calls rather than straight to the consumer. Collapse, expansion, clickthrough
 * and dismissal are forwarded unchanged. The consumer's onFetchedAd and onFailedToFetchAd are
 * reached only from invokeSuccessImpl and invokeFailImpl.
 */
package com.rentavik.lib.component.networkcomponent.greystripe;

import com.rentavik.lib.component.networkcomponent.AbstractLifecycleAdaptor;
import com.greystripe.sdk.GSAd;
import com.greystripe.sdk.GSAdErrorCode;
import com.greystripe.sdk.GSAdListener;

/**
 * Responsible for adapting plain 3rd party GSAd callbacks to the lifecycle logger. 
 *
 */
final class GreystripeLifecycleAdaptor extends AbstractLifecycleAdaptor<GSAd> implements GSAdListener {

	private final GSAdListener mListener;

	/**
	 * Constructs an instance of GreystripeLifecycleAdaptor
	 * @param listener a consumer listener
	 * @param networkName a name of a network, which is running Greystripe sdk
	 */
	GreystripeLifecycleAdaptor(final GSAdListener listener, final String networkName) {
		// The label passed to the base class is the network name plus a fixed suffix, e.g. "Net
		// GreystripeLifecycleAdaptor".
		super(networkName + " GreystripeLifecycleAdaptor");
		
		mListener = listener;
	}

	@Override
	public final void onAdCollapse(final GSAd view) {
		
		mListener.onAdCollapse(view);
	}

	@Override
	public final void onAdExpansion(final GSAd view) {
		
		mListener.onAdExpansion(view);
	}

	@Override
	public final void onAdClickthrough(final GSAd view) {
		
		mListener.onAdClickthrough(view);
	}

	@Override
	public final void onAdDismissal(final GSAd view) {
		
		mListener.onAdDismissal(view);
	}

	@Override
	public final void onFailedToFetchAd(final GSAd view, final GSAdErrorCode errCode) {
		
		// The error code goes through as an extra parameter so that invokeFailImpl can get it
		// back.
		fail(view, errCode);
	}

	@Override
	public final void onFetchedAd(GSAd view) {
		
		success(view);
	}

    @Override
    protected final void invokeSuccessImpl(final GSAd view, final Object... params) {
        
        mListener.onFetchedAd(view);
    }

    @Override
    protected final void invokeFailImpl(final GSAd view, final Object... params) {
        
        // With no parameters, the consumer receives TIMEOUT. A first parameter of another type
        // would make this cast throw ClassCastException.
        final GSAdErrorCode errCode = (params != null && params.length > 0) 
                ? (GSAdErrorCode) params[0] : GSAdErrorCode.TIMEOUT;
        mListener.onFailedToFetchAd(view, errCode);
    }

}
