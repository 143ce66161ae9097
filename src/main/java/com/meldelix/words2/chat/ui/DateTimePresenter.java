/*
 * Presents a chat date row by formatting the panel's date once, in the constructor, into the
 * timestamp string that the view holder reads.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.wwf2.free.R;

public class DateTimePresenter extends ChatRecyclerViewPresenter implements DateTimeViewHolder.Presenter {

    private String timestampString;

    public DateTimePresenter(ChatPanelData chatPanelData) {
        super(DateTimeViewHolder.class, chatPanelData);

        // Combines the chat activity's long date format and time format, so getDateTimeString only
        // returns the stored string.
        timestampString = mContext.getString(R.string.chat_view_list_item_timestamp,
                Words2UXChatActivity.longDateFormat.format(mChatPanelData.getDate()),
                Words2UXChatActivity.timeFormat.format(mChatPanelData.getDate()));
    }

    @Override
    public String getDateTimeString() {
        return timestampString;
    }
}
