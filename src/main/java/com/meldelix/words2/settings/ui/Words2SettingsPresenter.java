/*
 * Drives the settings screen: it holds the row sections and the edit-profile entry, and pushes a
 * freshly assembled, ordered list of row presenters to the settings view. The list is built when
 * the fragment is entered and again on each connectivity change while the presenter is visible. It
 * registers itself as a connectivity listener on construction and removes itself in onDestroy, so
 * those callbacks continue until onDestroy runs. The weekly challenge manager decides whether the
 * challenge section appears.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.base.fragmentmvp.FragmentPresenter;
import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPresenter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.editprofile.ui.EditProfileEntryPresenter;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import com.meldelix.wwf3.settings.ui.PrivacySettingsSection;

/**
 * Manages visibility of sections + their corresponding View
 */
@PerFragment
public class Words2SettingsPresenter extends BaseFragmentPresenter<SettingsView> implements FragmentPresenter, Words2ConnectivityManager.ConnectionChangedListener {

    private EditProfileEntryPresenter editProfileEntryPresenter;

    private NotificationsSettingsSection notificationsSettingsSection;
    private AdsSettingsSection adsSettingsSection;
    private ChallengeSettingsSection challengeSettingsSection;
    private SoundsSettingsSection soundsSettingsSection;
    private PrivacySettingsSection privacySettingsSection;
    private AccountSettingsSection accountSettingsSection;
    private CustomizationSettingsSection customizationSettingsSection;

    private SettingsTaxonomyHelper settingsTaxonomyHelper;
    private WeeklyChallengeManager weeklyChallengeManager;

    /**
     * Same object as the view passed to the superclass; refreshSettingsList pushes rows through
     * it.
     */
    private SettingsView settingsView;

    private final Words2ConnectivityManager connectivityManager;
    private boolean isTablet;


    @Inject
    public Words2SettingsPresenter(SettingsView view, AdsSettingsSection adsSettingsSection,
                                   NotificationsSettingsSection notificationsSettingsSection,
                                   ChallengeSettingsSection challengeSettingsSection,
                                   SoundsSettingsSection soundsSettingsSection,
                                   PrivacySettingsSection privacySettingsSection,
                                   AccountSettingsSection accountSettingsSection,
                                   EditProfileEntryPresenter editProfileEntryPresenter,
                                   CustomizationSettingsSection customizationSettingsSection,
                                   SettingsTaxonomyHelper settingsTaxonomyHelper,
                                   WeeklyChallengeManager weeklyChallengeManager,
                                   Words2ConnectivityManager connectivityManager,
                                   @Named("is_tablet") boolean isTablet) {
        super(view);

        settingsView = view;

        this.editProfileEntryPresenter = editProfileEntryPresenter;

        this.notificationsSettingsSection = notificationsSettingsSection;
        this.adsSettingsSection = adsSettingsSection;
        this.challengeSettingsSection = challengeSettingsSection;
        this.customizationSettingsSection = customizationSettingsSection;
        this.privacySettingsSection = privacySettingsSection;
        this.soundsSettingsSection = soundsSettingsSection;
        this.accountSettingsSection = accountSettingsSection;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
        this.weeklyChallengeManager = weeklyChallengeManager;

        this.connectivityManager = connectivityManager;
        this.isTablet = isTablet;

        // Registration happens at construction, before any fragment entry, so a connectivity
        // callback can arrive while nothing is shown; the connectivity handlers check isVisible
        // for that reason.
        this.connectivityManager.addConnectivityListener(this, false);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        this.settingsTaxonomyHelper.onViewInflated();

        refreshSettingsList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.connectivityManager.removeConnectivityListener(this);
    }

    // Connectivity Handler implementation.
    @Override
    public void onConnected() {
        // Connect and disconnect are handled the same way: the list is rebuilt only while visible,
        // and onEnterFragment rebuilds it on the next entry in any case.
        if (this.isVisible()) {
            refreshSettingsList();
        }
    }

    @Override
    public void onDisconnected() {
        if (this.isVisible()) {
            refreshSettingsList();
        }
    }

    /**
     * Order example: with the challenge switch hidden, rows run spacer, edit profile, notification
     * rows, sounds header, notification sounds, game sounds, vibration, then the privacy,
     * customization and account rows and a closing spacer; with the switch shown, the challenge
     * rows sit between notifications and sounds.
     */
    private void refreshSettingsList() {
        // Rebuilds the whole list of presenters each time it changes.
        List<RecyclerViewPresenter> presenterList = new ArrayList<>();
        // New spacer objects are made on every rebuild, while the edit-profile presenter and the
        // sounds section's presenters are the same objects each time.
        presenterList.add(new SpacerPresenter(false));
        presenterList.add(editProfileEntryPresenter);
        presenterList.addAll(notificationsSettingsSection.getPresenters());

        // Checked on every rebuild, so a change in the manager's answer appears at the next
        // refresh.
        if (weeklyChallengeManager.shouldShowSettingsSwitch()) {
            presenterList.addAll(challengeSettingsSection.getPresenters());
        }

        presenterList.addAll(soundsSettingsSection.getPresenters());
        presenterList.addAll(privacySettingsSection.getPresenters());
        presenterList.addAll(customizationSettingsSection.getPresenters());
        presenterList.addAll(accountSettingsSection.getPresenters());
        presenterList.add(new SpacerPresenter(false));

        // The view always receives a new list rather than edits to the previous one.
        settingsView.setRecyclerViewPresenters(presenterList);
    }
}
