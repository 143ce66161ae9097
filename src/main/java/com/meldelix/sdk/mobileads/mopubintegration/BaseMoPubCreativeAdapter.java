/*
 * Shared base for MoPub-backed creative adapters. It adds an ad-unit-id check to validation and
 * pulls MoPub keywords from the line item's third-party targeting. It also stores the identifiers
 * pushed in through the setters and reports the adapter as direct, reusable and rotatable.
 * Subclasses own the MoPub object, fill mNetwork when an ad loads, and override the reporting
 * getters.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import android.text.TextUtils;

import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.AdTargetingParameters;
import com.meldelix.sdk.mobileads.AdValidation;
import com.meldelix.sdk.mobileads.BaseCreativeAdapter;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.model.thirdpartytargeting.ThirdPartyTargeting;
import com.meldelix.sdk.mobileads.util.AdLog;

public abstract class BaseMoPubCreativeAdapter extends BaseCreativeAdapter {

    private static final String LOG_TAG = BaseMoPubCreativeAdapter.class.getSimpleName();
    private static final String AD_NETWORK_TYPE_MOPUB = "MoPub";

    protected String mPlayerId;

    /**
     * Null until a subclass load callback stores the base ad class name reported by MoPub.
     */
    protected String mNetwork;

    protected String mAppId;
    protected String mZid;
    protected int mClientId;
    protected int mSnid;

    BaseMoPubCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate, AdReportService reportService, final AdTargetingParameters adTargetingParameters) {
        super(ad, delegate, reportService, null);
    }

    @Override
    public void doExplicitClick() {
        if (AdLog.isEnabled()) {
            AdLog.i(LOG_TAG, "Explicit click not supported by MoPub creative adapters");
        }
    }

    @Override
    public AdValidation validateAd() {
        // Base validation runs first, and a failed result is returned unchanged. Only a valid
        // result is then checked for a null or empty ad unit id (vic), and that case records an
        // error message on the same object.
        AdValidation validation = super.validateAd();
        if (!validation.isValid()) {
            return validation;
        }

        // In order to load a MoPub creative
        // we need the mopub Ad unit id
        String vic = mContent.getVic();
        if (validation.isValid() && TextUtils.isEmpty(vic)) {
            validation.errorMessage = "mopub ad unit id is missing";
        }

        return validation;
    }

    /**
     * Returns null when the line item has no third-party targeting or no item under "mopub", the
     * key the targeting serializer's default map registers. The subclasses then pass that null on
     * as the load's keywords.
     */
    protected String getKeywords() {
        ThirdPartyTargeting targeting = mAd.getThirdPartyTargeting();
        if (targeting == null) {
            return null;
        }
        MoPubTargetingItem item = targeting.get("mopub", MoPubTargetingItem.class);
        if (item == null) {
            return null;
        }

        return item.getKeywords();
    }

    public String getNetwork() {
        return mNetwork;
    }

    @Override
    public void setPlayerId(String playerId) { mPlayerId = playerId; }
    public String getPlayerId() { return mPlayerId; }

    @Override
    public void setSnid(int snid) {
        mSnid = snid;
    }

    @Override
    public void setZid(String zid) {
        mZid = zid;
    }
    @Override
    public void setAppId(String appId) {
        mAppId = appId;
    }

    @Override
    public void setClientId(int clientId) {
        mClientId = clientId;
    }
    /**
     * Subclasses override this and getNetworkType with values read from their loaded MoPub object.
     */
    @Override
    public String getAdGroupId() {
        return "";
    }

    @Override
    public String getNetworkType() {
        return AD_NETWORK_TYPE_MOPUB;
    }

    @Override
    public boolean isDirect() {
        return true;
    }
    @Override
    public boolean isSafeToReuse() {
        return true;
    }

    @Override
    public boolean isSafeToRotate() { return true; }

    /**
     * Empty hooks; the banner adapter calls onAdVisible right after placing its view in a
     * container.
     */
    @Override
    public void onAdVisible() {
    }

    @Override
    public void onAdHidden() {
    }
}
