package com.rentavik.lib.component.networkcomponent.rentavik.html;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.rentavik.lib.component.networkcomponent.rentavik.html.mraid.MraidView;
import com.rentavik.lib.component.networkcomponent.rentavik.html.ormma.OrmmaView;
import com.rentavik.lib.component.networkcomponent.rentavik.html.rewards.RewardsView;
import com.rentavik.lib.network.beans.DestinationType;
import com.rentavik.lib.network.beans.ResponseBean;
import com.rentavik.lib.network.beans.ResponseBean.Color;
import com.rentavik.lib.network.beans.ResponseBean.ResponseData;
import com.rentavik.lib.util.LoggerExt;
import com.rentavik.lib.util.UiSafeWebView;
import com.rentavik.lib.util.Utils;

/**
 * Helper class for creating implementation instances of {@link UiSafeWebView}
 *
 */
public class WebViewFactory2 {
    private static final LoggerExt LOG = LoggerExt.getInstance();

    private static final String TAG = WebViewFactory2.class.getSimpleName();

    private final Context mContext;

    private final ResponseData mRdata;

    private final ResponseBean mFullResponse;

    private boolean mCreateForFullscreen;

    private WebViewFactory2.IFactoryCallback mVisitor;

    private UiSafeWebView mWebView;

    /**
     * Constructor of the object
     * @param context a context for view creation
     * @param rdata data of current ad
     * @param fullResponse full response data of the ad
     */
    public WebViewFactory2(final Context context, final ResponseData rdata, final ResponseBean fullResponse) {
        mContext = context;
        mRdata = rdata;
        mFullResponse = fullResponse;
    }

    /**
     * Create a proper implementation of the {@link WebView} in common flow.
     * This means that all actions with implementation will be done by caller
     * @param callback the callback with special implementations
     * @param isFullscreenAd value that indicate that we create view for full screen
     */
    public void createImplementation(final WebViewFactory2.IFactoryCallback callback, final boolean isFullscreenAd) {
        // A null callback is rejected here, so the creation flow always runs with a visitor.
        Utils.checkNotNull(callback, "factory callback must not be null");
        // Must be set before doCreate, because isRewards and setInterstitial both read it during
        // creation.
        mCreateForFullscreen = isFullscreenAd;
        doCreate(callback);
    }

    /**
     * The visitor is held only for the duration of this call and cleared at the end, so the
     * factory keeps no reference to the caller's callback. createImplementation must run first
     * because it is what assigns mWebView for the steps below.
     */
    private void doCreate(final WebViewFactory2.IFactoryCallback visitor) {
        mVisitor = visitor;
        createImplementation();
        setBackgroundColor(mWebView);
        mWebView.setClickable(true);
        mWebView.setInterstitial(mCreateForFullscreen);
        mWebView.setScrollContainer(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        WebSettings s = mWebView.getSettings();
        s.setSavePassword(false);
        s.setSaveFormData(false);
        s.setJavaScriptEnabled(true);
        s.setPluginsEnabled(true);
        s.setSupportZoom(false);
        s.setBuiltInZoomControls(false);
        mVisitor = null;
    }

    /**
     * Create {@link WebView} implementation. Can be one of the
     * <ul>
     * <li>{@link OrmmaView}</li>
     * <li>{@link MraidView}</li>
     * <li>{@link RewardsView}</li>
     * <li>the default {@link UiSafeWebView} implementation</li>
     * </ul>
     * Need some callbacks because {@link #mWebView} not initialized at entrance.
     */
    private void createImplementation() {
        // Checks run in a fixed order: an ORMMA ad type wins over MRAID, MRAID over rewards, and
        // the plain view is used only when none match.
        if (Utils.isOrmma(mRdata.getAdType())) {
            createOrmma();
        } else if (Utils.isMraid(mRdata.getAdType())) {
            createMraid();
        } else if (isRewards()) {
            createRewards();
        } else {
            createDefault();
        }
    }
    
    private void createDefault() {
        UiSafeWebView defaultViewCreated = new UiSafeWebView(mContext);
        if (mVisitor != null) {
            mVisitor.defaultViewCreated(defaultViewCreated);
        }
        mWebView = defaultViewCreated;
    }
    
    private void createMraid() {
        MraidView ormmaViewCreated = new MraidView(mContext);        
        // A null activation time leaves the view's own close button delay untouched.
        Integer skipButtonDelay = mRdata.getSkipButtonActivationTime();
        if (skipButtonDelay != null) {
            // The value is multiplied by 1000 before being passed on, so 5 becomes 5000.
            ormmaViewCreated.setCloseButtonShowDelay(skipButtonDelay * 1000);
        }
        
        if (mVisitor != null) {
            mVisitor.mraidViewCreated(ormmaViewCreated);
        }
        mWebView = ormmaViewCreated;
    }

    private void createRewards() {
        mWebView = new RewardsView(mContext);
        if (mVisitor != null) {
            mVisitor.rewardsViewCreated((RewardsView) mWebView);
        }
    }

    private void createOrmma() {
        mWebView = new OrmmaView(mContext);
        if (mVisitor != null) {
            mVisitor.ormmaViewCreated((OrmmaView) mWebView);
        }
    }

    /**
     * True when the data type is rewards. Otherwise, only a fullscreen creation whose destination
     * type is one of the six offer types below gets a rewards view. A null destination type
     * matches none of them.
     */
    private boolean isRewards() {
        boolean rewardsViewNeeded = Utils.isRewards(mRdata.getDataType());     
        if (!rewardsViewNeeded && mCreateForFullscreen) {     	
        	Integer destType = mRdata.getDestType();
        	if (DestinationType.OfferCustom.getValue().equals(destType)
        			|| DestinationType.OfferDownload.getValue().equals(destType)
        			|| DestinationType.OfferFlipbook.getValue().equals(destType)
        			|| DestinationType.OfferPromotion.getValue().equals(destType)
        			|| DestinationType.OfferShare.getValue().equals(destType)
        			|| DestinationType.OfferWatch.getValue().equals(destType)) {
        		rewardsViewNeeded = true;
        	}
        }
        return rewardsViewNeeded;
    }

    /**
     * The background is changed only when the response carries a colour bean whose "bg" entry
     * parses to a colour. In every other case the view keeps its default background.
     */
    private void setBackgroundColor(final WebView view) {
        final Color colorBean = mFullResponse.getColor();
        if (colorBean != null) {
            String color = colorBean.get("bg");
            Integer colorFromHex = Utils.getColorFromHex(color);
            if (colorFromHex != null) {
                LOG.logDebug(TAG, "Setting {0} background color to Ormma view", color);
                view.setBackgroundColor(colorFromHex);
            }
        }
    }

    /**
     * Convenience interface for WebViews visitor.
     * It encapsulates all actions that should be done with views.
     *
     */
    public interface IFactoryCallback {
        /**
         * Callback for default creation flow.
         * @param view {@link UiSafeWebView} that just created
         */
        void defaultViewCreated(final UiSafeWebView view);
        /**
         * Callback for MRAID creation flow.
         * @param view {@link MraidView} that just created
         */
        void mraidViewCreated(final MraidView view);
        /**
         * Callback for ORMMA creation flow.
         * @param view {@link OrmmaView} that just created
         */
        void ormmaViewCreated(final OrmmaView view);
        /**
         * Callback for rewards creation flow.
         * @param view {@link RewardsView} that just created
         */
        void rewardsViewCreated(final RewardsView view);
    }
}
