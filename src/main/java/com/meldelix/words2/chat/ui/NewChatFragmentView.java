/*
 * Declares every call ChatFragmentPresenter makes on the V2 chat screen, grouped by the section
 * markers: host wiring, reading and changing the message list, the text input, progress and
 * dialogs, banners, and stickers. List cells are ChatRecyclerViewPresenter objects, either built
 * here from ChatPanelData by setPresenters or passed in ready-made to addPresentersAndNotify.
 * Positions, counts, child views and scrolling also go through this interface, so the presenter
 * works on the list only through these calls. setupGame takes opponentId first, the reverse of
 * ChatFragmentView.setupGame, so callers of the two interfaces must pass the two longs in
 * different orders.
 */
package com.meldelix.words2.chat.ui;

import android.os.IBinder;
import android.view.View;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.chat.data.ChatMessageNotFoundException;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.List;

/**
 * What ChatFragmentPresenter asks of the V2 chat screen (ChatFragmentV2): the message list, the
 * input box, the stickers keyboard and its first-time tutorial, and the banners above the list.
 */
public interface NewChatFragmentView extends FragmentView {

    // ---- host activity ----

    void setListener(ChatFragmentListener listener);

    /** Shows the chat with the given opponent, opened from the given game. */
    void setupGame(long opponentId, long gameId);

    /** Closes the stickers keyboard; true when it was open (so Back is consumed). */
    boolean closeKeyboard();

    /**
     * Throws the same three not-found exceptions as ChatFragmentView.updateGame, so a caller of
     * either must handle each of them.
     */
    void updateGame(boolean isUserVisibleHint) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException;

    // ---- message list ----

    int getTotalItemCount();

    int findFirstVisibleItemPosition();

    int getVisibleItemCount();

    View getChildAt(int index);

    void scrollToPositionWithOffset(int position, int offset);

    void smoothScrollToBottom();

    boolean isListAtBottom();

    void refreshUI(boolean scrollToBottom);

    /**
     * Takes a BaseChatPresenter, as getIndexOfPresenter does, whereas getPresenter, containsItem
     * and the add and remove calls use ChatRecyclerViewPresenter.
     */
    void handleDataChange(BaseChatPresenter presenter);

    int getIndexOfPresenter(BaseChatPresenter presenter);

    ChatRecyclerViewPresenter getPresenter(int index);

    /** Appends the cells and notifies one inserted range starting at startingIndex. */
    void addPresentersAndNotify(List<ChatRecyclerViewPresenter> presenters, int startingIndex);

    /** Replaces the list with one cell per panel. */
    void setPresenters(List<ChatPanelData> panels);

    boolean containsItem(ChatRecyclerViewPresenter presenter);

    void removeAllItems();

    /**
     * Takes both the cell and its position; removeItemAndPrevious below takes only the cell.
     */
    void removeItem(ChatRecyclerViewPresenter presenter, int position);

    /** Removes the cell and the date row above it. */
    void removeItemAndPrevious(ChatRecyclerViewPresenter presenter);

    // ---- input ----

    IBinder getWindowToken();

    String getTrimmedChatMessage();

    void setChatText(String value);

    void setSendButtonEnabled(boolean enabled);

    void hideSoftKeyboard();

    void onDelayedChatBackClicked();

    // ---- progress, header, dialogs ----

    void showProgress();

    void hideProgress();

    void setHeaderVisibility(int value);

    void updateHeader(User opponent, String headerName);

    void showErrorMessage(String title, String message);

    void showJoinFailDialog();

    // ---- banners and overlays ----

    int getChatOverlayVisibility();

    void setInvitationMessageVisibility(int visibility);

    void showGWFBanner();

    void closeGWFBanner();

    void showZChatBanner();

    void closeZChatBanner();

    void setZChatBannerVisibility(int visibility);

    void updateChatBannerTextSize();

    // ---- stickers ----

    void setStickersIconVisibility(int visibility);

    void showStickersKeyboard();

    void hideStickersKeyboard();

    void updateStickersKeyboard();

    void startStickersFTUE(ChatFragmentPresenter presenter);

    void updateStickersFTUEInstruction();

    void clearFTUE();
}
