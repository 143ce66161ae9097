/*
 * Base behaviour for ad network components: holding the ad a component was given, adding its view
 * to a parent sized from that ad, switching visibility on the UI thread, and sending show and
 * click tracking requests. After a subclass loads an ad, handleSuccessToLoad snapshots the
 * response, current ad and request data into a ComponentState. It then saves cookies, tracks the
 * show and makes this view the displayed one in the parent RentavikView. Tracking always reads
 * that snapshot rather than the live fields. Outcomes reach the lifecycle listener with the list
 * of failed components gathered so far, and that list is then emptied.
 */
package com.rentavik.lib.component.networkcomponent;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rentavik.lib.component.FailedToShow;
import com.rentavik.lib.component.IViewAnimator;
import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.network.beans.CookieManager;
import com.rentavik.lib.network.beans.RequestData;
import com.rentavik.lib.network.beans.ResponseBean;
import com.rentavik.lib.network.beans.TrackClickRequest;
import com.rentavik.lib.network.beans.TrackClickResult;
import com.rentavik.lib.network.beans.TrackRequest;
import com.rentavik.lib.network.request.AbortableAsyncTask;
import com.rentavik.lib.network.request.IRequestCallback;
import com.rentavik.lib.network.request.RequestManager;
import com.rentavik.lib.ui.RentavikView;
import com.rentavik.lib.ui.IRentavikAdListener;
import com.rentavik.lib.util.Constants;
import com.rentavik.lib.util.Logger;
import com.rentavik.lib.util.Utils;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

/**
 * Subclasses supply configuration, view creation and log tags; notifySuccessfullyShowed casts this
 * to IViewComponent, so concrete subclasses must implement that interface.
 */
public abstract class AbstractComponent {
    protected static final Logger LOG = Logger.getInstance();

    /**
     * Source of the random view ids assigned in addComponentToParent.
     */
    protected static final SecureRandom SECURE_RANDOM = new SecureRandom();

    /**
     * Key of the view id in the component parameters.
     */
    public static final String VIEW_ID = "viewId";

    /**
     * Fallback size, multiplied by Utils.getScale in getLayoutParams, used when neither the ad
     * type nor the slot gives a positive width and height.
     */
    private static final int DEFAULT_HEIGHT = 50;
    private static final int DEFAULT_WIDTH = 320;

    protected String mPublicComponentName;

    protected IRentavikAdListener mRentavikListener;

    protected final Activity mActivity;

    protected final Context mContext;

    /**
     * Queue filled by addAdvertise; emptied when the server answers a show tracking request.
     */
    protected final LinkedList<ResponseBean.ResponseData> mAdverts;

    protected ResponseBean mFullResponse;
    protected ResponseBean.ResponseData mCurrentAdData;

    protected AttributeSet mAttributes;

    protected ViewGroup mParent;

    protected String mTag;

    protected View mComponent;

    protected boolean mIsInterstitial;

    /**
     * When true the view is not made visible and show tracking is skipped; success only reports a
     * precached ad.
     */
    protected boolean mIsPrefetchRequest;

    /**
     * setRequestData replaces this whole object, dropping the user agent, bundle id and device id
     * filled in by the constructor.
     */
    private RequestData mRequestData;

    private final TrackRequest mTrackShowRequest;
    private final TrackClickRequest mTrackClickRequest;

    private final Map<String, String> mParams;

    protected IViewAnimator mAnimation;

    private IViewComponent.IComponentQueueLifecycleListener mLifeCycleListener;

    /**
     * Components that failed before this one; handed as a copy to the lifecycle listener and then
     * cleared.
     */
    protected List<FailedToShow> mFailedToShow;

    /**
     * Snapshot of the ad this component last loaded; show, click and cookie handling all read from
     * here.
     */
    private ComponentState mPersistedState;

    /**
     * Starts at the default and is recomputed every time getLayoutParams runs.
     */
    private Dimension mDimension;

    /**
     * Volatile so the UI-thread runnables in hideComponent and showComponent see a value written
     * by destroy from any thread.
     */
    protected volatile boolean mDestroyed;

