/*
 * Debug-menu button that asks the house ads manager to show a house ad over the current activity.
 * The activity is held weakly and looked up only when the button is clicked.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.ads;

import android.app.Activity;

import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugShowHouseAdPresenter extends DebugMenuButtonPresenter {

    private Words2HouseAdsManager  houseAdsManager;
	/**
	 * A weak reference keeps the presenter from holding onto the activity past its lifetime.
	 */
	private WeakReference<Activity> activityRef;

    @Inject
	public DebugShowHouseAdPresenter(Words2HouseAdsManager houseAdManager,
                                     Words2UXBaseActivity activity) {
		super(R.string.debug_ads_show_house_ad);
        this.houseAdsManager = houseAdManager;
        activityRef = new WeakReference<>(activity);
	}

	@Override
	public void onButtonClicked() {
        // The activity reference is read at click time; the second argument is passed as null.
        houseAdsManager.showHouseAd(activityRef.get(), null);
	}
}
