/*
 * Debug-menu button that lets a tester view and replace the interstitial ad slot name. Clicking
 * opens a DebugMenuDialogView prefilled with the application's current slot name. When the
 * dialog's callback completes, the entered string is stored on the application as an override.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.ads;

import android.app.Activity;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugAdSlotNamePresenter extends DebugMenuButtonPresenter {

    private Words2Application application;
	/**
	 * Held weakly so this presenter does not keep the activity alive after it is destroyed.
	 */
	private WeakReference<Activity> activityRef;

    @Inject
	public DebugAdSlotNamePresenter(Words2Application application, Words2UXBaseActivity activity) {
		// The superclass receives the button's label resource.
		super(R.string.debug_ads_change_ad_slot);
        this.application = application;
        activityRef = new WeakReference<>(activity);
	}

	@Override
	public void onButtonClicked() {
        // This callback is the only link back from the dialog; it writes the result onto the
        // application, not onto this presenter.
        AppModelCallback<String> callback = new AppModelCallback<String>() {
            @Override
            public void onComplete(String slotName) {
                // Whatever string the dialog returns is stored as-is as the override name.
                application.setMobileAdsInterstitialAdSlotOverrideName(slotName);
            }

            @Override
            public void onError(AppModelErrorCode appModelErrorCode, String errorMessage) {

            }
        };

        // The dialog title is resolved through mContext, which is inherited from
        // DebugMenuButtonPresenter. The default value is read from the application at click time,
        // so it reflects any override set earlier.
        DebugMenuDialogPresenterData data = DebugMenuDialogPresenterData.builder()
            .title(mContext.getString(R.string.debug_ads_ad_slot_name))
            .defaultValue(application.getMobileAdsInterstitialAdSlotName())
            .debugMenuDialogCallback(callback)
            .build();

        // The weak reference is dereferenced only on click, and get() returns null once the
        // activity has been collected.
        DebugMenuDialogView dialogView = DebugMenuDialogView.create(activityRef.get(), data);
        dialogView.show();
	}
}
