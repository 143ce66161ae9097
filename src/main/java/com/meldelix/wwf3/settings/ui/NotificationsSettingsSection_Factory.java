/*
 * Creates NotificationsSettingsSection objects for Dagger. It holds eight Providers, one per
 * constructor parameter, and on each get() it resolves all eight and passes them in that parameter
 * order. Every provider is read on each call, including those whose presenter the section may then
 * leave out because of a flag, so both optional presenters are always created or fetched. The
 * static create method only wraps the providers; it resolves nothing.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.chat.ui.ChatSettingsPresenter;
import com.meldelix.words2.entrynotif.ui.EntryNotifSettingsPresenter;
import com.meldelix.words2.fastmode.ui.FastPlayRemindersSettingsPresenter;
import com.meldelix.words2.game.ui.YourMoveSettingsPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardAndMoreSettingsPresenter;
import com.meldelix.words2.wordoftheday.ui.WOTDSettingsPresenter;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotifsEOSConfig;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesNotifsSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsSettingsSection_Factory implements Factory<NotificationsSettingsSection> {
  /**
   * Supplies the first constructor argument, which is also the first row after the header.
   */
  private final Provider<YourMoveSettingsPresenter> yourMovePresenterProvider;

  /**
   * Supplies the chat presenter, which the section always adds.
   */
  private final Provider<ChatSettingsPresenter> chatPresenterProvider;

  /**
   * Read on every get(), even when the word of the day flag keeps its presenter out of the list.
   */
  private final Provider<WOTDSettingsPresenter> wotdPresenterProvider;

  /**
   * Fourth constructor argument, although its presenter is shown after the fast play one.
   */
  private final Provider<LeaderboardAndMoreSettingsPresenter> leaderboardPresenterProvider;

  /**
   * Fifth constructor argument, although its presenter is shown before the leaderboard one.
   */
  private final Provider<FastPlayRemindersSettingsPresenter> fastPlayPresenterProvider;

  /**
   * Supplies the presenter that always closes the fixed rows.
   */
  private final Provider<EntryNotifSettingsPresenter> entryNotifPresenterProvider;

  /**
   * Resolved even when the solo series flag is off and the presenter is not shown.
   */
  private final Provider<SoloSeriesNotifsSettingsPresenter> soloSeriesPresenterProvider;

  /**
   * Supplies the config whose flag the section reads once to decide on the solo series row.
   */
  private final Provider<W3SoloSeriesNotifsEOSConfig> soloSeriesConfigProvider;

  /**
   * Only stores the providers; none is called here.
   */
  public NotificationsSettingsSection_Factory(
      Provider<YourMoveSettingsPresenter> yourMovePresenterProvider,
      Provider<ChatSettingsPresenter> chatPresenterProvider,
      Provider<WOTDSettingsPresenter> wotdPresenterProvider,
      Provider<LeaderboardAndMoreSettingsPresenter> leaderboardPresenterProvider,
      Provider<FastPlayRemindersSettingsPresenter> fastPlayPresenterProvider,
      Provider<EntryNotifSettingsPresenter> entryNotifPresenterProvider,
      Provider<SoloSeriesNotifsSettingsPresenter> soloSeriesPresenterProvider,
      Provider<W3SoloSeriesNotifsEOSConfig> soloSeriesConfigProvider) {
    this.yourMovePresenterProvider = yourMovePresenterProvider;
    this.chatPresenterProvider = chatPresenterProvider;
    this.wotdPresenterProvider = wotdPresenterProvider;
    this.leaderboardPresenterProvider = leaderboardPresenterProvider;
    this.fastPlayPresenterProvider = fastPlayPresenterProvider;
    this.entryNotifPresenterProvider = entryNotifPresenterProvider;
    this.soloSeriesPresenterProvider = soloSeriesPresenterProvider;
    this.soloSeriesConfigProvider = soloSeriesConfigProvider;
  }

  @Override
  public NotificationsSettingsSection get() {
    // Arguments go in the constructor's parameter order, not in the order the rows appear. Each
    // call yields a new section that reads both flags afresh.
    return new NotificationsSettingsSection(
        yourMovePresenterProvider.get(),
        chatPresenterProvider.get(),
        wotdPresenterProvider.get(),
        leaderboardPresenterProvider.get(),
        fastPlayPresenterProvider.get(),
        entryNotifPresenterProvider.get(),
        soloSeriesPresenterProvider.get(),
        soloSeriesConfigProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor it wraps.
   */
  public static Factory<NotificationsSettingsSection> create(
      Provider<YourMoveSettingsPresenter> yourMovePresenterProvider,
      Provider<ChatSettingsPresenter> chatPresenterProvider,
      Provider<WOTDSettingsPresenter> wotdPresenterProvider,
      Provider<LeaderboardAndMoreSettingsPresenter> leaderboardPresenterProvider,
      Provider<FastPlayRemindersSettingsPresenter> fastPlayPresenterProvider,
      Provider<EntryNotifSettingsPresenter> entryNotifPresenterProvider,
      Provider<SoloSeriesNotifsSettingsPresenter> soloSeriesPresenterProvider,
      Provider<W3SoloSeriesNotifsEOSConfig> soloSeriesConfigProvider) {
    return new NotificationsSettingsSection_Factory(yourMovePresenterProvider, chatPresenterProvider, wotdPresenterProvider, leaderboardPresenterProvider, fastPlayPresenterProvider, entryNotifPresenterProvider, soloSeriesPresenterProvider, soloSeriesConfigProvider);
  }
}
