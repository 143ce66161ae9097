/*
 * Adapts Mobclix banner callbacks so that successful and failed loads go through the inherited
 * success and fail calls of AbstractLifecycleAdapter. Those calls later reach the wrapped listener
 * via invokeSuccessImpl and invokeFailImpl. Clicks, touch-throughs, open-allocation loads,
 * keywords and query are forwarded directly.
 */
package com.rentavik.lib.component.networkcomponent.mobclix;

import com.rentavik.lib.component.networkcomponent.AbstractLifecycleAdapter;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;

/**
 * This class wraps a {@link com.mobclix.android.sdk.MobclixAdViewListener}
 * and routes its load callbacks through the lifecycle adapter.
 *
 */
final class MobclixLifecycleAdapter extends AbstractLifecycleAdapter<MobclixAdView> implements MobclixAdViewListener {
    /**
     * The wrapped listener that receives both the lifecycle results and the direct callbacks.
     */
    private final MobclixAdViewListener listener;

    /**
     *
     * @param listener original adview listener
     * @param logTag tag for inner log
     */
    MobclixLifecycleAdapter(MobclixAdViewListener listener, String logTag) {
        super(logTag + " MobclixLifecycleAdapter");
        this.listener = listener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void invokeFailImpl(MobclixAdView view, Object... extraParams) {
        // The error code from onFailedLoad arrives only as an extra parameter, which is not read
        // here, so the wrapped listener always receives -1.
        this.listener.onFailedLoad(view, -1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void invokeSuccessImpl(MobclixAdView view, Object... extraParams) {
        // Reached through the lifecycle path that success starts in onSuccessfulLoad.
        this.listener.onSuccessfulLoad(view);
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
    public void onAdClick(MobclixAdView view) {
        this.listener.onAdClick(view);
    }

    /**
     * {@inheritDoc}
     */
    public void onCustomAdTouchThrough(MobclixAdView view, String param) {
        this.listener.onCustomAdTouchThrough(view, param);
    }

    /**
     * {@inheritDoc}
     */
    public void onFailedLoad(MobclixAdView view, int errorCode) {
        // Hands the SDK error code to fail as its sole extra parameter.
        fail(view, errorCode);
    }

    /**
     * {@inheritDoc}
     */
    public boolean onOpenAllocationLoad(MobclixAdView view, int param) {
        return this.listener.onOpenAllocationLoad(view, param);
    }

    /**
     * {@inheritDoc}
     */
    public void onSuccessfulLoad(MobclixAdView view) {
        // Goes through the inherited lifecycle logic instead of calling the listener directly.
        success(view);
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
    public int hashCode() {
        // A constant hash stays consistent with equals, which treats all instances as equal.
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // Any two adapters compare equal, whatever listener or log tag each one holds.
        return obj instanceof MobclixLifecycleAdapter;
    }
}
