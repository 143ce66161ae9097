/*
 * Supplies the right-hand chat bubble styling to the shared chat presenter base. It binds
 * YourChatViewHolder as the view type and picks the bubble drawable from a config flag.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf2.free.R;

public class YourChatPresenter extends BaseChatPresenter
{
  public YourChatPresenter(ChatPanelData data, Interactor interactor)
  {
    super(YourChatViewHolder.class, data, interactor);
  }

  public int getTextColor()
  {
    return R.color.chat_text_right_color;
  }

  public int getPanelResource() {
    // The flag is read from config on every call and not cached in the presenter.
    if (Words2Config.isDeleteMessagesEnabled()) {
      return R.drawable.chat_bubble_right_states;
    }

    return R.drawable.chat_bubble_right;
  }

  public boolean shouldAdjustPadding()
  {
    return getInteractor().isPreviousItemSameType(this);
  }
}
