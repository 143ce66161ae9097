package com.rentavik.lib.component.networkcomponent.greystripe;

import com.rentavik.lib.component.networkcomponent.AbstractLifecycleAdapter;
import com.greystripe.android.sdk.BannerListener;
import com.greystripe.android.sdk.BannerView;

/**
 * {@link BannerListener} adapter that passes received and failed ad events
 * through the lifecycle adapter before delegating them to the wrapped listener.
 */
final class GrayStripeLifecycleAdapter extends AbstractLifecycleAdapter<BannerView>
                              implements BannerListener {
    
    private final BannerListener listener;

    /**
     * Constructs this adapter with {@link BannerListener} which should 
     * be used by this adapter to delegate all accepted calls.
     * @param listener {@link  BannerListener} which
     * should receive all 'accepted' adapters calls from this adapter
     */
    GrayStripeLifecycleAdapter(BannerListener listener, String logTag) {
        // The tag suffix identifies this adapter in log output.
        super(logTag + " GrayStripeLifecycleAdapter");
        this.listener = listener;
    }

    @Override
    public void onFailedToReceiveAd(BannerView adView) {
        // Goes through the base lifecycle handling, which decides whether the wrapped listener's
        // onFailedToReceiveAd is reached via invokeFailImpl.
        fail(adView);
    }

    @Override
    public void onReceivedAd(BannerView adView) {
        // Goes through the base lifecycle handling, which decides whether the wrapped listener's
        // onReceivedAd is reached via invokeSuccessImpl.
        success(adView);
    }

    @Override
    protected void invokeFailImpl(BannerView params, Object... extraParams) {
        // Called only for failures the base class accepts.
        listener.onFailedToReceiveAd(params);
    }

    @Override
    protected void invokeSuccessImpl(BannerView params, Object... extraParams) {
        listener.onReceivedAd(params);
    }
}
