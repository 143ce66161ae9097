/*
 * Presenter for messages from the other player, which uses the left-side text color and bubble.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf2.free.R;

public class TheirChatPresenter extends BaseChatPresenter {

    public TheirChatPresenter(ChatPanelData chatPanelData, BaseChatPresenter.Interactor presenterInteractor) {
        super(TheirChatViewHolder.class, chatPanelData, presenterInteractor);
    }

    @Override
    public int getTextColor() {
        return R.color.chat_text_left_color;
    }

    @Override
    public int getPanelResource() {
        // The plain left bubble is used when message deletion is off; otherwise the states variant
        // is used.
        if (!Words2Config.isDeleteMessagesEnabled()) {
            return R.drawable.chat_bubble_left;
        }

        return R.drawable.chat_bubble_left_states;
    }

    @Override
    public boolean shouldAdjustPadding() {
        // Padding is adjusted when the item before this one is of the same type, as judged by the
        // interactor.
        return getInteractor().isPreviousItemSameType(this);
    }
}
