/*
 * Builds the notifications block of the settings list: the injected checkbox presenters are put,
 * after a text header, into one ordered list that getPresenters hands out. The order is set only
 * by the add calls in the constructor, not by the order of the constructor's parameters, and the
 * word of the day cell is included only when the config allows it.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.settings.presenter.Notifications.ChatSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.LeaderboardAndMoreSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.WOTDSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.YourMoveSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Sounds.FastPlayRemindersSettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationsSettingsSection implements Section {
    private YourMoveSettingsPresenter yourMovePresenter;
    private ChatSettingsPresenter chatPresenter;
    private FastPlayRemindersSettingsPresenter fastPlayRemindersPresenter;
    private WOTDSettingsPresenter wotdPresenter;
    private LeaderboardAndMoreSettingsPresenter leaderboardAndMorePresenter;

    /**
     * Built once in the constructor; the list order is the on-screen order: header, your move,
     * chat, optional word of the day, fast play reminders, leaderboard and more.
     */
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public NotificationsSettingsSection(
            YourMoveSettingsPresenter yourMovePresenter,
            ChatSettingsPresenter chatPresenter,
            WOTDSettingsPresenter wotdPresenter,
            LeaderboardAndMoreSettingsPresenter leaderboardAndMorePresenter,
            FastPlayRemindersSettingsPresenter fastPlayRemindersPresenter) {
        this.yourMovePresenter = yourMovePresenter;
        this.chatPresenter = chatPresenter;
        this.wotdPresenter = wotdPresenter;
        this.leaderboardAndMorePresenter = leaderboardAndMorePresenter;
        this.fastPlayRemindersPresenter = fastPlayRemindersPresenter;

        // The header is created here rather than injected, so each section instance gets its own
        // header presenter.
        TextHeaderPresenter textHeaderPresenter = new TextHeaderPresenter(R.string.game_settings_notifications_header);

        this.presenters = new ArrayList<>();

        this.presenters.add(textHeaderPresenter);
        this.presenters.add(this.yourMovePresenter);
        this.presenters.add(this.chatPresenter);

        // The word of the day cell is added only when isWordOfTheDayEnabled returns true.
        if (Words2Config.isWordOfTheDayEnabled()) {
            this.presenters.add(wotdPresenter);
        }

        // Fast play reminders are added after the optional word of the day cell, matching its
        // middle-of-group background.
        this.presenters.add(this.fastPlayRemindersPresenter);
        this.presenters.add(this.leaderboardAndMorePresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Returns the same mutable list each time rather than a copy, so changes made by a caller
        // show up in later calls.
        return this.presenters;
    }
}
