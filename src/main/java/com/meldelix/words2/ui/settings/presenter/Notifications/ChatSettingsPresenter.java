/*
 * Backs the chat notification checkbox. A click reports the pre-click value to the taxonomy
 * helper, flips and updates the cell at once, then writes the new value. The write's emitted value
 * overwrites checked and the cell is updated a second time. The label string and read use case go
 * to the superclass.
 */
package com.meldelix.words2.ui.settings.presenter.Notifications;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetChatNotifToggleUseCase;
import com.meldelix.words2.chat.domain.SetChatNotifToggleUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class ChatSettingsPresenter extends CheckboxContentPresenter {

    private SettingsTaxonomyHelper taxonomyHelper;
    private SetChatNotifToggleUseCase chatToggleUseCase;


    @Inject
    public ChatSettingsPresenter(GetChatNotifToggleUseCase chatNotifToggleUseCase,
                                 SetChatNotifToggleUseCase chatToggleUseCase,
                                 SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_chat_notifs, chatNotifToggleUseCase);
        this.chatToggleUseCase = chatToggleUseCase;
        taxonomyHelper = settingsTaxonomyHelper;

    }

    @Override
    public void onCheckBoxClicked() {
       // The helper receives the value from before the flip, e.g. clicking an unchecked box passes
       // false.
       taxonomyHelper.chatNotificationClicked(checked);

       // Flip and update right away so the cell reacts to the tap before the write emits anything.
       checked = !checked;
       updateCellSafe();

       chatToggleUseCase.execute(checked,new Subscriber<Boolean>() {
           @Override
           public void onCompleted() {

           }

           @Override
           public void onError(Throwable e) {

           }

           @Override
           public void onNext(Boolean aBoolean) {
             // The emitted value replaces the flipped one, so if it differs the cell is corrected
             // on this second update.
             checked = aBoolean;
             updateCellSafe();
           }
       });
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }
}
