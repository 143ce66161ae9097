/*
 * Settings screen. onCreateView inflates the layout, connects each button and toggle either to
 * this class or to one of the small SettingsFragment$N listener classes, and fills every toggle
 * from user preferences or the matching manager. Local settings are saved as they change in
 * onCheckChanged. onClick handles tracking and the server-backed toggles (leaderboard, discover,
 * contacts, weekly challenge), where switching leaderboard, discover or contacts off first resets
 * the toggle to on and waits for a confirmation dialog. Purchase events from the event bus update
 * the ads section on the UI thread, and a connectivity listener dims network features while
 * offline. Navigation goes out through the listener field.
 */
package com.meldelix.words2.ui.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.economy.Words2MecoGood;
import com.meldelix.words2.events.PurchaseEvent;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.managers.PersonalityManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.managers.Words2StoreManager;
import com.meldelix.words2.ui.auth.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.SectionEntryNoPadding;
import com.meldelix.words2.ui.common.SectionEntryNoPadding$SectionEntryNoPaddingListener;
import com.meldelix.words2.ui.common.SectionHeader;
import com.meldelix.words2.ui.common.SectionToggle;
import com.meldelix.words2.ui.common.SectionToggle$SectionToggleClickListener;
import com.meldelix.words2.ui.common.SectionToggle$SectionToggleOnCheckChangedListener;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.logout.ui.LogoutConfirmationDialogData;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.referrals.W2ReferralsManager$AdFreeButtonAction;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

