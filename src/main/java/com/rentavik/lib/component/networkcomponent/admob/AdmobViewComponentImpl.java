/*
 * Shows AdMob ads either as a centred banner view or as an interstitial, depending on each
 * request's parameters. areParamsValid sets mIsInterstitial as a side effect, and
 * handleNewDataForComponent and showComponent rely on it for the current params. The banner path
 * parses the sizes and rebuilds the view when they change, then requests a fresh ad through an
 * AdMobLifecycleAdapter. The interstitial path creates a new InterstitialAd per request. A
 * received interstitial is shown at once, or kept for showPrecachedAd when the request is a
 * prefetch.
 */
package com.rentavik.lib.component.networkcomponent.admob;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.admob.android.ads.AdListener;
import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;
import com.admob.android.ads.InterstitialAd;
import com.admob.android.ads.InterstitialAdListener;
import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.component.animation.BaseLayoutAnimation;
import com.rentavik.lib.component.networkcomponent.AbstractThirdPartyComponent;
import com.rentavik.lib.component.networkcomponent.INetworkCapabilitiesDescriptor;
import com.rentavik.lib.util.Utils;

public final class AdmobViewComponentImpl extends AbstractThirdPartyComponent<AdMobParams> implements IViewComponent {

	/**
	 * Consulted only when an interstitial is being prefetched.
	 */
	private static final INetworkCapabilitiesDescriptor DESCRIPTOR = new AdmobNetworkCapabilitiesDescriptor();

	private static final String YES = "YES";
	
	private String mAdPubId;

	/**
	 * Both start as WRAP_CONTENT and are compared with each request's parsed sizes to decide
	 * whether the banner must be rebuilt.
	 */
	private Integer mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
	private Integer mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
	private AdView mAdView;

	private final AdListener mListener = new AdListener() {
		@Override
		public void onFailedToReceiveAd(final AdView view) {
			if (LOG.isLoggable()) {
				LOG.logInfo(mTag, "Failed to recieve adMob... Restarting...");
			}
			// Records the component as failed before notifying, so the failure is already
			// registered when the notification goes out.
			addComponentToFailedCollector();
			notifyFailed();
		}

		@Override
		public void onFailedToReceiveRefreshedAd(AdView view) {
			onFailedToReceiveAd(view);
		}

		@Override
		public void onReceiveAd(AdView view) {
			if (LOG.isLoggable()) {
				LOG.logInfo(mTag, "AdMob banner recieved...");
			}
			handleSuccessToLoad();
		}

		@Override
		public void onReceiveRefreshedAd(AdView view) {
			// A refreshed banner is only logged; it does not call handleSuccessToLoad a second
			// time.
			if (LOG.isLoggable()) {
				LOG.logInfo(mTag, "Refreshed AdMob banner recieved...");
			}
		}
	};

	private final InterstitialAdListener mInterstitialListener = new InterstitialAdListener() {

		@Override
		public void onFailedToReceiveInterstitial(final InterstitialAd interstitialAd) {
			if (LOG.isLoggable()) {
				LOG.logInfo(mTag, "Failed to recieve adMob interstitials... Restarting...");
			}
			addComponentToFailedCollector();
			notifyFailed();
		}

		@Override
		public void onReceiveInterstitial(InterstitialAd interstitialAd) {
			if (LOG.isLoggable()) {
				LOG.logInfo(mTag, "AdMob interstitials recieved...");
			}
			handleSuccessToLoad();
			// On a prefetch the ad is kept instead of shown; tracking and the shown notification
			// happen later in showPrecachedAd.
			if(!mIsPrefetchRequest) {
				interstitialAd.show(mActivity);
			} else {
				mCachedInterstitialAd = interstitialAd;
			}
		}
	};

	/**
	 * Holds the last prefetched interstitial; it is assigned only in onReceiveInterstitial.
	 */
	InterstitialAd mCachedInterstitialAd;

	/**
	 * These are placeholder tags; createLogTags replaces them with createLogTag results.
	 */
	public AdmobViewComponentImpl(final Context context) {
		super(context, AdMobParams.class);
		mTag = "AdMobViewComponentImpl";
		mComponentLabelForLog = "AdMob";
		mPublicComponentName = "admob";
	}

