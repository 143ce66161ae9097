/*
 * Assembles the ordered row list for the notifications block of the settings screen. The six
 * injected presenters are kept in fields and, together with a text header built here, are appended
 * once in the constructor. getPresenters() then returns that same list on every call. The
 * word-of-the-day row is included only when Words2Config reports the feature as enabled at
 * construction time, so a later change to that config does not alter a section that has already
 * been built.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.chat.ui.ChatSettingsPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.entrynotif.ui.EntryNotifSettingsPresenter;
import com.meldelix.words2.fastmode.ui.FastPlayRemindersSettingsPresenter;
import com.meldelix.words2.game.ui.YourMoveSettingsPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardAndMoreSettingsPresenter;
import com.meldelix.words2.wordoftheday.ui.WOTDSettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationsSettingsSection implements Section {
    /**
     * Filled only in the constructor; the order of entries is the display order handed to callers.
     */
    private List<RecyclerViewPresenter> presenters;

    private YourMoveSettingsPresenter yourMovePresenter;
    private ChatSettingsPresenter chatPresenter;
    private WOTDSettingsPresenter wordOfTheDayPresenter;
    private LeaderboardAndMoreSettingsPresenter leaderboardPresenter;
    private FastPlayRemindersSettingsPresenter fastPlayRemindersPresenter;
    private EntryNotifSettingsPresenter entryNotifPresenter;

    @Inject
    public NotificationsSettingsSection(YourMoveSettingsPresenter yourMovePresenter,
                                        ChatSettingsPresenter chatPresenter,
                                        WOTDSettingsPresenter wordOfTheDayPresenter,
                                        LeaderboardAndMoreSettingsPresenter leaderboardPresenter,
                                        FastPlayRemindersSettingsPresenter fastPlayRemindersPresenter,
                                        EntryNotifSettingsPresenter entryNotifPresenter) {
        this.yourMovePresenter = yourMovePresenter;
        this.chatPresenter = chatPresenter;
        this.wordOfTheDayPresenter = wordOfTheDayPresenter;
        this.leaderboardPresenter = leaderboardPresenter;
        this.fastPlayRemindersPresenter = fastPlayRemindersPresenter;
        this.entryNotifPresenter = entryNotifPresenter;

        TextHeaderPresenter header = new TextHeaderPresenter(R.string.game_settings_notifications_header);
        // Example: with word of the day enabled, the list is header, your move, chat, word of the
        // day, fast play reminders, leaderboard, entry notifications, which makes seven rows. With
        // it disabled, there are six rows and word of the day is left out.
        presenters = new ArrayList<>();
        presenters.add(header);
        presenters.add(this.yourMovePresenter);
        presenters.add(this.chatPresenter);

        if (Words2Config.isWordOfTheDayEnabled()) {
            presenters.add(this.wordOfTheDayPresenter);
        }

        // Fast play reminders are placed before leaderboard, although the constructor receives
        // these two the other way round.
        presenters.add(this.fastPlayRemindersPresenter);
        presenters.add(this.leaderboardPresenter);

        presenters.add(this.entryNotifPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Returns the field itself, so a caller that modifies the list changes this section's
        // rows.
        return presenters;
    }
}
