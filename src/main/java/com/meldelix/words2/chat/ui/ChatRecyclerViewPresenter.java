/*
 * Base cell of the chat list that keeps one ChatPanelData for its whole life and exposes that data
 * and its panel type, so cells can be looked up. It sets the inherited offline-overlay flag to
 * false. List items are matched by the data object they wrap, not by their contents.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;

/**
 * Base of every cell in the V2 chat list. Each cell wraps one ChatPanelData (a message, a date
 * row, the typing dots or a cross-promotion), so the fragment and its presenter can find cells by
 * their panel type and data.
 *
 * @param <T> interactor type the cell calls back into
 */
public abstract class ChatRecyclerViewPresenter<T> extends RecyclerViewPresenter<T> {

    protected final ChatPanelData mChatPanelData;

    public ChatRecyclerViewPresenter(Class<? extends ViewHolder> viewHolderClass, ChatPanelData chatPanelData) {
        super(viewHolderClass);
        mChatPanelData = chatPanelData;
        // Chat cells stay usable offline: sent messages are queued, so no offline overlay.
        mShowOverlayWhenOffline = false;
    }

    public ChatPanelData getChatPanelData() {
        return mChatPanelData;
    }

    public ChatPanelType getChatPanelType() {
        // A cell built with null data reports a null type, so callers that compare types must
        // allow for null.
        return mChatPanelData == null ? null : mChatPanelData.getChatPanelType();
    }

    /**
     * Two cells are the same item when they wrap the same panel data object, so rebuilding the list
     * from the same panels keeps the existing rows.
     */
    @Override
    public boolean isItemTheSame(RecyclerViewPresenter item2) {
        if (item2 == this) {
            return true;
        }
        // This compares identity, not equals: two panels with equal contents but different objects
        // count as different items, and a cell with null data never matches another cell, even one
        // that also has null data.
        return item2 instanceof ChatRecyclerViewPresenter
                && mChatPanelData != null
                && ((ChatRecyclerViewPresenter) item2).mChatPanelData == mChatPanelData;
    }
}
