/*
 * Saves the chat-banner view count in a private SharedPreferences file. The key begins with the
 * current user id, so each account has its own count.
 */
package com.meldelix.words2.chatmute.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatMuteStorageService {
    private SharedPreferences preferences;
    private Words2UserCenter userCenter;

    private static final String VIEW_COUNT = "_chat_banner_view_count";

    @Inject
    ChatMuteStorageService(Words2Application application, Words2UserCenter userCenter) {
        preferences = application.getSharedPreferences("ChatMuteSharedPrefs", Context.MODE_PRIVATE);
        this.userCenter = userCenter;
    }

    void saveViewCount(int count) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getViewCountKey(), count);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this sees the new count.
        editor.apply();
    }

    int getViewCount() {
        // A user with no saved entry reads as 0.
        return preferences.getInt(getViewCountKey(), 0);
    }

    private String getViewCountKey() {
        // The user id is looked up on every access, so when the current user changes, this
        // singleton uses a different key without being rebuilt.
        return userCenter.getCurrentUserId() + VIEW_COUNT;
    }
}
