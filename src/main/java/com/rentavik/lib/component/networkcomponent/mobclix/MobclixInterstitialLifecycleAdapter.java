/*
 * Adapts Mobclix full-screen ad callbacks so that failed loads, finished loads and presentations
 * go through the inherited fail and success calls of AbstractLifecycleAdapter. Those calls later
 * reach the wrapped listener through invokeFailImpl and invokeSuccessImpl. Each event packs its
 * data into a ParamsHolder that is passed as the first extra parameter, and the invoke methods
 * unpack it to choose which listener method to call. Dismissal, keywords and query go straight to
 * the wrapped listener.
 */
package com.rentavik.lib.component.networkcomponent.mobclix;

import com.rentavik.lib.component.networkcomponent.AbstractLifecycleAdapter;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixFullScreenAdViewListener;

/**
 * This class wraps a {@link com.mobclix.android.sdk.MobclixFullScreenAdViewListener}
 * and routes its load callbacks through the lifecycle adapter.
 *
 */
final class MobclixInterstitialLifecycleAdapter extends AbstractLifecycleAdapter<MobclixFullScreenAdView> implements MobclixFullScreenAdViewListener {
    /**
     * Receives every forwarded callback; the lifecycle path ends in calls on it.
     */
    private final MobclixFullScreenAdViewListener listener;

    /**
     *
     * @param listener original fullscreen adview listener
     * @param logTag tag for inner log
     */
    MobclixInterstitialLifecycleAdapter(MobclixFullScreenAdViewListener listener, String logTag) {
        super(logTag + " MobclixInterstitialLifecycleAdapter");
        this.listener = listener;
    }



    /**
     * {@inheritDoc}
     */
    public String keywords() {
        return this.listener.keywords();
    }

    /**
     * {@inheritDoc}
     */
    public void onDismissAd(MobclixFullScreenAdView view) {
        this.listener.onDismissAd(view);
    }

    /**
     * {@inheritDoc}
     */
    public void onFailedLoad(MobclixFullScreenAdView view, int errorCode) {
        // The holder carries the SDK error code so that invokeFailImpl can hand it on unchanged.
        ParamsHolder params = new ParamsHolder();
        params.errorCode = errorCode;
        fail(view, params);
    }

    /**
     * {@inheritDoc}
     */
    public void onFinishLoad(MobclixFullScreenAdView view) {
        ParamsHolder params = new ParamsHolder();
        // Marks a finished load so that invokeSuccessImpl calls onFinishLoad rather than
        // onPresentAd.
        params.isOnLoad = true;
        success(view, params);
    }

    /**
     * {@inheritDoc}
     */
    public void onPresentAd(MobclixFullScreenAdView view) {
        // A fresh holder has isOnLoad false, so invokeSuccessImpl routes this success to
        // onPresentAd.
        success(view, new ParamsHolder());
    }

    /**
     * {@inheritDoc}
     */
    public String query() {
        return this.listener.query();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void invokeFailImpl(MobclixFullScreenAdView view, Object... extraParams) {
        // Without extra parameters the listener still gets onFailedLoad, with -1 as the code.
        if (extraParams != null) {
            ParamsHolder paramsObj = (ParamsHolder) extraParams[0];
            this.listener.onFailedLoad(view, paramsObj.errorCode);
        } else {
            this.listener.onFailedLoad(view, -1);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void invokeSuccessImpl(MobclixFullScreenAdView view, Object... extraParams) {
        // Both success sources, onFinishLoad and onPresentAd, pass a holder as the first extra
        // parameter, and this cast relies on that.
        ParamsHolder paramsObj = (ParamsHolder) extraParams[0];
        if (paramsObj.isOnLoad) {
            this.listener.onFinishLoad(view);
        } else {
            this.listener.onPresentAd(view);
        }
    }

    private static class ParamsHolder {
        /**
         * Starts at -1, the same code that is reported when no holder arrives at all.
         */
        private int errorCode = -1;
        private boolean isOnLoad;
    }
}
