/*
 * Dagger factory for NotificationsSettingsSection, holding one provider for each row presenter the
 * section needs: your move, chat, word of the day, leaderboard, fast play reminders and entry
 * notifications. get() resolves all six on every call, including the word-of-the-day presenter,
 * which the section may then leave out of its list when that feature is off. Whether the instances
 * are fresh or shared depends on each provider's scope, not on this class.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.chat.ui.ChatSettingsPresenter;
import com.meldelix.words2.entrynotif.ui.EntryNotifSettingsPresenter;
import com.meldelix.words2.fastmode.ui.FastPlayRemindersSettingsPresenter;
import com.meldelix.words2.game.ui.YourMoveSettingsPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardAndMoreSettingsPresenter;
import com.meldelix.words2.wordoftheday.ui.WOTDSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsSettingsSection_Factory implements Factory<NotificationsSettingsSection> {
  private final Provider<YourMoveSettingsPresenter> yourMovePresenterProvider;

  private final Provider<ChatSettingsPresenter> chatPresenterProvider;

  /**
   * Always resolved by get(), whether or not the section ends up showing the word-of-the-day row.
   */
  private final Provider<WOTDSettingsPresenter> wordOfTheDayPresenterProvider;

  private final Provider<LeaderboardAndMoreSettingsPresenter> leaderboardPresenterProvider;

  private final Provider<FastPlayRemindersSettingsPresenter> fastPlayRemindersPresenterProvider;

  private final Provider<EntryNotifSettingsPresenter> entryNotifPresenterProvider;

  /**
   * Parameter order mirrors the section constructor and has to be kept in step with it whenever
   * that constructor changes.
   */
  public NotificationsSettingsSection_Factory(
      Provider<YourMoveSettingsPresenter> yourMovePresenterProvider,
      Provider<ChatSettingsPresenter> chatPresenterProvider,
      Provider<WOTDSettingsPresenter> wordOfTheDayPresenterProvider,
      Provider<LeaderboardAndMoreSettingsPresenter> leaderboardPresenterProvider,
      Provider<FastPlayRemindersSettingsPresenter> fastPlayRemindersPresenterProvider,
      Provider<EntryNotifSettingsPresenter> entryNotifPresenterProvider) {
    this.yourMovePresenterProvider = yourMovePresenterProvider;
    this.chatPresenterProvider = chatPresenterProvider;
    this.wordOfTheDayPresenterProvider = wordOfTheDayPresenterProvider;
    this.leaderboardPresenterProvider = leaderboardPresenterProvider;
    this.fastPlayRemindersPresenterProvider = fastPlayRemindersPresenterProvider;
    this.entryNotifPresenterProvider = entryNotifPresenterProvider;
  }

  @Override
  public NotificationsSettingsSection get() {
    // Arguments are passed in constructor order, with leaderboard before fast play reminders; the
    // section itself reorders these two when it builds its rows.
    return new NotificationsSettingsSection(
        yourMovePresenterProvider.get(), 
        chatPresenterProvider.get(), 
        wordOfTheDayPresenterProvider.get(), 
        leaderboardPresenterProvider.get(), 
        fastPlayRemindersPresenterProvider.get(), 
        entryNotifPresenterProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order.
   */
  public static Factory<NotificationsSettingsSection> create(
      Provider<YourMoveSettingsPresenter> yourMovePresenterProvider,
      Provider<ChatSettingsPresenter> chatPresenterProvider,
      Provider<WOTDSettingsPresenter> wordOfTheDayPresenterProvider,
      Provider<LeaderboardAndMoreSettingsPresenter> leaderboardPresenterProvider,
      Provider<FastPlayRemindersSettingsPresenter> fastPlayRemindersPresenterProvider,
      Provider<EntryNotifSettingsPresenter> entryNotifPresenterProvider) {
    return new NotificationsSettingsSection_Factory(
        yourMovePresenterProvider, 
        chatPresenterProvider, 
        wordOfTheDayPresenterProvider, 
        leaderboardPresenterProvider, 
        fastPlayRemindersPresenterProvider, 
        entryNotifPresenterProvider);
  }
}