	/**
	 * Tries to convert string value to integer. In case value could not be
	 * converted to integer - warning message will be printed and WRAP_CONTENT
	 * will be returned.
	 */
	private Integer getInteger(final String val) {
		Integer integer;
		try {
			// parseInt also throws NumberFormatException for null or padded text, so "320" gives
			// 320, while null, " 320" or "fill" give WRAP_CONTENT (-2).
			integer = Integer.parseInt(val);
		} catch (NumberFormatException e) {
			if (LOG.isLoggable()) {
				LOG.logWarning(mTag, "Can not convert " + val + " from AdMobParams to integer dimention. " + "Returning LayoutParams.WRAP_CONTENT instead.");
			}
			integer = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		return integer;
	}

	@Override
	public void showPrecachedAd() {
		// Does nothing until a prefetch has succeeded; tracking and the success notification
		// follow only an actual show.
		if( mCachedInterstitialAd != null ) {
			mCachedInterstitialAd.show( mActivity );
			sendTrackShowRequest();
			notifySuccessfullyShowed();
		}
	}

	@Override
	public void showComponent() {
		// Interstitials are shown by AdMob itself, not as a view component.
		if (!mIsInterstitial) {
			super.showComponent();
		}
	}

	@Override
	protected void handleNewDataForComponent(AdMobParams params) {
		// Trimmed the same way areParamsValid trims it for its 15-character check.
		mAdPubId = params.getPubID().trim();
		if (!mIsInterstitial) {
			// This must run before createComponent: a changed size has to have reset mIsCreated
			// and stored the new mWidth and mHeight that getLayoutParams scales.
			recreateComponentIfSizesNotFit(getInteger(params.getAdWidth()), getInteger(params.getAdHeight()));
			AdManager.setPublisherId(mAdPubId);
			if(LOG.isLoggable()) {
				LOG.logInfo(mTag, "pubID for admob: "+ mAdPubId);
			}
			createComponent();
			// A new adapter is attached on every request, tagged with the view id for logging.
			mAdView.setAdListener(new AdMobLifecycleAdapter(mListener, getViewId()));
			mAdView.requestFreshAd();
		
		} else {
			// Interstitials use their own publisher id setting and need no view; the result
			// arrives in mInterstitialListener through the adapter.
			AdManager.setInterstitialPublisherId(mAdPubId);
			InterstitialAd interstitialAd = new InterstitialAd(InterstitialAd.Event.OTHER, new AdMobInterstitialsLifeCycleAdapter(mInterstitialListener, getViewId()));
			interstitialAd.requestAd(mContext);
		}
	}

	@Override
	protected boolean areParamsValid(AdMobParams params) {
		String adPubId = params.getPubID();
		if (adPubId != null) {
			adPubId = adPubId.trim();
		}
		// Only a non-null id of exactly 15 characters after trimming is valid; surrounding spaces
		// are ignored, so 16 characters with a trailing space still pass.
		boolean retVal = adPubId != null && adPubId.length() == 15;
		// Any case of "yes" selects the interstitial path.
		mIsInterstitial = params.getIsInterstitial() != null && params.getIsInterstitial().equalsIgnoreCase(YES);
		if(mIsPrefetchRequest && mIsInterstitial) {
			// The descriptor always returns true, so this check leaves the result unchanged for
			// AdMob.
			retVal = retVal && DESCRIPTOR.isInterstitialsPrecacheSupported();
		}
		return retVal;
	}

	private void recreateComponentIfSizesNotFit(Integer width, Integer height) {
		// equals, not ==, is used because boxed values such as 320 lie outside Integer's cached
		// range and == could report a match as different. For example, going from WRAP_CONTENT
		// (-2) to a width of 320 removes the old frame from its parent.
		if (!mHeight.equals(height) || !mWidth.equals(width)) {
			if (mIsCreated) {
				mParent.removeView(mComponent);
			}
			// This marks the banner as not created, so createComponent starts from scratch with
			// the new size.
			mIsCreated = false;
			mHeight = height;
			mWidth = width;
		}
	}

	@Override
	protected ViewGroup.LayoutParams getLayoutParams() {
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(mWidth.intValue(), mHeight.intValue());
		// Only positive sizes are scaled, so WRAP_CONTENT (-2) and MATCH_PARENT (-1) keep their
		// meaning; 320 at a scale of 1.5 becomes 480.
		if (lp.width > 0) {
			lp.width = (int)(lp.width * Utils.getScale(mContext));
		}
		if (lp.height > 0) {
			lp.height = (int)(lp.height * Utils.getScale(mContext));
		}
		return lp;
	}

	@Override
	protected void initializeComponent() {
		// The cast requires the context passed to the constructor to be an Activity; any other
		// context throws ClassCastException here.
		mAdView = new AdView((Activity)mContext);
		mAdView.setGravity(Gravity.CENTER);
		mAdView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		
		// The AdView is centred inside a FrameLayout. The frame becomes mComponent and is what
		// recreateComponentIfSizesNotFit removes, while the animation targets the inner AdView.
		FrameLayout fl = new FrameLayout(mContext);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		fl.addView(mAdView, params);
		mAnimation = new BaseLayoutAnimation(mAdView);
		mComponent = fl;
	}

	@Override
	protected void applyConfiguration() {
	}

	@Override
	protected void createLogTags() {
		mTag = createLogTag("AdMobViewComponentImpl");
		mComponentLabelForLog = createLogTag("AdMob");
	}
}
