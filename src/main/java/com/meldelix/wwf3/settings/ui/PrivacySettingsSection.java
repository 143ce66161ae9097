/*
 * Builds, once at construction, the privacy part of the settings list. It always shows a header,
 * the leaderboard visibility presenter, the optimize app presenter and the block list presenter.
 * Five more presenters appear only when their own flag or experiment check passes. Every presenter
 * is injected whether it is shown or not, and each check is made once here, so changing a flag
 * afterwards does not change an existing section.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.apptracking.ui.OptimizeAppSettingsPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.block.ui.ManageBlockListSettingsPresenter;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.contacts.domain.W2ContactsEOSConfig;
import com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsPresenter;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsPresenter;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.ui.GdprRequestDataSettingsPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardVisibleSettingsPresenter;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayVisibleSettingsPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.memories.domain.MemoriesEOSConfig;
import com.meldelix.wwf3.memories.ui.MemoriesSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PrivacySettingsSection implements Section
{
  /**
   * The only state. It holds between 4 and 9 entries in display order.
   */
  private List<RecyclerViewPresenter> presenters;

  /**
   * Package-private, so outside this package it is built only through its factory.
   */
  @Inject PrivacySettingsSection(LeaderboardVisibleSettingsPresenter leaderboardVisibleSettingsPresenter,
                                 PlaySomeoneNewSettingsPresenter playSomeoneNewSettingsPresenter,
                                 FindFriendsFromContactSettingsPresenter findFriendsFromContactSettingsPresenter,
                                 OptimizeAppSettingsPresenter optimizeAppSettingsPresenter,
                                 ManageBlockListSettingsPresenter manageBlockListSettingsPresenter,
                                 MatchOfTheDayVisibleSettingsPresenter matchOfTheDayVisibleSettingsPresenter,
                                 W2ContactsEOSConfig w2ContactsEOSConfig,
                                 DiscoverEOSConfig discoverEOSConfig,
                                 W3MatchOfTheDayManager w3MatchOfTheDayManager,
                                 GdprRequestDataSettingsPresenter gdprRequestDataSettingsPresenter,
                                 GdprEosConfig gdprEosConfig,
                                 MemoriesSettingsPresenter memoriesSettingsPresenter,
                                 MemoriesEOSConfig memoriesEOSConfig) {

    // As in the other sections, only the first margin argument is nonzero.
    TextHeaderPresenter header = new TextHeaderPresenter(R.string.game_settings_privacy_header);
    header.setMargins(-Words2UXMetrics.e, 0, 0, 0);

    presenters = new ArrayList<>();
    presenters.add(header);
    presenters.add(leaderboardVisibleSettingsPresenter);
    // The contacts, memories and match-of-the-day checks below each add at most one row, so they
    // are independent of each other.
    if (discoverEOSConfig.isOptimizationEnabled()) {
      presenters.add(playSomeoneNewSettingsPresenter);
    }
    if (w2ContactsEOSConfig.isOptimizationEnabled()) {
      presenters.add(findFriendsFromContactSettingsPresenter);
    }
    // The memories row sits between the contacts row and the match-of-the-day row when both
    // neighbours are present.
    if (memoriesEOSConfig.isMasterOn()) {
      presenters.add(memoriesSettingsPresenter);
    }
    // This check goes through a manager rather than a config object, but it is likewise read only
    // once.
    if (w3MatchOfTheDayManager.isExperimentEnabled()) {
      presenters.add(matchOfTheDayVisibleSettingsPresenter);
    }
    // These two rows always appear, after all the optional rows above and before the data request
    // row.
    presenters.add(optimizeAppSettingsPresenter);
    presenters.add(manageBlockListSettingsPresenter);

    // Example: only this flag on gives [header, leaderboardVisible, optimizeApp, manageBlockList,
    // gdprRequestData], size 5.
    if (gdprEosConfig.isEnabled()) {
      presenters.add(gdprRequestDataSettingsPresenter);
    }
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters()
  {
    // The same list object is returned on every call.
    return presenters;
  }
}