public class SettingsFragment extends Words2UXBaseFragment implements View.OnClickListener, EventBus.IEventHandler,
        AuthWidgetFacebookAttachButton.FacebookButtonListener, SectionEntryNoPadding$SectionEntryNoPaddingListener,
        SectionToggle$SectionToggleClickListener, SectionToggle$SectionToggleOnCheckChangedListener {

    /**
     * Receives navigation requests such as back, store, logout, block list, languages, profile and
     * privacy information. It is set through setListener. The logout and privacy paths check it
     * for null, but the back, store and entry clicks call it directly, so it must be set before
     * the view is used.
     */
    SettingsFragment$SettingsFragmentListener listener;

    // Header
    protected HeaderWithBack header;

    private View rootView;
    private View backButton;
    /**
     * SettingsFragment$7 scrolls this view to the privacy or challenges header when scrollToItem
     * has requested it.
     */
    ScrollView settingsScrollView;
    SectionHeader privacyHeader;

    // Link Account

    // Facebook button
    AuthWidgetFacebookAttachButton facebookButton;

    // Google connect
    TextView googleConnectButton;
    
    // Logout
    View logoutButton;

    // Version
    private TextView buildVersionText;
    /**
     * These ad-section views are nullable because findViewById may not find them in the layout.
     * Every use in this class and in the SettingsFragment$21, $22 and $24 runnables checks them
     * for null first.
     */
    @Nullable Button openStoreButton;
    @Nullable TextView adsPurchasedText;
    @Nullable private ViewGroup removeAdsLayout;
    @Nullable private ViewGroup adFreeLayout;
    @Nullable private Button adFreeGetButton;

    /**
     * Lets at most one store-error dialog show at a time. showGameSettingsStoreDidNotOpenDialog
     * sets it when the dialog opens, and only the dialog's OK button in SettingsFragment$9 clears
     * it.
     */
    boolean storeErrorDialogShown;
    private String buildInformation;

    // Notifications
    private SectionToggle moveNotificationsToggle;
    private SectionToggle chatNotificationsToggle;
    private SectionToggle wotdNotificationsToggle;
    private SectionToggle fastModeToggle;
    private SectionToggle miscNotificationsToggle;
    private SectionToggle notificationSoundToggle;
    private SectionToggle soundToggle;
    private SectionToggle vibrationToggle;
    /**
     * These toggles have package access because the dialog listeners and server callbacks in this
     * package read them and set their state.
     */
    SectionToggle leaderboardToggle;
    SectionToggle discoverToggle;
    SectionToggle contactsToggle;
    SectionToggle trackAppsToggle;
    SectionToggle weeklyChallengeToggle;
    /**
     * Kept in a field so that onDestroy, and a later call to onCreateView, can remove the same
     * instance from the connectivity manager.
     */
    private Words2ConnectivityManager.ConnectionChangedListener connectivityListener;
    SectionHeader challengesHeader;
    /**
     * A single callback, SettingsFragment$3, is created in onCreateView and reused for every
     * weekly challenge opt-in and opt-out request.
     */
    private RemoteServiceCallback<Boolean> weeklyChallengeCallback;
    WeeklyChallengeManager weeklyChallengeManager;

    // Persona Settings Button
    FrameLayout personaSettingsButtonLayout;
    TextView personaActiveText;
    TextView personaSettingsText;

    // Blocked Users
    SectionEntryNoPadding blockListEntry;

    // Customization
    private SectionHeader customizationHeader;
    private SectionEntryNoPadding enabledLanguagesEntry;
    private SectionEntryNoPadding editProfileEntry;

    // Item to scroll to once the layout is complete (1: privacy section, 2: challenges section); 0 means none.
    int pendingScrollItem = 0;

    /**
     * Handles clicks on plain views by id. The Google+ button works as a switch: when the API
     * client is connected, a click logs out and refreshes the button at once. Otherwise it shows
     * the attaching text, makes the button unclickable and starts a login, which
     * SettingsFragment$23 continues. Logout always asks for confirmation first.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.button_headerwithback_back) {
            this.listener.onSettingsBackClicked();

        } else if (viewId == R.id.button_gamelist_open_store) {
            this.listener.onStoreButtonClicked();
        } else if (viewId == R.id.google_connect) {
            Words2ZTrackHelper.getInstance().countFlowsSettings("settings_screen", "click", "gplus", null);

            // The API client's current connection state decides whether this click disconnects or
            // connects.
            if (Toybox.getGooglePlusManager().getApiClient().isConnected()) {
                Words2Application.getInstance().logoutGooglePlus();
                updateGoogleConnectButton();
                Words2ZTrackHelper.getInstance().countFlowsConnectGooglePlus("button", "click_disconnect", null, "settings");
            } else {
                // Making the button unclickable keeps a second login from starting while this one
                // runs. SettingsFragment$27, $28 and $30 restore it through
                // updateGoogleConnectButton.
                this.googleConnectButton.setText(getString(R.string.auth_attaching));
                this.googleConnectButton.setClickable(false);
                Toybox.getGooglePlusManager().loginButtonClicked(getActivity(), new SettingsFragment$23(this));

                Words2ZTrackHelper.getInstance().countFlowsConnectGooglePlus("button", "click_connect", null, "settings");
            }
        } else if (viewId == R.id.buildVersion) {
            // Long clicks on the build version are handled by its own listener
        } else if (viewId == R.id.logout) {
            Words2ZTrackHelper.getInstance().countFlowsSettings("settings_screen", "clicked", "logout", null);
            final LogoutConfirmationDialogData confirmationData = new LogoutConfirmationDialogData(getActivity());

            final ConfirmationDialogBuilder confirmationDialogBuilder = new ConfirmationDialogBuilder();
            ConfirmationDialogBuilder.DialogClickListener cancelListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().cancel();
                }
            };

            // Logging out is left to the listener, and this fragment changes no state itself. The
            // dialog is cancelled before the listener is called.
            ConfirmationDialogBuilder.DialogClickListener confirmListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    Words2ZTrackHelper.getInstance().countFlowsSettings("logout_confirm", "click", null, null);
                    getDialog().cancel();
                    if (SettingsFragment.this.listener != null) {
                        SettingsFragment.this.listener.onSettingsLogoutClicked();
                    }
                }
            };

            confirmationDialogBuilder.setBasicData(confirmationData);
            confirmationDialogBuilder.setNegativeListener(cancelListener);
            confirmationDialogBuilder.setPositiveListener(confirmListener);

            Dialog dialog = confirmationDialogBuilder.getResult();
            // The back key or a touch outside closes the dialog the same way the cancel button
            // does, without calling the logout listener.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            Words2ZTrackHelper.getInstance().countFlowsSettings("logout_confirm", "view", null, null);
            dialog.show();
        }
    }

    /**
     * Call this before the user can tap back, store, block list, languages or profile, because
     * those paths call the listener without checking for null.
     */
    public void setListener(SettingsFragment$SettingsFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Makes the Google+ button match the current state. It hides the button when Google is not
     * available to the user. Otherwise it labels the button disconnect or connect depending on
     * whether the API client is connected, and makes it clickable again after onClick disabled it.
     * It returns early when the fragment is not added, because getString needs an attached
     * fragment. It is called from onCreateView, from the Google+ callbacks and after a disconnect.
     */
    final void updateGoogleConnectButton() {
        if (!isAdded()) {
            return;
        }

        if (!Words2Application.getInstance().getUserCenter().getUserPreferences().isGoogleAvailable()) {
            googleConnectButton.setVisibility(View.GONE);
        } else {
            if (Toybox.getGooglePlusManager().getApiClient().isConnected()) {
                googleConnectButton.setText(getString(R.string.settings_disconnect_google));
                
            } else {
                googleConnectButton.setText(getString(R.string.settings_connect_google));
            }
            googleConnectButton.setClickable(true);
        }
    }

    /**
     * Hook called once from onCreateView, right after the header is found. A subclass can override
     * it to style the header another way.
     */
    protected void configureHeader() {
        this.header.setHeaderBackgroundDrawable(R.drawable.settings_header_background);
    }

    /**
     * Builds the whole screen, and the order of steps matters. Each field must be found before the
     * method that reads it, such as the header before configureHeader, googleConnectButton before
     * updateGoogleConnectButton, and each toggle before its update method, because those methods
     * use the fields without null checks. The method ends by registering for purchase and language
     * events on the event bus and for connectivity changes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Words2ZTrackHelper zTrackHelper = Words2ZTrackHelper.getInstance();
        zTrackHelper.countFlowsSettings("settings_screen", "view", null, null);

        // The view is inflated without being attached to the container, because the fragment
        // framework adds the returned view itself.
        this.rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // Header
        
        this.settingsScrollView = (ScrollView) this.rootView.findViewById(R.id.scrollview_settings);
        this.privacyHeader = (SectionHeader) this.rootView.findViewById(R.id.privacy_header);

        this.backButton = this.rootView.findViewById(R.id.button_headerwithback_back);
        this.backButton.setOnClickListener(this);

        this.header = (HeaderWithBack) this.rootView.findViewById(R.id.settings_header);
        this.configureHeader();

        this.facebookButton = (AuthWidgetFacebookAttachButton) this.rootView.findViewById(R.id.facebook_button);
        facebookButton.setZTrackScreen("settings");
        facebookButton.setOnFinishListener(this);

        googleConnectButton = (TextView) this.rootView.findViewById(R.id.google_connect);
        googleConnectButton.setOnClickListener(this);
        updateGoogleConnectButton();

        this.logoutButton = this.rootView.findViewById(R.id.logout);
        this.logoutButton.setOnClickListener(this);

        buildVersionText = (TextView) this.rootView.findViewById(R.id.buildVersion);
        // The version text shows the software version together with the build information, and a
        // long press goes to SettingsFragment$31.
        buildVersionText.setOnLongClickListener(new SettingsFragment$31(this));
        buildInformation = Words2Application.getInstance().getBuildInformation();
        buildVersionText.setText(getSafeString(R.string.settings_version,
                Toybox.getConfigManager().getSoftwareVersion(), buildInformation));

        removeAdsLayout = (ViewGroup) rootView.findViewById(R.id.remove_ads_layout);
        openStoreButton = (Button)rootView.findViewById(R.id.button_gamelist_open_store);
        adsPurchasedText = (TextView) rootView.findViewById(R.id.ads_section_purchased);
        adFreeLayout = (ViewGroup) rootView.findViewById(R.id.adfree_layout);

        // The ad-free referral row is shown only when sender optimization is on, the user is not
        // in the recipient flow and has already seen the first sender dialog. If optimization is
        // on but either of the other conditions fails, the row is hidden and the remove-ads row
        // background is chosen for tablet or phone. If optimization is off, neither row is touched
        // here.
        final W2ReferralsManager referralsManager = Words2Application.getInstance().getWords2DxComponent().provideReferralsManager();
        if (referralsManager.isSenderOptimizationEnabled()) {
            if (!referralsManager.isInRecipientFlow() && referralsManager.hasSeenFirstSenderDialog()) {
                if (adFreeLayout != null) {
                    adFreeLayout.setVisibility(View.VISIBLE);
                }
                adFreeGetButton = (Button) rootView.findViewById(R.id.button_adfree_get);

                if (adFreeGetButton != null) {
                    // When hadNoAdsFromStart is true, the button gets the give wording instead of
                    // its default text. A click in either case opens the sender popup with the
                    // join-notebook action.
                    if (referralsManager.hadNoAdsFromStart()) {
                        adFreeGetButton.setText(R.string.game_settings_adfree_give);
                    }
                    adFreeGetButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            referralsManager.trySenderPopup(W2ReferralsManager$AdFreeButtonAction.ACTION_JOIN_NOTEBOOK);
                        }
                    });
                }
                // On phones both rows get the middle cell background. Tablet backgrounds for the
                // remove-ads row are set further down in this method.
                if (!Words2Application.getInstance().isTablet()) {
                    if (removeAdsLayout != null) {
                        removeAdsLayout.setBackgroundResource(R.drawable.cell_bg_white_middle_states);
                    }
                    if (adFreeLayout != null) {
                        adFreeLayout.setBackgroundResource(R.drawable.cell_bg_white_middle_states);
                    }
                }
            } else {
                if (adFreeLayout != null) {
                    adFreeLayout.setVisibility(View.GONE);
                }
                if (removeAdsLayout != null) {
                    if (Words2Application.getInstance().isTablet()) {
                        removeAdsLayout.setBackgroundResource(R.drawable.cell_bg_white_states);
                    } else {
                        removeAdsLayout.setBackgroundResource(R.drawable.cell_bg_white_middle_states);
                    }
                }
            }
        }

        // The no-ads purchase status and the show-ads flag are checked against each other. A
        // combination that should not occur is reported through caughtException, but the ads
        // section is still set up so the screen stays usable.
        Words2StoreManager.IAPGameSettingsStatus noAdsIAPStatus = Words2Application.getInstance().getUserCenter().getUserPreferences().getStatusOfIAP(Words2MecoGood.NO_ADS_IAP);

        if (Words2Application.getInstance().getUserCenter().getUserPreferences().getShouldShowAds()) {
            // User can see ads but hasn't finished the purchase

            if ((noAdsIAPStatus != Words2StoreManager.IAPGameSettingsStatus.PURCHASE_ELIGIBLE) && (noAdsIAPStatus != Words2StoreManager.IAPGameSettingsStatus.PURCHASE_PENDING)) {
                // If ads are shown but the status is neither eligible nor pending, the mismatch is
                // reported. The else below then treats it like eligible and shows the store
                // button.
                Words2Application.getInstance().caughtException(new Exception("They are seeing ads but cant buy no ads IAP in gamesettings. Status:" + noAdsIAPStatus));
            }

            // A pending purchase shows the pending text instead of the store button, the same
            // state that SettingsFragment$24 sets when a PURCHASE_PENDING event arrives.
            if (noAdsIAPStatus == Words2StoreManager.IAPGameSettingsStatus.PURCHASE_PENDING) {
                if (adsPurchasedText != null) {
                    adsPurchasedText.setText(getResources().getString(R.string.store_pending_purchase));
                    adsPurchasedText.setVisibility(View.VISIBLE);
                }

                if (openStoreButton != null) {
                    openStoreButton.setVisibility(View.GONE);
                }
            } else {
                // Counts a view of the remove-ads button each time the screen is built with the
                // button showing.
                Words2ZTrackHelper.getInstance().countRemoveAdsButtonAction("viewed");

                // The store button gets this fragment as its click listener only in this branch.
                if (openStoreButton != null) {
                    openStoreButton.setVisibility(View.VISIBLE);
                    openStoreButton.setOnClickListener(this);
                }

                if (adsPurchasedText != null) {
                    adsPurchasedText.setVisibility(View.GONE);
                }
            }
        } else {
            // Ads are already off.  
            // Hide the store button

            if (openStoreButton != null) {
                openStoreButton.setVisibility(View.GONE);
            }

            // With ads off, the purchased text is always made visible. Which message it shows
            // depends on the status below.
            if (adsPurchasedText != null) {
                adsPurchasedText.setVisibility(View.VISIBLE);
            }

            // Try to determine which it was to hide or show things as best as possible

            if (noAdsIAPStatus == Words2StoreManager.IAPGameSettingsStatus.PURCHASE_SUCCESSFUL) {
                // A successful status shows the purchased message. An eligible or pending status
                // conflicts with ads being off and is reported. Any other status leaves the text
                // as it is.
                if (adsPurchasedText != null) {
                    adsPurchasedText.setText(getResources().getString(R.string.no_ads_purchased));
                }
            } else if ((noAdsIAPStatus == Words2StoreManager.IAPGameSettingsStatus.PURCHASE_ELIGIBLE) || (noAdsIAPStatus == Words2StoreManager.IAPGameSettingsStatus.PURCHASE_PENDING)) {
                Words2Application.getInstance().caughtException(new Exception("They are not seeing ads but status is buy now in gamesetting or pending. Status:" + noAdsIAPStatus));
            }
        }

        // The Words1 SKU has no ads section, so its header, ad-free row and remove-ads row are all
        // hidden, overriding the visibility set above.
        if (Words2Application.getInstance().getWordsSku() == Words2Application.WordsSku.Words1) {
            View adsHeader = rootView.findViewById(R.id.ads_header);
            if (adsHeader != null) {
                adsHeader.setVisibility(View.GONE);
            }

            if (adFreeLayout != null) {
                adFreeLayout.setVisibility(View.GONE);
            }

            if (removeAdsLayout != null) {
                removeAdsLayout.setVisibility(View.GONE);
            }
        }

        // Notifications
        this.moveNotificationsToggle = (SectionToggle) this.rootView.findViewById(R.id.move_notifications);
        // Each toggle gets this fragment for both click and check-change callbacks, and is then
        // filled from its stored value.
        this.moveNotificationsToggle.setSectionToggleListener(this, this);
        this.updateMoveNotifToggle();

        this.chatNotificationsToggle = (SectionToggle) this.rootView.findViewById(R.id.chat_notifications);
        this.chatNotificationsToggle.setSectionToggleListener(this, this);
        this.updateChatNotifToggle();

        this.wotdNotificationsToggle = (SectionToggle) this.rootView.findViewById(R.id.wotd_notifications);
        this.wotdNotificationsToggle.setSectionToggleListener(this, this);
        // The word-of-the-day toggle is shown only when the feature is enabled in Words2Config,
        // and onResume applies this check again.
        this.updateWOTDNotifVisibility();

        this.fastModeToggle = (SectionToggle) this.rootView.findViewById(R.id.fastmode_notifications);
        this.fastModeToggle.setSectionToggleListener(this, this);
        this.updateFastModeToggle();

        this.miscNotificationsToggle = (SectionToggle) this.rootView.findViewById(R.id.misc_notifications);
        this.miscNotificationsToggle.setSectionToggleListener(this, this);
        this.updateMiscNotifToggle();

        this.notificationSoundToggle = (SectionToggle) this.rootView.findViewById(R.id.notification_sound_notifications);
        this.notificationSoundToggle.setSectionToggleListener(this, this);
        this.updateNotificationSoundToggle();

        this.soundToggle = (SectionToggle) this.rootView.findViewById(R.id.sound_notifications);
        this.soundToggle.setSectionToggleListener(this, this);
        this.updateSoundToggle();

        this.vibrationToggle = (SectionToggle) this.rootView.findViewById(R.id.vibration_notifications);
        this.vibrationToggle.setSectionToggleListener(this, this);
        this.updateVibrationToggle();

        this.leaderboardToggle = (SectionToggle) this.rootView.findViewById(R.id.leaderboard_optout);
        this.leaderboardToggle.setSectionToggleListener(this, this);
        this.updateLeaderboardToggle();

        this.discoverToggle = (SectionToggle) this.rootView.findViewById(R.id.discover_optout);
        // The discover toggle's title comes from DiscoverManager's feature name instead of a fixed
        // string.
        this.discoverToggle.setTitleText(DiscoverManager.getInstance().getFeatureName());
        this.discoverToggle.setSectionToggleListener(this, this);
        this.updateDiscoverToggle();

        this.contactsToggle = (SectionToggle) this.rootView.findViewById(R.id.contacts_optout);
        this.contactsToggle.setSectionToggleListener(this, this);
        this.updateContactsToggle();

        // The same manager answers the toggle's clicks in onClick and supplies the state
        // SettingsFragment$3 restores on error.
        weeklyChallengeManager = Words2Application.getInstance().getWords2DxComponent().provideWeeklyChallengeManager();
        weeklyChallengeCallback = new SettingsFragment$3(this);

        challengesHeader = (SectionHeader) rootView.findViewById(R.id.challenges_header);
        weeklyChallengeToggle = (SectionToggle) this.rootView.findViewById(R.id.weekly_challenge_visible);
        this.weeklyChallengeToggle.setSectionToggleListener(this, this);
        this.weeklyChallengeToggle.setOnClickListener(this);
        // The switch and its section header are shown or hidden together.
        boolean shouldShowSettingsSwitch = weeklyChallengeManager.shouldShowSettingsSwitch();
        this.weeklyChallengeToggle.setVisibility(shouldShowSettingsSwitch ? View.VISIBLE : View.GONE);
        challengesHeader.setVisibility(shouldShowSettingsSwitch ? View.VISIBLE : View.GONE);
        // The toggle's state is set only when it is visible. After that, SettingsFragment$3 keeps
        // it in step with each request.
        if (shouldShowSettingsSwitch) {
            this.weeklyChallengeToggle.setToggle(weeklyChallengeManager.isOptedIn());
        }

        // Refresh the server-backed toggles from the current user data
        asyncUpdateTogglesServerConfig();

        this.trackAppsToggle = (SectionToggle) this.rootView.findViewById(R.id.trackapps_optout);
        // The learn-more sub-text added here is removed by SettingsFragment$5 while offline and
        // added back on reconnect. Clicks on the row go to SettingsFragment$4.
        this.trackAppsToggle.appendColoredSubText(R.string.learn_more, R.color.app_tracking_subtitle,
                12);
        this.trackAppsToggle.setSectionToggleListener(this, this);
        this.trackAppsToggle.setLayoutClickListener(new SettingsFragment$4(this));

        // When app tracking is disabled in Words2Config, the toggle is hidden and its state is
        // never set.
        if (Words2Config.isAppTrackingEnabled()) {
            this.trackAppsToggle.setToggle(Words2Application.getInstance()
                    .getUserCenter().getUserPreferences().getAppTrackingOption());
        } else {
            this.trackAppsToggle.setVisibility(View.GONE);
        }

        // Blocked Users
        this.blockListEntry = (SectionEntryNoPadding) this.rootView.findViewById(R.id.block_list);
        this.blockListEntry.setListener(this);

        // Customization Buttons
        this.customizationHeader = (SectionHeader) this.rootView.findViewById(R.id.customization_header);
        // The customization header and the languages entry are set to GONE here, but both are made
        // visible again a few lines down, so they always end up shown.
        this.customizationHeader.setVisibility(View.GONE);
        this.enabledLanguagesEntry = (SectionEntryNoPadding) this.rootView.findViewById(R.id.enabled_languages);
        this.enabledLanguagesEntry.setVisibility(View.GONE);
        this.enabledLanguagesEntry.setListener(this);
        this.enabledLanguagesEntry.setVisibility(View.VISIBLE);

        if (Words2Application.getInstance().isTablet()) {
            this.enabledLanguagesEntry.setBackground(R.drawable.round_rect_white_states);
        }

        this.customizationHeader.setVisibility(View.VISIBLE);

        customizationHeader = (SectionHeader) this.rootView.findViewById(R.id.customization_header);
        this.personaSettingsButtonLayout = (FrameLayout) this.rootView.findViewById(R.id.persona_settings_button_layout);
        this.personaActiveText = (TextView) this.rootView.findViewById(R.id.persona_settings_button_active_persona_text);
        this.personaSettingsText = (TextView) this.rootView.findViewById(R.id.persona_settings_button_text);
        updatePersonalityText();
        this.rootView.findViewById(R.id.persona_settings_button_active_persona_text);
        // The persona button starts hidden. Only when PersonalityManager is enabled is it shown
        // and given the SettingsFragment$6 click listener.
        this.personaSettingsButtonLayout.setVisibility(View.GONE);

        if (PersonalityManager.getInstance().isEnabled()) {
            this.customizationHeader.setVisibility(View.VISIBLE);
            this.personaSettingsButtonLayout.setVisibility(View.VISIBLE);
            personaSettingsButtonLayout = (FrameLayout) rootView.findViewById(R.id.persona_settings_button_layout);

            if (Words2Application.getInstance().isTablet()) {
                UIUtils.setBackground(personaSettingsButtonLayout, getContext().getResources().getDrawable(R.drawable.round_rect_white_states));
            }
            
            this.personaSettingsButtonLayout.setOnClickListener(new SettingsFragment$6(this));
        }

        // Customization Buttons
        this.editProfileEntry = (SectionEntryNoPadding) this.rootView.findViewById(R.id.edit_profile_entry);
        this.editProfileEntry.setListener(this);

        // On tablets, rows grouped together get top, middle or bottom cell backgrounds by their
        // position, and rows that stand alone get the single-cell background.
        if (Words2Application.getInstance().isTablet()) {
            editProfileEntry.setBackground(R.drawable.cell_bg_white_states);
            if (removeAdsLayout != null) {
                removeAdsLayout.setBackgroundResource(R.drawable.cell_bg_white_states);
            }
            this.moveNotificationsToggle.setBackground(R.drawable.cell_bg_white_top_states);
            this.chatNotificationsToggle.setBackground(R.drawable.cell_bg_white_middle_states);
            this.wotdNotificationsToggle.setBackground(R.drawable.cell_bg_white_middle_states);
            this.fastModeToggle.setBackground(R.drawable.cell_bg_white_middle_states);
            this.miscNotificationsToggle.setBackground(R.drawable.cell_bg_white_bottom_states);
            this.weeklyChallengeToggle.setBackground(R.drawable.cell_bg_white_states);
            this.notificationSoundToggle.setBackground(R.drawable.cell_bg_white_top_states);
            this.soundToggle.setBackground(R.drawable.cell_bg_white_middle_states);
            this.vibrationToggle.setBackground(R.drawable.cell_bg_white_bottom_states);
            this.leaderboardToggle.setBackground(R.drawable.cell_bg_white_top_states);
            this.discoverToggle.setBackground(R.drawable.cell_bg_white_middle_states);
            this.trackAppsToggle.setBackground(R.drawable.cell_bg_white_middle_states);
            this.blockListEntry.setBackground(R.drawable.cell_bg_white_bottom_states);
        }

        // These purchase events reach onEventDispatched, which acts only on those for the
        // NO_ADS_IAP item.
        Event.Type[] eventTypes = { Event.Type.PURCHASE_CANCELLED, Event.Type.PURCHASE_FAILED, Event.Type.PURCHASE_FINISHED, Event.Type.PURCHASE_PENDING, Event.Type.PURCHASE_SUCCEEDED, Event.Type.PURCHASE_WARNING };
        EventBus.getInstance().registerEvent(eventTypes, this);

        // Register for connection changes
        if (connectivityListener != null) {
            // The listener from an earlier onCreateView is removed first, so a fragment whose view
            // is recreated stays registered only once.
            Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(connectivityListener);
        }
        connectivityListener = new SettingsFragment$5(this);
        // Added on every onCreateView, replacing any earlier one, and removed in onDestroy. The
        // listener itself checks isAdded before touching views.
        Words2Application.getInstance().getConnectivityManager().addConnectivityListener(connectivityListener);

        WFApplication.getGoogleAnalyticsManager().trackScreenContext("SETTINGS");

        // The languages-updated event is delivered to onEventDispatched as well, which has no
        // branch for it.
        EventBus.getInstance().registerEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);

        return this.rootView;
    }

    /**
     * Shows the label of the current personality in the persona text, or the undefined label for
     * any value other than the three handled. It does nothing until onCreateView has found the
     * text view. It is called from onCreateView and after a choice in SettingsFragment$6$1.
     */
    final void updatePersonalityText() {
        if (personaActiveText != null) {
            String selection;
            switch (PersonalityManager.getInstance().getPersonality()) {
                case COMPETITIVE:
                    selection = getString(R.string.dialog_personality_picker_option_competitive);
                    break;
                case MENTAL_CHALLENGE:
                    selection = getString(R.string.dialog_personality_picker_option_mental_challenge);
                    break;
                case SOCIAL:
                    selection = getString(R.string.dialog_personality_picker_option_social);
                    break;
                default:
                    selection = getString(R.string.dialog_personality_picker_option_undefined);
                    break;
            }
            personaActiveText.setText(selection);
        }
    }

    /**
     * The connectivity listener is removed here, in onDestroy, so it stays registered while the
     * fragment exists. SettingsFragment$5 checks isAdded before touching any view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(connectivityListener);
    }

    /**
     * Sends the block list, languages and edit profile entries to the listener. Only the block
     * list click is tracked, and the listener must already be set.
     */
    @Override public void onClick(SectionEntryNoPadding v) {
        int id = v.getId();

        if (id == R.id.block_list) {
            Words2ZTrackHelper.getInstance().countFlowsGameSettings("clicked", "block_list", null);
            this.listener.onManageBlockUsersClicked();
        } else if (id == R.id.enabled_languages) {
            this.listener.onEnabledLanguagesClicked();
        } else if (id == R.id.edit_profile_entry) {
            this.listener.onEditProfileClicked();
        }
    }

    @Override
    public void onFacebookAttached() {
        // Do nothing
    }

    @Override
    public void onFacebookDisconnected() {
        // Do nothing
    }

    /**
     * Both flags are ignored, and the click is only counted for tracking.
     */
    @Override
    public void onFacebookClick(boolean serverFacebookConnected, boolean wasVirtuallyConnected) {
        Words2ZTrackHelper.getInstance().countFlowsSettings("settings_screen", "click", "facebook", null);
    }

    /**
     * Returns fixed answers to the Facebook button: true for offering a disconnect, and false for
     * offering to import friends in offerImportFriends below.
     */
    @Override
    public boolean offerFBDisconnect() {
        return true;
    }

    @Override
    public boolean offerImportFriends() {
        return false;
    }

    @Override
    public void onFacebookFriendsUpdated() {
        // Do nothing
    }

    /**
     * Refreshes state that may have changed while the screen was away: the Facebook button through
     * SettingsFragment$8, the visibility of word of the day and the discover toggle.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (this.isAdded()) {
            this.getActivity().runOnUiThread(new SettingsFragment$8(this));
        }

        this.updateWOTDNotifVisibility();
        this.updateDiscoverToggle();

        // Make sure to scroll to the item after the layout is complete
        if (pendingScrollItem != 0) {
            // The scroll is posted instead of run now, so that the header tops it reads have
            // already been laid out.
            settingsScrollView.post(new SettingsFragment$7(this));
        }
    }

    @Override
    public void onFacebookInitialConnect() {
        // Do nothing
    }

    @Override
    public void onFacebookCancel() {
        // Do nothing
    }
    
    /**
     * Shows a store-error dialog that the user cannot cancel, unless one is already showing.
     * storeErrorDialogShown is cleared only by the OK button in SettingsFragment$9, so any calls
     * made while the dialog is open do nothing. The texts come from the application's resources,
     * not from the fragment's.
     */
    public void showGameSettingsStoreDidNotOpenDialog() {
        BasicConfirmationDialogData errorData =
                new BasicConfirmationDialogData(getActivity(),
                        Words2Application.getInstance().getString(R.string.store_error_dialog_title),
                        null,
                        0,
                        Words2Application.getInstance().getString(R.string.store_no_open_failure),
                        Words2Application.getInstance().getString(R.string.common_dialog_ok), null);

        if (!storeErrorDialogShown) {
            ConfirmationDialogBuilder errorDialogBuilder = new ConfirmationDialogBuilder();
            errorDialogBuilder.setBasicData(errorData);
            errorDialogBuilder.setPositiveListener(new SettingsFragment$9(this));

            // Show the confirmation dialog
            Dialog errorDialog = errorDialogBuilder.getResult();
            // The dialog cannot be cancelled, so closing it goes through the OK button, which is
            // what clears storeErrorDialogShown. A back press therefore cannot leave the flag set
            // with no dialog on screen.
            errorDialog.setCancelable(false);
            errorDialog.show();

            storeErrorDialogShown = true;
        }
    }

    /**
     * Each update method copies one stored setting into its toggle, and the toggle field must
     * already be set by onCreateView.
     */
    public void updateMoveNotifToggle() {
        this.moveNotificationsToggle.setToggle(Words2Application.getInstance()
                .getUserCenter().getUserPreferences().areMoveNotificationsEnabled());
    }

    public void updateChatNotifToggle() {
        this.chatNotificationsToggle.setToggle(Words2Application.getInstance()
                .getUserCenter().getUserPreferences().areChatNotificationsEnabled());
    }

    /**
     * Shows the toggle and fills its state only when word of the day is enabled. Otherwise the
     * toggle is hidden and its state is left as it was.
     */
    public void updateWOTDNotifVisibility() {
        if (!Words2Config.isWordOfTheDayEnabled()) {
            this.wotdNotificationsToggle.setVisibility(View.GONE);
        } else {
            this.wotdNotificationsToggle.setVisibility(View.VISIBLE);
            this.updateWOTDNotifToggle();
        }
    }

    public void updateWOTDNotifToggle() {
        this.wotdNotificationsToggle.setToggle(Words2Application.getInstance()
                .getUserCenter().getUserPreferences().areWordOfTheDayNotificationsEnabled());
    }

    /**
     * The fast mode setting is read from the fast mode manager, not from user preferences like the
     * other notification toggles.
     */
    public void updateFastModeToggle() {
        this.fastModeToggle.setToggle(
                Words2Application.getInstance().getFastModeManager().areFastModeNotificationsEnabled());
    }

    public void updateMiscNotifToggle() {
        this.miscNotificationsToggle.setToggle(Words2Application.getInstance()
                .getUserCenter().getUserPreferences().areMiscNotificationsEnabled());
    }

    public void updateSoundToggle() {
        this.soundToggle.setToggle(Words2Application.getInstance().getUserCenter().getUserPreferences().isSoundsEnabled());
    }

    public void updateNotificationSoundToggle() {
        this.notificationSoundToggle.setToggle(Words2Application.getInstance().getUserCenter().getUserPreferences().areNotificationSoundsEnabled());
    }

    public void updateVibrationToggle() {
        this.vibrationToggle.setToggle(Words2Application.getInstance().getUserCenter().getUserPreferences().isVibrationEnabled());
    }

    /**
     * SettingsFragment$10 calls this again after the server user data has loaded.
     */
    public void updateLeaderboardToggle() {
        this.leaderboardToggle.setToggle(Words2Application.getInstance()
                .getUserCenter().getUserPreferences().isLeaderboardShowMeEnabled());
    }

    /**
     * The toggle is shown only on phones where discover optimization is on. It shows the opt-in
     * state, so it is on when the player has not opted out. For example, if hasPlayerOptedOut
     * returns false, the toggle is set on.
     */
    public void updateDiscoverToggle() {
        boolean showDiscoverToggle = !Words2Application.getInstance().isTablet()
                && DiscoverManager.getInstance().isOptimizationEnabled();
        this.discoverToggle.setVisibility(showDiscoverToggle ? View.VISIBLE : View.GONE);
        if (showDiscoverToggle) {
            this.discoverToggle.setToggle(!DiscoverManager.getInstance().hasPlayerOptedOut());
        }
    }

    /**
     * The toggle is visible only when contacts optimization is on. It shows hasPlayerOptedIn as it
     * is, unlike discover, where the stored value is an opt-out.
     */
    public void updateContactsToggle() {
        boolean isOptimizationEnabled = Words2Application.getInstance().getWords2DxComponent()
                .provideW2ContactsManager().isOptimizationEnabled();
        this.contactsToggle.setVisibility(isOptimizationEnabled ? View.VISIBLE : View.GONE);
        if (isOptimizationEnabled) {
            this.contactsToggle.setToggle(Words2Application.getInstance()
                    .getWords2DxComponent().provideW2ContactsManager().hasPlayerOptedIn());
        }
    }
    
    /**
     * Loads the current user data on a background thread, as its ThreadMode asks, with the result
     * delivered on the UI thread. SettingsFragment$10 then reads the leaderboard, discover and
     * contacts toggles again.
     */
    public void asyncUpdateTogglesServerConfig() {

        Words2Application.getInstance().getUserCenter().getCurrentUserData(new SettingsFragment$10(this), ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Opting out goes through the leaderboard manager. Opting in sends the current user's email,
     * name and phone number again with the opt-in flag through setUserInfo, and
     * SettingsFragment$11 ignores the result.
     */
    public void asyncUpdateLeaderboardToggleToServerConfig(boolean optedIn) {
        if (!optedIn) {
            Words2Application.getInstance().getWords2DxComponent().provideLeaderboardManager()
                    .optOutFromLeaderboard();
        } else {
            // If no current user exists, the opt-in is not sent at all, even though the caller has
            // already set the local preference.
            try {
                User currentUser = Words2Application.getInstance().getUserCenter().getUser();
                Words2Application.getInstance().getUserCenter().
                        setUserInfo(
                                currentUser.getEmailAddress(),
                                currentUser.getName(),
                                "",
                                currentUser.getPhoneNumber(),
                                optedIn, new SettingsFragment$11(this));

            } catch (final UserNotFoundException unfe) {
            }
        }
    }

    /**
     * DiscoverManager stores an opt-out, so the flag is inverted. For example,
     * setDiscoverOptIn(true) sends setUserOptedOut(false). SettingsFragment$13 enables the toggle
     * again when the request returns.
     */
    final void setDiscoverOptIn(final boolean optedIn) {
        DiscoverManager.getInstance().setUserOptedOut(!optedIn, new SettingsFragment$13(this, optedIn));
    }

    /**
     * Disables the toggle for as long as the request runs, and SettingsFragment$14 enables it
     * again on either outcome.
     */
    public void asyncUpdateContactsToggleToServerConfig(final boolean optedIn) {
        contactsToggle.setEnabled(false);
        Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager()
                .setUserOptedIn(optedIn, new SettingsFragment$14(this, optedIn));
    }

    /**
     * Handles user clicks on toggles, where isChecked is the state the user chose. Local toggles
     * only get a tracking action here, because onCheckChanged saves their values. The
     * server-backed toggles act in this method. For leaderboard, discover and contacts, switching
     * off is held back: the toggle is set back to on and a confirmation dialog decides. For
     * example, unticking the leaderboard shows the dialog with the toggle still on, and only
     * SettingsFragment$16 turns it off.
     */
    @Override
    public void onClick(SectionToggle toggle, CompoundButton compoundButton, boolean isChecked) {
        String zTrackValue = isChecked ? "on" : "off";
        int id = toggle.getId();
        String zTrackAction = null;

        // Move notifications, misc notifications and notification sound have no branch here, so
        // clicks on them are not counted.
        if (id == R.id.chat_notifications) {
            zTrackAction = "chat_notifs";
        } else if (id == R.id.wotd_notifications) {
            zTrackAction = "wotd_notifs";
        } else if (id == R.id.fastmode_notifications) {
            zTrackAction = "fast_reminders";
        } else if (id == R.id.sound_notifications) {
            zTrackAction = "sounds";
        } else if (id == R.id.vibration_notifications) {
            zTrackAction = "vibration";
        } else if (id == R.id.leaderboard_optout) {
            // Opting out needs confirmation, so the toggle stays on until the dialog is confirmed
            if (!isChecked) {
                // Setting the toggle back to on keeps it in line with the stored preference, which
                // stays unchanged until SettingsFragment$16 confirms.
                this.leaderboardToggle.setToggle(true);

                // Dialog confirmation for leader board optout
                BasicConfirmationDialogData data =
                        new BasicConfirmationDialogData(this.getActivity(),
                                getString(R.string.leaderboard_opt_out_confirm_title),
                                null,
                                0,
                                getString(R.string.leaderboard_opt_out_confirm),
                                getString(R.string.dialog_yes),
                                getString(R.string.dialog_cancel));

                final ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
                SettingsFragment$15 cancelListener = new SettingsFragment$15(this);

                SettingsFragment$16 confirmListener = new SettingsFragment$16(this);

                dialogBuilder.setBasicData(data);
                dialogBuilder.setNegativeListener(cancelListener);
                dialogBuilder.setPositiveListener(confirmListener);

                Dialog dialog = dialogBuilder.getResult();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            } else {
                // Switching the leaderboard on needs no confirmation, so the preference is saved
                // and the server is updated right away.
                Words2Application.getInstance().getUserCenter().getUserPreferences().
                        setLeaderboardShowMeEnabled(true);
                asyncUpdateLeaderboardToggleToServerConfig(true);
                Words2ZTrackHelper.getInstance().countFlowsGameSettings("clicked", "leaderboards", "on");
            }
        } else if (id == R.id.discover_optout) {
            // Discover works like the leaderboard: SettingsFragment$17 cancels the dialog, and
            // SettingsFragment$18 carries out the opt-out.
            if (!isChecked) {
                this.discoverToggle.setToggle(true);

                BasicConfirmationDialogData data =
                        new BasicConfirmationDialogData(this.getActivity(),
                                getString(R.string.playing_now_opt_out_confirm_title,
                                        DiscoverManager.getInstance().getFeatureName()),
                                null,
                                0,
                                getString(R.string.playing_now_opt_out_confirm_text),
                                getString(R.string.playing_now_dialog_opt_out_option),
                                getString(R.string.dialog_cancel));

                final ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
                SettingsFragment$17 cancelListener = new SettingsFragment$17(this);

                SettingsFragment$18 confirmListener = new SettingsFragment$18(this);

                dialogBuilder.setBasicData(data);
                dialogBuilder.setNegativeListener(cancelListener);
                dialogBuilder.setPositiveListener(confirmListener);

                Dialog dialog = dialogBuilder.getResult();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            } else {
                // Switching discover on needs no confirmation and starts the request right away.
                setDiscoverOptIn(true);
                Words2ZTrackHelper.getInstance().countFlowsGameSettings("clicked", "discover", "on");
            }
        } else if (id == R.id.trackapps_optout) {
            // The app tracking value is saved in onCheckChanged, and here it is only counted.
            Words2ZTrackHelper.getInstance().countAppTrackingSetting(zTrackValue);
        } else if (id == R.id.weekly_challenge_visible) {
            // The request is chosen from the manager's current state, not from isChecked, and
            // SettingsFragment$3 sets the toggle from the answer.
            if (weeklyChallengeManager.isOptedIn()) {
                weeklyChallengeManager.optOut(weeklyChallengeCallback);
            } else {
                weeklyChallengeManager.optIn(weeklyChallengeCallback);
            }
        } else if (id == R.id.contacts_optout) {
            // Opting in to contacts needs no confirmation. SettingsFragment$19 cancels the opt-out
            // dialog, and SettingsFragment$20 carries it out.
            if (isChecked) {
                asyncUpdateContactsToggleToServerConfig(true);
                Words2ZTrackHelper.getInstance().countFlowsContacts("settings", "on", null, null);
            } else {
                this.contactsToggle.setToggle(true);

                // Dialog confirmation for contacts optout
                BasicConfirmationDialogData data =
                        new BasicConfirmationDialogData(this.getActivity(),
                                getString(R.string.contacts_dialog_title),
                                null,
                                0,
                                getString(R.string.contacts_dialog_message),
                                getString(R.string.contacts_dialog_positive),
                                getString(R.string.contacts_dialog_negative));

                final ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
                SettingsFragment$19 cancelListener = new SettingsFragment$19(this);

                SettingsFragment$20 confirmListener = new SettingsFragment$20(this);

                dialogBuilder.setBasicData(data);
                dialogBuilder.setNegativeListener(cancelListener);
                dialogBuilder.setPositiveListener(confirmListener);

                Dialog dialog = dialogBuilder.getResult();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                // The off event is counted when the dialog appears, before the user confirms or
                // cancels.
                Words2ZTrackHelper.getInstance().countFlowsContacts("settings", "off", null, null);
            }
        }

        // Only the simple toggles set zTrackAction, because the server-backed branches do their
        // own tracking.
        if (zTrackAction != null) {
            Words2ZTrackHelper.getInstance().countFlowsGameSettings("clicked", zTrackAction, zTrackValue);
        }
    }

    /**
     * Saves each local toggle's new state as soon as it changes. Leaderboard, discover, contacts
     * and weekly challenge have no branch here, so setting them back with setToggle while a dialog
     * is pending stores nothing.
     */
    @Override
    public void onCheckChanged(SectionToggle toggle, CompoundButton compoundButton, boolean isChecked) {
        int id = toggle.getId();

        if (id == R.id.move_notifications) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().
                    setMoveNotificationsEnabled(isChecked);
        } else if (id == R.id.chat_notifications) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().
                    setChatNotificationsEnabled(isChecked);
        } else if (id == R.id.wotd_notifications) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().
                    setWordOfTheDayNotificationsEnabled(isChecked);
        } else if (id == R.id.fastmode_notifications) {
            Words2Application.getInstance().getFastModeManager().setFastModeNotificationsEnabled(isChecked);
        } else if (id == R.id.misc_notifications) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().
                    setMiscNotificationsEnabled(isChecked);
        } else if (id == R.id.notification_sound_notifications) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().
                    setNotificationSoundsEnabled(isChecked);
        } else if (id == R.id.sound_notifications) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().
                    setSoundsEnabled(isChecked);
            // Besides the stored preference, the sound flag is also set through Words2Callbacks.
            Words2Callbacks.setShouldPlaySounds(isChecked);
        } else if (id == R.id.vibration_notifications) {
            // One toggle controls both in-app vibration and notification vibration.
            Words2Application.getInstance().getUserCenter().getUserPreferences().setVibrationEnabled(isChecked);
            Words2Application.getInstance().getUserCenter().getUserPreferences().setNotificationVibrationEnabled(isChecked);
        } else if (id == R.id.trackapps_optout) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().setAppTrackingOption(isChecked);
        }
    }

    /**
     * Acts only on purchase events for the NO_ADS_IAP item. A failed purchase brings the store
     * button back, a finished one records the purchase and shows the purchased text, and a pending
     * one shows the pending text. View changes are posted with runOnUiThread, and only while the
     * fragment is added. Other event types and items are ignored.
     */
    @Override
    public void onEventDispatched(final Event e) {
        if (e instanceof PurchaseEvent) {
            final PurchaseEvent pe = (PurchaseEvent) e;

            switch (pe.item) {
                case NO_ADS_IAP: {
                    switch (e.getEventType()) {
                        case PURCHASE_FAILED: {
                            if (isAdded()) {
                                getActivity().runOnUiThread(new SettingsFragment$21(this));
                            }

                            break;
                        }
                        case PURCHASE_FINISHED: {
                            // handleNoAdsPurchaseFinished runs even when the fragment is detached,
                            // before the view update is posted.
                            handleNoAdsPurchaseFinished();

                            if (isAdded()) {
                                getActivity().runOnUiThread(new SettingsFragment$22(this));
                            }

                            break;
                        }
                        case PURCHASE_PENDING: {
                            if (isAdded()) {
                                getActivity().runOnUiThread(new SettingsFragment$24(this));
                            }

                            break;
                        }
                        default:
                            break;
                    }

                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Records which section to scroll to: 1 for privacy, 2 for challenges, and 0 for none. The
     * scroll itself happens in the next onResume, so this must be called before the fragment
     * resumes.
     */
    public void scrollToItem(int item) {
        pendingScrollItem = item;
    }

}
