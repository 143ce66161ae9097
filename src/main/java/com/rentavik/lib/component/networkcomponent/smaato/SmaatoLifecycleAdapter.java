/*
 * Bridges Smaato banner callbacks into the shared lifecycle base class. Receive and fail events go
 * to success and fail, and the invokeSuccessImpl and invokeFailImpl hooks forward the banner to
 * the wrapped listener, ignoring any extra params.
 */
package com.rentavik.lib.component.networkcomponent.smaato;

import com.rentavik.lib.component.networkcomponent.AbstractLifecycleAdapter;
import com.smaato.SOMA.SOMABanner;

final class SmaatoLifecycleAdapter extends AbstractLifecycleAdapter<SOMABanner> implements SOMABanner.AdListener
{
    private final SOMABanner.AdListener listener;

    SmaatoLifecycleAdapter(final SOMABanner.AdListener listener, final String logTag)
    {
        // The caller's tag is prefixed, so a view id of "v1" gives the tag "v1
        // SmaatoLifecycleAdapter".
        super(logTag + " SmaatoLifecycleAdapter");
        this.listener = listener;
    }

    @Override
    public void onFailedToReceiveAd(final SOMABanner view)
    {
        fail(view);
    }

    @Override
    public void onReceiveAd(final SOMABanner view)
    {
        success(view);
    }

    @Override
    protected void invokeFailImpl(final SOMABanner params, final Object... extraParams)
    {
        listener.onFailedToReceiveAd(params);
    }

    @Override
    protected void invokeSuccessImpl(final SOMABanner params, final Object... extraParams)
    {
        listener.onReceiveAd(params);
    }
}
