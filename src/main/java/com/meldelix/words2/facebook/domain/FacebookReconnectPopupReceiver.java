/*
 * Decides whether to offer a Facebook reconnect popup and shows it as a two-button dialog. The
 * constructor registers the object with PopupManager under "FacebookReconnect". PopupManager then
 * calls onQuery(), whose answer is computed asynchronously from the current user data and cached
 * in queryState, and it calls onShowPopup() when it chooses to show the popup. The dialog is shown
 * on the UI thread and sets showingPopup while open. A positive answer starts the Facebook attach
 * flow, and a successful attach caches DOESNT_WANT_TO_SHOW so later queries stop offering the
 * popup.
 */
package com.meldelix.words2.facebook.domain;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.auth.domain.SimpleFacebookButtonListener;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator$Data;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.facebook.FacebookTaxonomyHelper;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FacebookReconnectPopupReceiver implements PopupManager.IPopupReceiver {


    /**
     * Set in showDialog and cleared by either dialog outcome; the attach flow started afterwards
     * does not touch it.
     */
    protected boolean showingPopup;

    /**
     * Null means no decision yet; once set, onQuery returns it unchanged. Only the user-data
     * callback and a completed Facebook attach write it.
     */
    private PopupManager.QueryState queryState = null;
    private FacebookReconnectEOSConfig eosConfig;
    private FacebookTaxonomyHelper taxonomyHelper;
    private DefaultFacebookManager facebookManager;
    private Words2Application application;
    private Words2UserCenter userCenter;
    private TwoButtonDialogNavigatorFactory dialogNavigatorFactory;


    @Inject
    public FacebookReconnectPopupReceiver(Words2Application application,
                                          TwoButtonDialogNavigatorFactory dialogNavigatorFactory,
                                          PopupManager popupManager,
                                          FacebookReconnectEOSConfig eosConfig,
                                          DefaultFacebookManager facebookManager,
                                          Words2UserCenter userCenter,
                                          FacebookTaxonomyHelper taxonomyHelper) {
        this.application = application;
        this.dialogNavigatorFactory = dialogNavigatorFactory;
        this.eosConfig = eosConfig;
        this.facebookManager = facebookManager;
        this.userCenter = userCenter;
        this.taxonomyHelper = taxonomyHelper;

        // Comes after all assignments, so a query arriving through PopupManager finds every
        // dependency set.
        popupManager.registerPopupQuery("FacebookReconnect", this);
    }

    @Override
    public void onShowPopup(String popupName, final Context context) {
        TwoButtonDialogNavigator$Data data = TwoButtonDialogNavigator$Data.builder()
                .setTitle(R.string.fb_reconnect_title)
                .setSubtitle(R.string.fb_reconnect_subtitle)
                .setPositiveTitle(R.string.fb_reconnect_positive_title)
                .setNegativeTitle(R.string.fb_reconnect_negative_title)
                .setStackButtonsVertically(true)
                .setCallback(this::onDialogResult)
                .setOnCancelListener(this::onDialogCancelled)
                .build();

        // The dialog data is built on the calling thread; only the display step and its tracking
        // move to the UI thread.
        UIUtils.runOnUIThreadImmediate(() -> showDialog(data));
    }

    private void onDialogResult(Boolean positiveButtonPressed) {
        this.showingPopup = false;

        // Unboxing the Boolean throws a NullPointerException on a null result. A negative answer
        // leaves queryState untouched, so a cached WANT_TO_SHOW keeps being returned.
        if(positiveButtonPressed) {
            this.taxonomyHelper.trackFbReconnectPositive(null);

            performFacebookAuthentication();

        } else {
            this.taxonomyHelper.trackFbReconnectNegative(null);
        }
    }

    /**
     * Dismissing the dialog without pressing a button is tracked the same way as the negative
     * button.
     */
    private void onDialogCancelled(DialogInterface dialog) {
        this.showingPopup = false;

        this.taxonomyHelper.trackFbReconnectNegative(null);
    }

    private void showDialog(TwoButtonDialogNavigator$Data data) {
        this.showingPopup = true;

        this.taxonomyHelper.trackFbReconnectDialogViewed(null);

        // Uses whichever activity is current when this runs on the UI thread, not the context
        // handed to onShowPopup.
        dialogNavigatorFactory.create(application.getCurrentActivity()).execute(data);
    }

    @Override
    public PopupManager.QueryState onQuery(String popupName, boolean immediate) {
        // Once a decision is cached, it is returned for every later query.
        if (this.queryState != null) {
            return this.queryState;
        }

        // The answer arrives through a callback, so this call always returns MAY_WANT_TO_SHOW. The decision
        // is only picked up by a later query.
        this.userCenter.getCurrentUserData(new AppModelCallback<UserData>() {
            @Override
            public void onComplete(UserData userData) {
                // check to see if we are enabled in EOS and if we need to do anything about it
                if(eosConfig.isMasterOn() && userData.isUserShouldBeFacebookAuthenticated() && !facebookManager.isSessionValid()) {
                    queryState = PopupManager.QueryState.WANT_TO_SHOW;

                } else {
                    // nothing to do
                    queryState = PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
                }
            }

            // queryState stays null, so the next onQuery starts another lookup; each query made
            // before an answer arrives also starts one.
            @Override
            public void onError(AppModelErrorCode appModelErrorCode, String errorMessage) {
                // nothing to do
            }
        });

        return PopupManager.QueryState.MAY_WANT_TO_SHOW;
    }

    /**
     * Builds an attach button for the current activity and triggers it by a programmatic click on
     * the UI thread.
     */
    protected void performFacebookAuthentication() {
        // Start the Facebook attach flow
        AuthWidgetFacebookAttachButton authWidgetFacebookAttachButton = new AuthWidgetFacebookAttachButton(application.getCurrentActivity());
        authWidgetFacebookAttachButton.setOnFinishListener(new SimpleFacebookButtonListener() {
            @Override
            public Activity getActivity() {
                return application.getCurrentActivity();
            }

            @Override
            public void onFacebookAttached() {
                // Caching this answer means every later onQuery returns DOESNT_WANT_TO_SHOW for
                // the life of this object.
                FacebookReconnectPopupReceiver.this.queryState = PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
            }
        });

        UIUtils.runOnUIThreadImmediate(authWidgetFacebookAttachButton::performClick);
    }

    @Override
    public boolean isShowingPopup() {
        return this.showingPopup;
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }

}
