/*
 * Carries out conversation actions that arrive through the React Native conversation bridge:
 * opening a game, muting or unmuting a user, marking a conversation read, clearing the gameboard
 * chat count, opening the report-user web page and joining a conversation. The no-argument
 * constructor fills the injected fields from the W3 component, so an instance built with plain new
 * is already usable. Screen work in showGame and reportUser runs against the application's current
 * activity at call time. Mute changes are subscribed on the executor scheduler, and their errors
 * go to the exception logger.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.meldelix.words.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.reactnative.bridge.RNConversationBridge;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

import rx.functions.Actions;

public class W3RNConversationBridgeDelegate implements RNConversationBridge.IDelegate {
    /**
     * Log tag taken from the class's simple name; it is used only when a user lookup fails.
     */
    private static String TAG = W3RNConversationBridgeDelegate.class.getSimpleName();

    @Inject public Words2Application application;
    @Inject public GameNavigatorFactory gameNavigatorFactory;
    @Inject ConversationCenter conversationCenter;
    @Inject ExceptionLogger exceptionLogger;
    @Inject IUserCenter userCenter;

    @Inject
    public W3RNConversationBridgeDelegate() {
        // Populates the @Inject fields during construction; the Dagger factory then assigns them
        // again after this returns.
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void showGame(long gameId) {
        // A navigator is built for whichever activity is current when the bridge calls in, and it
        // opens the game with the given id.
        gameNavigatorFactory.create(application.getCurrentActivity()).execute(gameId);
    }

    @Override
    public void updateUserIsMuted(long userId, boolean isMuted) {
        try {
            // The bridge passes a Meldelix account id, but mute and unmute take the user id of the
            // looked-up User. A failed lookup is only logged, so the caller gets no error and
            // nothing changes.
            User user = userCenter.getUserByMeldelixId(userId);
            // A null lookup result is treated like a missing user, so no mute change is made.
            if (user != null) {
                if (isMuted) {
                    // take(1) ends the subscription after the first emission; success values are
                    // ignored and only errors reach the exception logger. The unmute branch below
                    // follows the same pattern.
                    conversationCenter.muteUser(user.getUserId())
                            .subscribeOn(W2Schedulers.executorScheduler())
                            .take(1)
                            .subscribe(Actions.empty(), exceptionLogger::caughtException);
                } else {
                    conversationCenter.unmuteUser(user.getUserId())
                            .subscribeOn(W2Schedulers.executorScheduler())
                            .take(1)
                            .subscribe(Actions.empty(), exceptionLogger::caughtException);
                }
            }
        } catch (UserNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void markConversationAsRead(String conversationId, int messageCount) {
        conversationCenter.markConversationMessageRead(conversationId, messageCount);
    }

    @Override
    public void resetChatCountOnGameboard() {
        Words2Callbacks.onChatDismissed();
    }

    @Override
    public void reportUser(String username) {
        // The same activity serves as the Intent's context, supplies the title string and launches
        // the web view.
        Words2UXBaseActivity activity = application.getCurrentActivity();

        Intent intent = new Intent(activity, Words2UXWebviewActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses a web-view activity already in the stack and removes
        // whatever sits above it, instead of stacking a second copy; NEW_TASK is set as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // The parameter is joined with "&", so the report URL is expected to carry a query string
        // already, e.g. "...?a=1" becomes "...?a=1&username=bob".
        String urlString = Words2Application.getInstance().getReportUserUrl() + "&username=" + username;
        bundle.putString("URL", urlString);
        bundle.putString("TITLE", activity.getString(R.string.options_report_user));
        bundle.putString("AUTH_TOKEN",
                W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken());
        bundle.putString("BASE_URL", Words2Application.getInstance().getReportUserBaseUrl());
        intent.putExtras(bundle);

        activity.startActivity(intent);
        // The transition override comes right after startActivity, which is when Android applies
        // it to the launch just made.
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }

    @Override
    public void joinConversationWithZid(long zid) {
        conversationCenter.joinConversation(zid);
    }
}
