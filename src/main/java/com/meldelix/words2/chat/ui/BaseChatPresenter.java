/*
 * Every callback that needs knowledge of the list or the game goes to the interactor. When there
 * is none, questions answer false or an empty string and actions do nothing, so a cell without an
 * interactor stays inert. Tap and long press also check app config switches before forwarding.
 * Whether the game stamp shows is kept in the cell's ChatPanelData; the interactor toggles it
 * through toggleShowGameStamp and reads it through isShowingGameStamp.
 */
package com.meldelix.words2.chat.ui;

import android.content.Context;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.config.domain.Words2Config;

import java.util.Date;

/**
 * Base presenter of a message cell (yours, theirs or a cross-promotion). What depends on the
 * neighbouring rows or on the game goes through the Interactor, which the chat screen's presenter
 * implements.
 */
public abstract class BaseChatPresenter extends ChatRecyclerViewPresenter<BaseChatPresenter.Interactor>
        implements BaseChatViewHolder.Presenter {

    /**
     * Callbacks from a message cell to the list that holds it.
     */
    public interface Interactor {

        /** True when the row above the given cell has the same panel type. */
        boolean isPreviousItemSameType(BaseChatPresenter presenter);

        /** True when the row above the given cell is a date row. */
        boolean isPreviousItemDateTime(BaseChatPresenter presenter);

        /** True when the game the message was sent in is still in the games list. */
        boolean canGoToGame(long gwfGameId);

        /** Text of the game stamp, describing the last move made before the message. */
        String getGameStampStringForGameId(long gameId, Date when, Context ctx);

        /** A tap on the message: shows or hides its game stamp. */
        void onChatItemClicked(BaseChatPresenter presenter);

        /** A long press on the message: offers to delete it. */
        void onChatItemLongClicked(BaseChatPresenter presenter);

        /** A tap on the game stamp: opens that game. */
        void onChatGameStampClicked(long gwfGameId);

        /** Whether web links in messages are clickable. */
        boolean linksEnabled();
    }

    public BaseChatPresenter(Class<? extends ViewHolder> viewHolderClass, ChatPanelData data, Interactor interactor) {
        super(viewHolderClass, data);
        // The callbacks below re-read the interactor through getInteractor() rather than keep this
        // argument, so a later setInteractor call takes effect.
        setInteractor(interactor);
    }

    @Override
    public ChatPanelData getChatPanelData() {
        return mChatPanelData;
    }

    @Override
    public boolean isUsingZConversation() {
        return mChatPanelData.isUsingZConversation();
    }

    @Override
    public boolean isPreviousItemDateTime() {
        Interactor interactor = getInteractor();
        return interactor != null && interactor.isPreviousItemDateTime(this);
    }

    @Override
    public boolean canGoToGame(long gwfGameId) {
        Interactor interactor = getInteractor();
        return interactor != null && interactor.canGoToGame(gwfGameId);
    }

    @Override
    public String getGameStampStringForGameId(long gameId, Date when, Context ctx) {
        Interactor interactor = getInteractor();
        // With no interactor the result is an empty string, not null.
        return interactor == null ? "" : interactor.getGameStampStringForGameId(gameId, when, ctx);
    }

    @Override
    public void onChatItemClicked() {
        // The stamp only exists with chat context on; without it a tap does nothing.
        Interactor interactor = getInteractor();
        if (interactor != null && Words2Config.isChatContextEnabled()) {
            interactor.onChatItemClicked(this);
        }
    }

    @Override
    public void onChatItemLongClicked() {
        Interactor interactor = getInteractor();
        // Deletion is offered only while the config switch allows it; otherwise the long press is
        // ignored.
        if (interactor != null && Words2Config.isDeleteMessagesEnabled()) {
            interactor.onChatItemLongClicked(this);
        }
    }

    @Override
    public void onChatGameStampClicked() {
        Interactor interactor = getInteractor();
        if (interactor != null) {
            // Passes the game id stored with this message, not the chat's current game, so a stamp
            // on an older message opens the game it was sent in.
            interactor.onChatGameStampClicked(mChatPanelData.getGWFGameId());
        }
    }

    @Override
    public boolean linksEnabled() {
        Interactor interactor = getInteractor();
        return interactor != null && interactor.linksEnabled();
    }

    /** Shows or hides the game stamp of this message, then redraws the cell. */
    public void toggleShowGameStamp() {
        // The data is toggled first and the cell redrawn after, so the redraw shows the new state.
        mChatPanelData.toggleShowGameStamp();
        updateCellSafe();
    }

    public boolean isShowingGameStamp() {
        return mChatPanelData.getShowGameStamp();
    }
}
