/*
 * Builds, once at construction, the notifications part of the settings list. The list has a
 * header, five presenters that always appear, and two that appear only when a flag is on. The
 * order of the adds is the display order, which differs from the order of the constructor's
 * parameters.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.chat.ui.ChatSettingsPresenter;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.entrynotif.ui.EntryNotifSettingsPresenter;
import com.meldelix.words2.fastmode.ui.FastPlayRemindersSettingsPresenter;
import com.meldelix.words2.game.ui.YourMoveSettingsPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardAndMoreSettingsPresenter;
import com.meldelix.words2.wordoftheday.ui.WOTDSettingsPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotifsEOSConfig;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesNotifsSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationsSettingsSection implements Section
{
  /**
   * The section's only state. The presenters are not kept in fields, so after construction this
   * list is the one place they live.
   */
  private List<RecyclerViewPresenter> presenters;

  @Inject
  public NotificationsSettingsSection(
      YourMoveSettingsPresenter yourMovePresenter,
      ChatSettingsPresenter chatSettingsPresenter,
      WOTDSettingsPresenter wotdSettingsPresenter,
      LeaderboardAndMoreSettingsPresenter leaderboardAndMoreSettingsPresenter,
      FastPlayRemindersSettingsPresenter fastPlayRemindersSettingsPresenter,
      EntryNotifSettingsPresenter entryNotifSettingsPresenter,
      SoloSeriesNotifsSettingsPresenter soloSeriesNotifsSettingsPresenter,
      W3SoloSeriesNotifsEOSConfig soloSeriesNotifsEOSConfig) {

    // As in the other sections, only the first margin argument is nonzero.
    TextHeaderPresenter header = new TextHeaderPresenter(R.string.game_settings_notifications_header);
    header.setMargins(-Words2UXMetrics.e, 0, 0, 0);

    // The list ends with 6 to 8 entries, depending on the two flags checked below.
    presenters = new ArrayList<RecyclerViewPresenter>();
    presenters.add(header);
    presenters.add(yourMovePresenter);
    presenters.add(chatSettingsPresenter);
    // This flag comes from a static call, while the solo series flag comes from an injected
    // config. Both are read only once.
    if (Words2Config.isWordOfTheDayEnabled()) {
      presenters.add(wotdSettingsPresenter);
    }
    // Fast play goes before leaderboard here, although the constructor takes them the other way
    // round.
    presenters.add(fastPlayRemindersSettingsPresenter);
    presenters.add(leaderboardAndMoreSettingsPresenter);
    presenters.add(entryNotifSettingsPresenter);
    // Example: word of the day off and solo series on gives [header, yourMove, chat, fastPlay,
    // leaderboardAndMore, entryNotif, soloSeries], size 7. The solo series presenter is injected
    // even when it is left out.
    if(soloSeriesNotifsEOSConfig.isMasterOn()){
      presenters.add(soloSeriesNotifsSettingsPresenter);
    }
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters()
  {
    // The same list object is returned on every call.
    return presenters;
  }
}
