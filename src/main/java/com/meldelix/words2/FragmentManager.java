/*
 * Creates a new fragment on each call for the login, badge case, chat, store, other player's
 * profile, web view and profile editing screens. Where a fragment needs ids, they go into its
 * argument Bundle under the ARG_ keys. A subclass overrides a factory method to return its own
 * fragment.
 */
package com.meldelix.words2;

import android.os.Bundle;

import com.meldelix.words2.auth.ui.Words2AuthFragment;
import com.meldelix.words2.badge.ui.W2BadgeCaseFragment;
import com.meldelix.words2.chat.ui.ChatFragment;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.editprofile.ui.W2EditProfileFragment;
import com.meldelix.words2.store.ui.StoreFragment;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.theirprofile.ui.W2TheirProfileFragment;
import com.meldelix.words2.webview.ui.Words2UXWebviewFragment;

/**
 * Makes the fragments of the app's screens. A subclass replaces the fragments of the screens the
 * game shows its own way.
 */
public class FragmentManager {

    /** Argument keys of the fragments that take ids. */
    public static final String ARG_OPPONENT_ID = "CHAT_OPPONENT_ID";
    /**
     * Shared by the chat and store fragments, which both store the game id under this key despite
     * its CHAT_ prefix.
     */
    public static final String ARG_GAME_ID = "CHAT_GAME_ID";

    public FragmentManager() {
    }

    public Words2AuthFragment newAuthFragment() {
        return new Words2AuthFragment();
    }

    public W2BadgeCaseFragment newBadgeCaseFragment() {
        return new W2BadgeCaseFragment();
    }

    /**
     * The chat of the game with the opponent; the ids travel in the fragment's arguments.
     */
    public ChatFragment newChatFragment(long opponentId, long gameId) {
        ChatFragment fragment = new ChatFragment();
        Bundle arguments = new Bundle();
        // Both ids are stored as longs, so the fragment must read them with getLong under the same
        // keys.
        arguments.putLong(ARG_OPPONENT_ID, opponentId);
        arguments.putLong(ARG_GAME_ID, gameId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The store opened on the tab, in the context it was opened from; the game it was opened from
     * travels in the fragment's arguments.
     */
    public StoreFragment newStoreFragment(StoreTabEnum storeTab, StoreView.StoreViewContext storeViewContext, long gameId) {
        StoreFragment fragment = new StoreFragment();
        // The tab and context are set through setters rather than arguments, so unlike the game id
        // they are not in the Bundle that Android restores with a recreated fragment.
        fragment.setStoreViewTabContext(storeTab);
        fragment.setStoreViewContext(storeViewContext);
        Bundle arguments = new Bundle();
        arguments.putLong(ARG_GAME_ID, gameId);
        fragment.setArguments(arguments);
        return fragment;
    }

    public W2TheirProfileFragment newTheirProfileFragment(long userId) {
        // Delegates to the fragment's own newInstance instead of filling arguments here.
        return W2TheirProfileFragment.newInstance(userId);
    }

    public Words2UXWebviewFragment newWebviewFragment(boolean wordsLive) {
        return new Words2UXWebviewFragment();
    }

    public W2EditProfileFragment newW2EditProfileFragment() {
        return new W2EditProfileFragment();
    }
}