    protected boolean mIsCreated;

    /**
     * The context must be an Activity, because it is cast for runOnUiThread; any other context
     * throws ClassCastException here.
     */
    public AbstractComponent(final Context ctx) {
        mTag = null;
        mAdverts = new LinkedList<ResponseBean.ResponseData>();
        mRequestData = new RequestData();
        final RequestData.Request data = mRequestData.getData();
        data.setUserAgentInfo(Utils.getUserAgent(ctx));
        data.setBundleId(ctx.getPackageName());
        data.setDeviceId(Utils.getDeviceId(ctx));

        // Only the user agent is set now; publisher, zone, encoded data and cookie are filled on
        // each show in sendTrackShowRequest.
        mTrackShowRequest = new TrackRequest();
        mTrackShowRequest.getData().setUserAgentInfo(Utils.getUserAgent(ctx));
        mTrackClickRequest = new TrackClickRequest();

        mContext = ctx;
        mActivity = (Activity) mContext;

        mFailedToShow = new ArrayList<FailedToShow>();

        mParams = new HashMap<String, String>();

        mDimension = new Dimension(DEFAULT_HEIGHT, DEFAULT_WIDTH);
    }

    protected abstract void applyConfiguration();

    protected abstract void createComponent();

    protected abstract void createLogTags();

    /**
     * Handles a click on the component: starts the animation, notifies the
     * listener and tracks the click.
     */
    public void click() {
        // Animation runs first, then the listener is told, then the click is tracked from the
        // persisted snapshot.
        if (mAnimation != null) {
            mAnimation.startAnimation();
        }
        if (mRentavikListener != null) {
            mRentavikListener.adNetworkWasClicked(mPublicComponentName);
        }
        sendTrackClickRequest();
    }

    /**
     * Add ad component to failed components collection if it has current ad
     * data.
     */
    protected void addComponentToFailedCollector() {
        // Nothing is recorded before an ad is assigned, since the entry needs the creative id.
        if (mCurrentAdData != null) {
            mFailedToShow.add(new FailedToShow(mRequestData.getPublisher(),
                    mRequestData.getZone(), mCurrentAdData.getCrid()));
        }
    }

    protected void notifyFailed() {
        if (mRentavikListener != null) {
            mRentavikListener.failedToLoad(mPublicComponentName);
        }
        if (mLifeCycleListener != null) {
            // A copy is passed so the listener still holds its entries after the clear below.
            mLifeCycleListener.failedToShow(
                    new ArrayList<FailedToShow>(mFailedToShow));
            mFailedToShow.clear();
        } else {
            if (LOG.isLoggable()) {
                LOG.logError(mTag, "Can not mark component as a failed! " +
                        "Set lifecycle listener before!");
            }
        }
    }

    /**
     * Subclasses returning false leave the parent's displayed component unchanged when this one
     * succeeds.
     */
    protected boolean isSwapViews() {
        return true;
    }

    /**
     * For example, view id "top" and implementor "Web" give "top Web".
     */
    protected String createLogTag(String implementorName) {
        return new StringBuilder(getViewId()).append(" ")
                .append(implementorName).toString();
    }

    /**
     * Log tags are built only when logging is enabled, so mTag can stay null otherwise.
     */
    protected void createTags() {
        if (LOG.isLoggable()) {
            createLogTags();
        }
    }

