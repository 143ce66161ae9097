/*
 * Base for a house ad. Subclasses name the view that shows them, and fillInIntent writes the ad
 * type's enum name and that view name into an intent, under the keys of Words2HouseAdsManager.
 */
package com.meldelix.wwf2.free;

import android.content.Intent;

import com.meldelix.words2.ads.domain.Words2HouseAdsManager;

/**
 * An ad of the app's own, shown by the house ad activity. It writes into the launch intent what
 * that activity needs to show it.
 */
public abstract class HouseAd {
    public final Words2HouseAdsManager.HouseAdType type;

    protected HouseAd(Words2HouseAdsManager.HouseAdType type) {
        this.type = type;
    }

    /**
     * Name of the view that shows this ad.
     */
    public abstract String getDisplayer();

    public void fillInIntent(Intent intent) {
        // The type travels as the string from name(), not as an enum, so the reader must map it
        // back by name.
        intent.putExtra(Words2HouseAdsManager.houseAdTypeName, type.name());
        intent.putExtra(Words2HouseAdsManager.houseAdDisplayerKey, getDisplayer());
    }

    /**
     * Called once the ad is on screen.
     */
    public void onShown() {
    }
}
