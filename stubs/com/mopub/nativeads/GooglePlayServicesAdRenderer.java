/* Stand-in for MoPub's Google Play Services native ad renderer (mediation adapter, not served): supports no ad, since no Google native ad is ever loaded. */
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GooglePlayServicesAdRenderer implements MoPubAdRenderer<BaseNativeAd> {
    private final ViewBinder mViewBinder;

    public GooglePlayServicesAdRenderer(ViewBinder viewBinder) {
        mViewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(mViewBinder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, BaseNativeAd ad) {
    }

    @Override
    public boolean supports(BaseNativeAd nativeAd) {
        // Always false in this stub, unlike MoPub's renderer, which supports ads from its Google
        // Play Services adapter.
        return false;
    }
}