    /**
     * Makes this component the displayed one and notifies listeners. In
     * prefetch mode only reports that the ad was precached.
     */
    public void notifySuccessfullyShowed() {
        final boolean isLoggable = LOG.isLoggable();
        if (!mIsPrefetchRequest) {
            // Requires the parent given to setParent to be a RentavikView, or this cast throws.
            final RentavikView bv = (RentavikView) mParent;
            final IViewComponent displayedComponent = bv.getDisplayedComponent();
            final IViewComponent self = (IViewComponent) this;
            // A different displayed component is hidden and replaced; if none was displayed this
            // one simply takes its place; if it is already this one nothing changes.
            if (isSwapViews()) {
                if (displayedComponent != null) {
                    if (self != displayedComponent) {
                        displayedComponent.hideComponent();
                        bv.setDisplayedComponent(self);
                    }
                } else {
                    bv.setDisplayedComponent(self);
                }
            }

            showComponent();

            if (mRentavikListener != null) {
                mRentavikListener.didLoad(mPublicComponentName, mIsInterstitial);
            }

            if (mLifeCycleListener != null) {
                mLifeCycleListener.successToshow(
                        new ArrayList<FailedToShow>(mFailedToShow));
                mFailedToShow.clear();
            } else {
                if (isLoggable) {
                    LOG.logError(mTag, "Can not execute success callback! " +
                            "Set lifecycle listener before!");
                }
            }
        } else {
            if (isLoggable) {
                LOG.logInfo(mTag, "Component was created in prefetch mode. It will not be shown until request next ad.");
            }
            if (mRentavikListener != null) {
                mRentavikListener.didPrecacheAd(mPublicComponentName);
            }
        }
    }

    /**
     * Empty by default; subclasses with cached data can override it.
     */
    public void onClearCache() {
    }

    public void destroy() {
        // Only sets the flag; later visibility changes and view additions check it and do nothing.
        mDestroyed = true;
    }

