package com.meldelix.words2.chat.ui;

import com.meldelix.words2.chat.domain.GetChatNotifToggleUseCase;
import com.meldelix.words2.chat.domain.SetChatNotifToggleUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Settings cell that toggles chat notifications.
 */
public class ChatSettingsPresenter extends CheckboxContentPresenter {
    private SetChatNotifToggleUseCase setChatNotifToggleUseCase;
    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject public ChatSettingsPresenter(GetChatNotifToggleUseCase gcntuc,
                                         SetChatNotifToggleUseCase setChatNotifToggleUseCase,
                                         SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_chat_notifs, gcntuc);
        this.setChatNotifToggleUseCase = setChatNotifToggleUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        // Logs the state before the flip, which is the value being turned away from.
        settingsTaxonomyHelper.chatNotificationClicked(checked);
        // Flips and redraws at once, before the use case finishes. The callback then overwrites
        // checked with the use case's result, so the cell ends up showing what the use case
        // reported.
        checked = !checked;
        updateCellSafe();
        setChatNotifToggleUseCase.execute(Boolean.valueOf(checked), this::applyToggleState);
    }

    private void applyToggleState(Boolean newValue) {
        checked = newValue != null && newValue;
        updateCellSafe();
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }
}
