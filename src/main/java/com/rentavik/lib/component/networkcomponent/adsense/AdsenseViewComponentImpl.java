/*
 * Shows AdSense ads in a GoogleAdView. Each request builds an AdSenseSpec from the params, creates
 * the component, attaches an AdsenseLifecycleAdapter around the inner listener and calls showAds.
 * A failed fetch records the component as failed and notifies, a finished fetch counts as a
 * successful load, and a click runs the animation, informs the app listener and sends a click
 * tracking request. Every params object is accepted as valid.
 */
package com.rentavik.lib.component.networkcomponent.adsense;

import android.content.Context;

import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.component.animation.BaseLayoutAnimation;
import com.rentavik.lib.component.networkcomponent.AbstractThirdPartyComponent;
import com.google.ads.AdSenseSpec;
import com.google.ads.AdViewListener;
import com.google.ads.GoogleAdView;

public final class AdsenseViewComponentImpl extends AbstractThirdPartyComponent<AdsenseParams> implements IViewComponent {

	private static final String YES = "YES";
	private static final String SIZE_300X250 = "300x250";
	private static final String TYPE_IMAGE = "Image";
	private static final String TYPE_TEXT_IMAGE = "TextImage";

	private GoogleAdView adView;

	private final AdViewListener listener = new AdViewListener() {
		@Override
		public void onAdFetchFailure() {
			if(LOG.isLoggable()) {
				LOG.logInfo(mTag, "Failed to recieve Adsense... Restarting...");
			}
			addComponentToFailedCollector();
			notifyFailed();
		}

		@Override
		public void onClickAd() {
			// The animation exists only after initializeComponent, hence the null check.
			if(mAnimation != null) {
				mAnimation.startAnimation();
			}
			if(mRentavikListener != null) {
				mRentavikListener.adNetworkWasClicked(mPublicComponentName);
			}
			sendTrackClickRequest();
		}

		@Override
		public void onFinishFetchAd() {
			handleSuccessToLoad();
		}

		@Override
		public void onStartFetchAd() {
		}
	};

	public AdsenseViewComponentImpl(final Context context) {
		super(context, AdsenseParams.class);
		mTag = "AdsenseViewComponentImpl";
		mComponentLabelForLog = "Adsense";
		mPublicComponentName = "adsense";
	}

	@Override
	protected void createLogTags() {
		mTag = createLogTag("AdsenseViewComponentImpl");
		mComponentLabelForLog = createLogTag("Adsense");
	}

	@Override
	protected void handleNewDataForComponent(AdsenseParams params) {
		// Only the first channel is used, so a non-null channel array must hold at least one
		// entry. Debug mode is on only for "yes" in any case; null turns it off.
		final AdSenseSpec adSenseSpec = new AdSenseSpec(params.getPubID()).setCompanyName(params.getCompanyName()).setAppName(params.getAppName())
				.setKeywords(params.getKeywords()).setChannel(params.getChannels() != null ? params.getChannels()[0].getId() : null).setAdType(getType(params.getAdType()))
				.setAdTestEnabled(params.getDebugMode() != null ? params.getDebugMode().equalsIgnoreCase(YES) : false).setAdFormat(getSize(params.getAdSize()));
		// adView is assigned only in initializeComponent, so it must have run by the time the next
		// line dereferences adView.
		createComponent();
		adView.setAdViewListener(new AdsenseLifecycleAdapter(listener, getViewId()));
		adView.showAds(adSenseSpec);
	}

	private static AdSenseSpec.AdFormat getSize(String adFormat) {
		// This is a substring match: any value containing "300x250" selects that format, and
		// everything else, including null, gets 320x50.
		return adFormat != null && adFormat.contains(SIZE_300X250) ? AdSenseSpec.AdFormat.FORMAT_300x250 : AdSenseSpec.AdFormat.FORMAT_320x50;
	}

	private static AdSenseSpec.AdType getType(String adType) {
		if (adType != null) {
			// TextImage is tested first because "TextImage" also contains "Image"; the other order
			// would map it to IMAGE.
			if (adType.contains(TYPE_TEXT_IMAGE)) {
				return AdSenseSpec.AdType.TEXT_IMAGE;
			} else if (adType.contains(TYPE_IMAGE)) {
				return AdSenseSpec.AdType.IMAGE;
			}
		}
		return AdSenseSpec.AdType.TEXT;
	}

	@Override
	public void click() {
		
	}

	@Override
	protected void initializeComponent() {
		adView = new GoogleAdView(mContext);
		mAnimation = new BaseLayoutAnimation(adView);
		mComponent = adView;
		adView.setAutoRefreshSeconds(-1);
	}

	@Override
	protected void applyConfiguration() {
		
	}

	@Override
	protected boolean areParamsValid(AdsenseParams params) {
		// No field is checked, so a null publisher id reaches AdSenseSpec unchanged.
		return true;
	}

}