    public void hideComponent() {
        // mDestroyed is checked when the runnable runs on the UI thread, so a destroy before then
        // still prevents the change.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mComponent != null && !mDestroyed) {
                    mComponent.setVisibility(View.GONE);
                } else {
                    if (LOG.isLoggable()) {
                        LOG.logInfo(mTag, "Can not hide component because it is null or has been destroyed");
                    }
                }
            }
        });
    }

    public void showComponent() {
        // In prefetch mode the view is left as it is.
        if (!mIsPrefetchRequest) {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (mComponent != null && !mDestroyed) {
                        mComponent.setVisibility(View.VISIBLE);
                    } else {
                        if (LOG.isLoggable()) {
                            LOG.logInfo(mTag, "Can not show component because it is null or has been destroyed");
                        }
                    }
                }
            });
        }
    }

    public View getImplementor() {
        return mComponent;
    }

    protected void addComponentToParent(final View component) {
        // Requires mCurrentAdData to be set, because getLayoutParams reads its ad type.
        if (mParent != null && component != null && !mDestroyed) {
            // Every add gives the view a fresh random id before attaching it with the size from
            // getLayoutParams.
            component.setId(SECURE_RANDOM.nextInt());
            mParent.addView(component, getLayoutParams());
        } else {
            if (LOG.isLoggable()) {
                LOG.logError(mTag, "Parent or component view is NULL or has been destroyed! Can not add component  to parent.");
            }
        }
    }

    /**
     * Picks the first valid size: the current ad's type, then the response slot size, then 320 by
     * 50. For example an ad type of 300 by 250 is used directly; 0 by 250 falls to the slot size,
     * and if that also has a null or zero side the defaults apply.
     */
    private void setComponentDimentions() {
        final ResponseBean.ResponseData.AdType adType = mCurrentAdData.getAdType();
        Integer width, height;
        if (adType != null) {
            width = adType.getWidth();
            height = adType.getHeight();
            if (checkDimentions(width, height, "AdType")) {
                // Dimension takes height first, then width.
                mDimension = new Dimension(height, width);
                return;
            }
        }
        if (LOG.isLoggable()) {
            LOG.logInfo(mTag, "Getting size from slot size...");
        }
        width = mFullResponse.getWidth();
        height = mFullResponse.getHeight();
        if (checkDimentions(width, height, "Slot size")) {
            mDimension = new Dimension(height, width);
        } else {
            if (LOG.isLoggable()) {
                LOG.logInfo(mTag, "Use default dimentions: width "
                        + DEFAULT_WIDTH + ", height " + DEFAULT_HEIGHT);
            }
            mDimension = new Dimension(DEFAULT_HEIGHT, DEFAULT_WIDTH);
        }
    }

    /**
     * Valid only when both values are non-null and above zero; the label only names the source in
     * the warning.
     */
    private boolean checkDimentions(final Integer width, final Integer height,
                                    final String where) {
        final boolean result;
        if (width == null || width <= 0 || height == null || height <= 0) {
            if (LOG.isLoggable()) {
                LOG.logWarning(mTag, "Invalid dimetions are passed in " + where
                        + ": width - " + width + ", height - " + height);
            }
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    protected ViewGroup.LayoutParams getLayoutParams() {
        setComponentDimentions();
        // For example the default 320 by 50 with a scale of 1.5 gives 480 by 75; each product is
        // truncated to int.
        return new LinearLayout.LayoutParams(
                (int) (mDimension.getWidth() * Utils.getScale(mContext)),
                (int) (mDimension.getHeight() * Utils.getScale(mContext)));
    }

    /**
     * The Dimension constructor turns null or non-positive sides into defaults, so an ad type of
     * null by 250 compares as 320 by 250 against the last size. With no ad type the result is
     * false, which makes reattachViewIfNeed reattach.
     */
    private boolean isSameSizes() {
        final ResponseBean.ResponseData.AdType adType = mCurrentAdData.getAdType();
        final boolean result;
        if (adType == null) {
            result = false;
        } else {
            final Dimension newDimension = new Dimension(adType.getHeight(),
                    adType.getWidth());
            result = newDimension.equals(mDimension);
        }
        return result;
    }

    /**
     * Removing and re-adding the view recomputes its size through getLayoutParams; nothing happens
     * when the sizes already match.
     */
    protected void reattachViewIfNeed() {
        if (!isSameSizes() && !mDestroyed) {
            mParent.removeView(mComponent);
            addComponentToParent(mComponent);
        }
    }

    /**
     * Values come from the persisted snapshot, so the tracked show belongs to the ad last loaded
     * even if mCurrentAdData changed since. Nothing is sent in prefetch mode or without a
     * snapshot; the snapshot's request data must be non-null.
     */
    public void sendTrackShowRequest() {
        if (!mIsPrefetchRequest) {
            final ComponentState state = getPersistedState();
            if (state != null) {
                final ResponseBean.ResponseData currentAdData = state.getResponseData();
                final ResponseBean fullResponse = state.getFullResponse();
                final RequestData requestData = state.getRequestData();
                final TrackRequest.Request data = mTrackShowRequest.getData();
                data.setPublisher(requestData.getPublisher());
                data.setZone(requestData.getZone());
                if (currentAdData != null && fullResponse != null) {
                    data.setEncData(currentAdData.getiTrkData());
                    data.setCookie(fullResponse.getCookie());
                    // The answer arrives in ShowComponentRequestCallbackImpl, which empties
                    // mAdverts.
                    getTrackTask(mTrackShowRequest);

                    // Send show pixels if the ad has them
                    final String cbi = currentAdData.getCbi();
                    if (cbi != null) {
                        sendPixelsShowRequest(cbi);
                    }
                } else {
                    if (LOG.isLoggable()) {
                        LOG.logError(mTag, "No current data! Can not track show request!");
                    }
                }
            }
        }
    }

    /**
     * Perform all required operation to show ad without
     * server interaction. Needs to save cookies for
     * track request and send cached track request for showing.
     */
    public void showPrecachedAd() {
        // Same steps as handleSuccessToLoad without taking a new snapshot, so the ad stored
        // earlier is shown. If mIsPrefetchRequest is still true, no show is tracked and only a
        // precached ad is reported.
        saveCookies();
        sendTrackShowRequest();
        notifySuccessfullyShowed();
    }

    private void sendPixelsShowRequest(String cbi) {
        RequestManager.makePixelRequest(cbi, getViewId());
    }

    /**
     * When a snapshot exists, its response data must be non-null.
     */
    protected void saveCookies() {
        final ComponentState state = getPersistedState();
        if (state != null) {
            CookieManager.saveCookies(state.getResponseData().getCookie());
        }
    }

    public void setBursltlyAdListener(IRentavikAdListener l) {
        // A null listener fails the assertion; attemptingToLoad is reported before the listener is
        // stored.
        Assert.assertNotNull("Rentavik listener can not be null", l);
        l.attemptingToLoad(mPublicComponentName);
        mRentavikListener = l;
    }

    protected void sendTrackClickRequest() {
        final ComponentState state = getPersistedState();
        if (state != null) {
            final ResponseBean.ResponseData currentAdData = state.getResponseData();
            final ResponseBean fullResponse = state.getFullResponse();
            if (currentAdData != null && fullResponse != null) {
                // A new id is generated for every click, so repeated clicks on one ad carry
                // distinct ids.
                final String id = Utils.generateUID();
                final TrackClickRequest.Request data = mTrackClickRequest.getData();
                data.setId(id);
                data.setEncData(currentAdData.getClkData());
                data.setCookie(fullResponse.getCookie());
                data.setDeviceID(Utils.getDeviceId(mContext));
                getClickTask(mTrackClickRequest);
            } else {
                if (LOG.isLoggable()) {
                    LOG.logError(mTag, "No current data! Can not track click request!");
                }
            }
        } else {
            if (LOG.isLoggable()) {
                LOG.logWarning(mTag, "Can not track click. No current data.");
            }
        }
    }

    /**
     * Default false; subclasses override it.
     */
    public boolean isSingleView() {
        return false;
    }

    private AbortableAsyncTask<TrackClickResult> getClickTask(
            TrackClickRequest trackClickRequest) {
        final RequestManager.RequestDataObject<TrackClickResult> requestTO = new RequestManager.RequestDataObject<TrackClickResult>(
                Constants.SINGLE_TRACK_CLICK_URI, trackClickRequest,
                getViewId(), new ClickComponentRequestCallbackImpl(
                this, mTag), TrackClickResult.class);
        return RequestManager.makeAdRequest(requestTO);
    }

    /**
     * Null until a VIEW_ID entry is put into the map returned by getParameters.
     */
    public String getViewId() {
        return getParameters().get(VIEW_ID);
    }

    public void setXMLAttributes(final AttributeSet configAttributes) {
        mAttributes = configAttributes;
    }

    /**
     * Hook run after a click is tracked successfully; empty by default.
     */
    protected void defaultPostClickCallback(final TrackClickResult responseBean) {
    }

    private AbortableAsyncTask<String> getTrackTask(
            final TrackRequest tRequest) {
        final RequestManager.RequestDataObject<String> requestTO = new RequestManager.RequestDataObject<String>(
                Constants.SINGLE_TRACK_URI, tRequest, getViewId(),
                new ShowComponentRequestCallbackImpl(this, mTag),
                String.class);
        return RequestManager.makeAdRequest(requestTO);
    }

    public void setParent(final ViewGroup parent) {
        // Only the first parent is taken; later calls are ignored without reaching the null check.
        if (mParent == null) {
            Assert.assertNotNull("Parent can not be null", parent);
            mParent = parent;
        }
    }

    /**
     * No duplicate check is made, so the same ad can be queued twice.
     */
    public void addAdvertise(final ResponseBean.ResponseData newAd) {
        mAdverts.add(newAd);
    }

    public void setFullResponse(final ResponseBean fullResponse) {
        mFullResponse = fullResponse;
    }

    public void setRequestData(final RequestData requestData) {
        mRequestData = requestData;
    }

    public ResponseBean.ResponseData getCurrentAdData() {
        return mCurrentAdData;
    }

    @Override
    public String toString() {
        // For crids a and b this gives a newline, the tag and "Advertise`s crids are: a,b"; an
        // empty queue ends with "empty.".
        final StringBuilder sb = new StringBuilder("\n");
        sb.append(mTag).append(", ").append("Advertise`s crids are: ");
        if (mAdverts.size() != 0) {
            for (int i = 0, len = mAdverts.size(); i < len; i++) {
                sb.append(mAdverts.get(i).getCrid());
                if (i + 1 != len) {
                    sb.append(",");
                }
            }
        } else {
            sb.append("empty.");
        }
        return sb.toString();
    }

    /**
     * Sets component lifecycle listener.
     */
    public void setLifeCycleListener(IViewComponent.IComponentQueueLifecycleListener lcListener) {
        mLifeCycleListener = lcListener;
    }

    /**
     * Get failed to show components.
     */
    public List<FailedToShow> getFailedToShow() {
        return mFailedToShow;
    }

    /**
     * Set collection of a failed to show components
     */
    public void setFailedToShow(final List<FailedToShow> failedToShow) {
        mFailedToShow = failedToShow;
    }

    /**
     * Returns the live map, so callers put VIEW_ID and other parameters into it directly.
     */
    public Map<String, String> getParameters() {
        return mParams;
    }

    public boolean isPrefetchRequest() {
        return mIsPrefetchRequest;
    }

    public void setPrefetchedRequest(final boolean isPrefetchedRequest) {
        mIsPrefetchRequest = isPrefetchedRequest;
    }

    public List<ResponseBean.ResponseData> getAdverts() {
        return mAdverts;
    }

    public IViewComponent.IComponentQueueLifecycleListener getLifeCycleListener() {
        return mLifeCycleListener;
    }

    /**
     * This method temporary saves current ad network data for creating track
     * requests
     */
    public ComponentState getPersistedState() {
        return mPersistedState;
    }

    /**
     * This method needs for bind current ad network data with tracking requests
     */
    public void setPersistedState(final ComponentState persistedState) {
        mPersistedState = persistedState;
    }

    public RequestData getRequestData() {
        return mRequestData;
    }

    /**
     * The snapshot must come first: saveCookies and sendTrackShowRequest read it, and later click
     * tracking keeps using it.
     */
    protected void handleSuccessToLoad() {
        setPersistedState(new ComponentState(mFullResponse, mCurrentAdData,
                getRequestData()));
        saveCookies();
        sendTrackShowRequest();
        notifySuccessfullyShowed();
    }

    /**
     * Holds the component weakly so a pending request does not keep it alive; if it has been
     * collected, the result is dropped.
     */
    private static class ClickComponentRequestCallbackImpl implements
            IRequestCallback<TrackClickResult> {

        private final String mLogTag;
        private final WeakReference<AbstractComponent> mComponent;

        private ClickComponentRequestCallbackImpl(
                final AbstractComponent component, final String logTag) {
            this.mLogTag = logTag;
            this.mComponent = new WeakReference<AbstractComponent>(component);
        }

        @Override
        public void onFail(final TrackClickResult param) {
            if (LOG.isLoggable()) {
                LOG.logInfo(mLogTag, "Click track response is not valid.");
            }
        }

        @Override
        public void onSuccess(final TrackClickResult param) {
            final AbstractComponent comp = mComponent.get();
            if (comp != null) {
                // Cookies from the click answer are saved before the subclass hook runs.
                CookieManager.saveCookies(param.cookie);
                comp.defaultPostClickCallback(param);
                if (LOG.isLoggable()) {
                    LOG.logInfo(mLogTag, "Click tracked.");
                }
            }
        }

        @Override
        public void preExecute() {
            if (LOG.isLoggable()) {
                LOG.logInfo(mLogTag, "Tracking advertise click...");
            }
        }

    }

    private static class ShowComponentRequestCallbackImpl implements
            IRequestCallback<String> {

        private final String mLogTag;
        private final WeakReference<AbstractComponent> mComponent;

        public ShowComponentRequestCallbackImpl(
                final AbstractComponent component, final String logTag) {
            mLogTag = logTag;
            mComponent = new WeakReference<AbstractComponent>(component);
        }

        @Override
        public void preExecute() {
        }

        /**
         * Writes the track result to log and clears the component's advertises
         */
        @Override
        public void onSuccess(String result) {
            final boolean isLoggable = LOG.isLoggable();
            final AbstractComponent comp = mComponent.get();
            if (comp != null) {
                // Only the text "true", in any case, counts as success; any other answer,
                // including null, is logged as not tracked.
                final boolean isTrackingSuccessful = Boolean.parseBoolean(result);
                if (isTrackingSuccessful) {
                    if (isLoggable) {
                        LOG.logInfo(mLogTag,
                                "Showing advertise successfully tracked on server. Track result: "
                                        + result);
                    }
                } else {
                    if (isLoggable) {
                        LOG.logInfo(mLogTag,
                                "Showing advertise wasn't tracked on server. Track result: "
                                        + result);
                    }
                }
                // The ad queue is cleared whatever the answer was.
                comp.mAdverts.clear();
            }
        }

        /**
         * This method writes error message to log
         */
        @Override
        public void onFail(String param) {
            if (LOG.isLoggable()) {
                LOG.logError(mLogTag,
                        "Error tracking show. Track result is null");
            }
        }

    }

    /**
     * Calls getLayoutParams and isSameSizes, which read mCurrentAdData, so it must be set;
     * getLayoutParams also recomputes mDimension.
     */
    public String dump() {
        return new StringBuilder()
                .append("AbstractComponent [mActivity=").append(mActivity)
                .append(", mAdverts=").append(mAdverts)
                .append(", mAnimation=").append(mAnimation)
                .append(", mAttributes=").append(mAttributes)
                .append(", mRentavikListener=").append(mRentavikListener)
                .append(", mComponent=").append(mComponent).append(", mContext=")
                .append(mContext).append(", mCurrentAdData=")
                .append(mCurrentAdData).append(", mDestroyed=")
                .append(mDestroyed).append(", mDimension=").append(mDimension)
                .append(", mFailedToShow=").append(mFailedToShow)
                .append(", mFullResponse=").append(mFullResponse)
                .append(", mIsCreated=").append(mIsCreated)
                .append(", mIsInterstitial=").append(mIsInterstitial)
                .append(", mIsPrefetchRequest=").append(mIsPrefetchRequest)
                .append(", mLifeCycleListener=").append(mLifeCycleListener)
                .append(", mParams=").append(mParams).append(", mParent=")
                .append(mParent).append(", mPersistedState=")
                .append(mPersistedState).append(", mPublicComponentName=")
                .append(mPublicComponentName).append(", mRequestData=")
                .append(mRequestData).append(", mTag=").append(mTag)
                .append(", mTrackClickRequest=").append(mTrackClickRequest)
                .append(", mTrackShowRequest=").append(mTrackShowRequest)
                .append(", getAdverts()=").append(getAdverts())
                .append(", getCurrentAdData()=").append(getCurrentAdData())
                .append(", getFailedToShow()=").append(getFailedToShow())
                .append(", getImplementor()=").append(getImplementor())
                .append(", getLayoutParams()=").append(getLayoutParams())
                .append(", getLifeCycleListener()=").append(getLifeCycleListener())
                .append(", getParameters()=").append(getParameters())
                .append(", getPersistedState()=").append(getPersistedState())
                .append(", getRequestData()=").append(getRequestData())
                .append(", getViewId()=").append(getViewId())
                .append(", mIsPrefetchRequest()=").append(isPrefetchRequest())
                .append(", isSameSizes()=").append(isSameSizes())
                .append(", isSingleView()=").append(isSingleView())
                .append(", isSwapViews()=").append(isSwapViews())
                .append(", getClass()=").append(getClass())
                .append("]")
                .toString();
    }

    /**
     * Fields are never null: the constructor, which takes height first, replaces null or
     * non-positive sides with the defaults, so (0, 728) holds height 50 and width 728.
     */
    private static class Dimension {
        private final Integer mHeight;
        private final Integer mWidth;

        private Dimension(final Integer height, final Integer width) {
            mHeight = (height != null && height > 0) ? height : DEFAULT_HEIGHT;
            mWidth = (width != null && width > 0) ? width : DEFAULT_WIDTH;
        }

        private Integer getHeight() {
            return mHeight;
        }

        private Integer getWidth() {
            return mWidth;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((mHeight == null) ? 0 : mHeight.hashCode());
            result = prime * result + ((mWidth == null) ? 0 : mWidth.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            Dimension other = (Dimension) obj;
            if (mHeight == null) {
                if (other.mHeight != null) {
                    return false;
                }
            } else if (!mHeight.equals(other.mHeight)) {
                return false;
            }
            if (mWidth == null) {
                if (other.mWidth != null) {
                    return false;
                }
            } else if (!mWidth.equals(other.mWidth)) {
                return false;
            }
            return true;
        }
    }
}
