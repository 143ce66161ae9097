/*
 * Registers one listener with MoPub's ImpressionsEmitter, which forwards each impression's JSON
 * text to the delegate given to initialize, skipping any call where the delegate or the impression
 * data is null.
 */
package com.meldelix.sdk.mobileads;

import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;

public class MeldelixMoPubImpressionTracker {

    private ImpressionListener mImpressionListener;

    public void initialize(final MeldelixMoPubImpressionTrackDelegate delegate) {
        mImpressionListener = new ImpressionListener() {
            @Override
            public void onImpression(String adUnitId, ImpressionData impressionData) {
                if (delegate != null && impressionData != null) {
                    delegate.didTrackImpression(impressionData.getJsonRepresentation());
                }
            }
        };
        ImpressionsEmitter.addListener(mImpressionListener);
    }

}
