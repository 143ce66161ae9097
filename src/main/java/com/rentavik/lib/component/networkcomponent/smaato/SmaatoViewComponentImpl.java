/*
 * Loads a Smaato banner and hosts it in a FrameLayout wrapper that records clicks.
 * handleNewDataForComponent checks the publisher id and sets the static publisher and ad space
 * ids. It then creates the banner through createComponent, attaches adListener wrapped in a
 * SmaatoLifecycleAdapter and starts a fetch on a background thread. The listener turns the result
 * into either a successful load or a failure that enters the failed collector. A touch on the
 * wrapper sends a tracking request and tells the outer listener which network was clicked.
 */
package com.rentavik.lib.component.networkcomponent.smaato;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.component.networkcomponent.AbstractThirdPartyComponent;
import com.rentavik.lib.util.Utils;
import com.smaato.SOMA.SOMABanner;

public final class SmaatoViewComponentImpl extends AbstractThirdPartyComponent<SmaatoParams> implements IViewComponent {
    private SOMABanner smaato;

    /**
     * One listener is shared by every load, and each fetch wraps it in a fresh adapter.
     */
    private final SOMABanner.AdListener adListener = new SOMABanner.AdListener() {
        @Override
        public void onReceiveAd(SOMABanner somaBanner) {
            if (LOG.isLoggable()) {
                LOG.logInfo(mTag, "Smaato banner recieved...");
            }
            handleSuccessToLoad();
        }

        @Override
        public void onFailedToReceiveAd(SOMABanner somaBanner) {
            if (LOG.isLoggable()) {
                LOG.logInfo(mTag, "Failed to recieve smaato... Restarting...");
            }
            addComponentToFailedCollector();
            notifyFailed();
        }
    };

    public SmaatoViewComponentImpl(Context context) {
        super(context, SmaatoParams.class);
        mTag = "SmaatoViewComponentImpl";
        mComponentLabelForLog = "Smaato";
        mPublicComponentName = "smaato";
    }

    @Override
    protected void createLogTags() {
        mTag = createLogTag("SmaatoViewComponentImpl");
        mComponentLabelForLog = createLogTag("Smaato");
    }

    @Override
    protected void handleNewDataForComponent(SmaatoParams params) {
        final String pubId = params.getPubID();
        if (LOG.isLoggable()) {
            LOG.logInfo(mTag, "pubID for smaato: " + pubId);
        }
        final String adSpaceId = params.getAdSpaceID();
        if (LOG.isLoggable()) {
            LOG.logInfo(mTag, "adSpaceId for smaato: " + adSpaceId);
        }
        // A missing publisher id fails at once without touching the SDK; a null ad space id is not
        // checked here and goes straight to setAdID.
        if (pubId == null) {
            addComponentToFailedCollector();
            notifyFailed();
            return;
        }
        // These are static setters, so the ids apply to every SOMABanner in the process, not only
        // this one.
        SOMABanner.setPubID(pubId);
        SOMABanner.setAdID(adSpaceId);
        createComponent();

        smaato.setListener(new SmaatoLifecycleAdapter(adListener, getViewId()));
        smaato.fetchDrawableOnThread();
    }

    @Override
    protected void initializeComponent() {
        smaato = new SOMABanner(mContext);
        // The base class places the wrapper, not the banner itself, so that Wrapper sees the
        // touches it needs for click tracking.
        mComponent = new Wrapper(mContext, smaato);

        // smaato specific configuration
        smaato.setAutoRefresh(false);
        smaato.setFontColor(0xffff0000);
        smaato.setAnimationOn(false);
        smaato.setHideWhenError(false);
    }
    
    @Override
    public void click() {
        if (mAnimation != null) {
            mAnimation.startAnimation();
        }
    }

    @Override
    protected void applyConfiguration() {}

    @Override
    protected ViewGroup.LayoutParams getLayoutParams() {
        // Converts the server-given size to pixels: a 320x50 response with a scale of 1.5 gives
        // 480x75.
        return new LinearLayout.LayoutParams(
                (int) (mFullResponse.getWidth().intValue() * Utils.getScale(mContext)),
                (int) (mFullResponse.getHeight().intValue() * Utils.getScale(mContext)));
    }

    @Override
    protected boolean areParamsValid(SmaatoParams params) {
        return !(params.getPubID() == null || params.getAdSpaceID() == null);
    }

    private class Wrapper extends FrameLayout {
        private Wrapper(Context context, SOMABanner smaato) {
            super(context);
            // The banner fills the wrapper, so the wrapper's bounds match the layout params from
            // getLayoutParams.
            addView(smaato, new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // The wrapper never intercepts, so the banner gets each touch first, and Android
            // passes only the touches the banner leaves unhandled to onTouchEvent below.
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // A click is counted once per gesture, on the down event, not on move or up events.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                sendTrackClickRequest();
                if (mRentavikListener != null) {
                    mRentavikListener.adNetworkWasClicked(mPublicComponentName);
                }
            }
            return super.onTouchEvent(ev);
        }
    }
}
