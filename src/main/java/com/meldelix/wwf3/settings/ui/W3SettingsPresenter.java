/*
 * Drives the settings screen by assembling an ordered list of row presenters from each settings
 * section, with spacer rows between them, and passing it to the SettingsView. The presenter
 * registers as a connectivity listener when it is constructed and unregisters in onDestroy.
 * Entering the fragment sends a taxonomy view event and builds the list. Each connect or
 * disconnect callback rebuilds the whole list from the sections' current getPresenters results.
 * Leaving the fragment asks the RN data sync helper to update settings.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.base.fragmentmvp.FragmentPresenter;
import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.editprofile.ui.EditProfileEntryPresenter;
import com.meldelix.words2.settings.ui.SettingsView;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerFragment
public class W3SettingsPresenter extends BaseFragmentPresenter<SettingsView> implements FragmentPresenter, Words2ConnectivityManager.ConnectionChangedListener {
  private NotificationsSettingsSection notificationsSettingsSection;
  private SubscriptionsSettingsSection subscriptionsSettingsSection;
  private CustomizationSettingsSection customizationSettingsSection;
  private ChallengeSettingsSection challengeSettingsSection;
  private SoundsSettingsSection soundsSettingsSection;
  private PrivacySettingsSection privacySettingsSection;
  private AccountSettingsSection accountSettingsSection;
  private GameplaySettingsSection gameplaySettingsSection;

  private LegalSettingsSection legalSettingsSection;
  private EditProfileEntryPresenter editProfileEntryPresenter;
  private SettingsView settingsView;

  private TaxonomyUseCase taxonomyUseCase;
  private Words2UserCenter userCenter;
  /**
   * Final because the same manager instance must be used to add the listener in the constructor
   * and remove it in onDestroy.
   */
  private final Words2ConnectivityManager connectivityManager;
  private WeeklyChallengeManager weeklyChallengeManager;

  @Inject
  public W3SettingsPresenter(final SettingsView settingsView,
      final SubscriptionsSettingsSection subscriptionsSettingsSection,
      final NotificationsSettingsSection notificationsSettingsSection,
      final LegalSettingsSection legalSettingsSection,
      final ChallengeSettingsSection challengeSettingsSection,
      final SoundsSettingsSection soundsSettingsSection,
      final PrivacySettingsSection privacySettingsSection,
      final AccountSettingsSection accountSettingsSection,
      final EditProfileEntryPresenter editProfileEntryPresenter,
      final CustomizationSettingsSection customizationSettingsSection,
      final TaxonomyUseCase taxonomyUseCase,
      final Words2ConnectivityManager connectivityManager,
      final WeeklyChallengeManager weeklyChallengeManager,
      final GameplaySettingsSection gameplaySettingsSection,
      final Words2UserCenter userCenter) {
    super(settingsView);
    this.settingsView = settingsView;
    this.editProfileEntryPresenter = editProfileEntryPresenter;
    this.subscriptionsSettingsSection = subscriptionsSettingsSection;
    this.notificationsSettingsSection = notificationsSettingsSection;
    this.legalSettingsSection = legalSettingsSection;
    this.challengeSettingsSection = challengeSettingsSection;
    this.customizationSettingsSection = customizationSettingsSection;
    this.privacySettingsSection = privacySettingsSection;
    this.soundsSettingsSection = soundsSettingsSection;
    this.accountSettingsSection = accountSettingsSection;
    this.taxonomyUseCase = taxonomyUseCase;
    this.weeklyChallengeManager = weeklyChallengeManager;
    this.connectivityManager = connectivityManager;
    this.gameplaySettingsSection = gameplaySettingsSection;
    this.userCenter = userCenter;
    // The listener stays registered from construction until onDestroy, across every enter and
    // leave of the fragment, so connectivity callbacks can rebuild the list at any point in that
    // span.
    this.connectivityManager.addConnectivityListener(this);
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();
    // Family and genus are set to null explicitly, so the event carries only the counter, kingdom,
    // phylum and class levels.
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
      .counter("flows")
      .kingdom("settings")
      .phylum("settings_screen")
      .clazz("view")
      .family(null)
      .genus(null)
      .build();
    taxonomyUseCase.execute(event);
    // The list is rebuilt on every entry, so rows always come from the sections' presenters as
    // they are at that moment.
    populateRecyclerViewPresenters();
  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();
    // The sync helper comes from the global component provider rather than from injection, and it
    // runs after the base class has handled leaving.
    W3ComponentProvider.get().provideRNDataSyncHelper().updateSettings();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    connectivityManager.removeConnectivityListener(this);
  }

  /**
   * Builds the order TOP spacer, edit-profile row, then the subscriptions, notifications, legal,
   * optional challenge, sounds, optional gameplay, privacy, customization and account sections,
   * with a MIDDLE spacer after each section except account, which is followed by a BOTTOM spacer.
   * With both optional sections shown there are 9 MIDDLE spacers, and with neither there are 7.
   */
  private void populateRecyclerViewPresenters() {
    // A new list is made on each call, so a rebuild replaces the view's rows wholesale instead of
    // appending to them.
    final List<RecyclerViewPresenter> viewPresenters = new ArrayList<>();
    viewPresenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
    viewPresenters.add(editProfileEntryPresenter);
    viewPresenters.add(new W3SpacerPresenter(SpacerPosition.MIDDLE, false));
    viewPresenters.addAll(subscriptionsSettingsSection.getPresenters());
    viewPresenters.add(new W3SpacerPresenter(SpacerPosition.MIDDLE, false));
    viewPresenters.addAll(notificationsSettingsSection.getPresenters());
    viewPresenters.add(new W3SpacerPresenter(SpacerPosition.MIDDLE, false));
    viewPresenters.addAll(legalSettingsSection.getPresenters());
    viewPresenters.add(new W3SpacerPresenter(SpacerPosition.MIDDLE, false));
    // The challenge rows and their spacer are added or left out together, so hiding the section
    // leaves no doubled spacer behind.
    if (weeklyChallengeManager.shouldShowSettingsSwitch()) {
      viewPresenters.addAll(challengeSettingsSection.getPresenters());
      viewPresenters.add(new W3SpacerPresenter(SpacerPosition.MIDDLE, false));
    }
    viewPresenters.addAll(soundsSettingsSection.getPresenters());
    viewPresenters.add(new W3SpacerPresenter(SpacerPosition.MIDDLE, false));
    // getPresenters is called once for this check and again for the add. When it yields no
    // presenters, the section and its spacer are both skipped.
    if (!ListUtils.isEmpty(gameplaySettingsSection.getPresenters())) {
      viewPresenters.addAll(gameplaySettingsSection.getPresenters());
      viewPresenters.add(new W3SpacerPresenter(SpacerPosition.MIDDLE, false));
    }
    viewPresenters.addAll(privacySettingsSection.getPresenters());
    viewPresenters.add(new W3SpacerPresenter(SpacerPosition.MIDDLE, false));
    viewPresenters.addAll(customizationSettingsSection.getPresenters());
    viewPresenters.add(new W3SpacerPresenter(SpacerPosition.MIDDLE, false));
    viewPresenters.addAll(accountSettingsSection.getPresenters());
    viewPresenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    // The view receives the finished list in one call, after every section and spacer is in place.
    settingsView.setRecyclerViewPresenters(viewPresenters);
  }

  @Override
  public void onConnected() {
    // Connecting and disconnecting both trigger the same full rebuild; neither callback looks at
    // which state was reached.
    populateRecyclerViewPresenters();
  }

  @Override
  public void onDisconnected() {
    populateRecyclerViewPresenters();
  }
}
