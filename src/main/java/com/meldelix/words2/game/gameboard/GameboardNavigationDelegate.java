/*
 * Opens screens from the game board: the opponent's profile, the chat for the current game, and
 * the next game where it is the player's turn. showProfile and showChat both pause the native
 * banner ads first, then read the current activity, user and game from the application. Lookup
 * failures are reported through caughtException or ignored, never thrown. The static helpers wrap
 * the Intent flag and extra calls and the activity start, adding logging, a null-intent guard and
 * an ad-click check before the start goes through a bridge.
 */
package com.meldelix.words2.game.gameboard;

import android.app.Activity;
import android.content.Intent;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.chat.ui.Words2UXChatActivity;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameboardNavigationDelegate {

    private Words2Application application;
    private GameboardNativeBannerAdsDelegate nativeBannerAdsDelegate;
    private TheirProfileNavigatorFactory theirProfileNavigatorFactory;

    @Inject
    public GameboardNavigationDelegate(Words2Application application,
                                       GameboardNativeBannerAdsDelegate nativeBannerAdsDelegate,
                                       TheirProfileNavigatorFactory theirProfileNavigatorFactory) {
        this.application = application;
        this.nativeBannerAdsDelegate = nativeBannerAdsDelegate;
        this.theirProfileNavigatorFactory = theirProfileNavigatorFactory;
    }

    public void initialize() {

    }

    public void shutdown() {

    }

    /**
     * Returns true only when the profile screen actually opened. The banner ads are paused even
     * when it returns false. A missing logged-in user, the logged-in user's own id, or a failed
     * opponent lookup all end in false.
     */
    public boolean showProfile(final long userId) {
        nativeBannerAdsDelegate.pauseNativeBannerAds();

        if (Words2Config.canShowProfile(userId)) {
            User loggedInUser = null;
            try {
                loggedInUser = application.getUserCenter().getUser();
            } catch (UserNotFoundException e) {
                application.caughtException(e);
            }

            if (loggedInUser != null && loggedInUser.getUserId() != userId) {
                User opponentUser = null;
                try {
                    opponentUser = application.getUserCenter().getUser(userId);
                } catch (UserNotFoundException e) {
                    application.caughtException(e);
                }

                // Stays -1 when there is no current game, and the profile still opens with that
                // id.
                long gameId = -1;
                try {
                    gameId = application.getGameCenter().getCurrentGameId();
                } catch (GameNotFoundException e) {
                    application.caughtException(e);
                }

                // The opponent record is only checked for null; the profile data carries just the
                // two ids.
                Words2UXBaseActivity activity = application.getCurrentActivity();
                if (activity != null && opponentUser != null) {
                    TheirProfileData data = TheirProfileData.create(userId, gameId);
                    theirProfileNavigatorFactory.create(activity).execute(data);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false only when there is no current activity. It returns true when there is no
     * current game or a lookup throws, even though no chat opens in those cases.
     */
    public boolean showChat() {
        nativeBannerAdsDelegate.pauseNativeBannerAds();

        if (application.getGameCenter().hasCurrentGame()) {
            try {
                Words2UXBaseActivity activity = application.getCurrentActivity();
                if (activity == null) return false;
                long currentGameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
                long opponentId = Words2Application.getInstance().getGameCenter().getCurrentGameManager().getOpponent().getUserId();
                Intent intent = new Intent(activity, Words2UXChatActivity.class);
                // If a chat activity is already in the task, the activities above it are closed
                // and it receives this intent instead of a second copy starting.
                addIntentFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                putIntentExtra(intent, "CHAT_GAME_ID", currentGameId);
                putIntentExtra(intent, "CHAT_OPPONENT_ID", opponentId);

                // Request code 9 marks this start when its result comes back to the activity.
                startActivityForResultTracked(activity, intent, 9);
            } catch (GameNotFoundException | UserNotFoundException ex) {

            }
        }

        return true;
    }

    /**
     * The returned callback jumps to the next your-turn game on success and ignores any error.
     */
    public AppModelCallback<IGameManager> onGoToNextYourTurnGameCallback() {
        return new AppModelCallback<IGameManager>() {
            @Override
            public void onComplete(IGameManager callingResp) {
                Words2Callbacks.gotoNextYourTurnGame();
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {

            }
        };
    }

    // SafeDK-instrumented wrapper around Intent.addFlags
    public static Intent addIntentFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        // A null intent yields a placeholder Intent from DexBridge instead of an exception.
        // Otherwise the flags are added to the same intent, which is returned.
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    // SafeDK-instrumented wrapper around Intent.putExtra
    public static Intent putIntentExtra(Intent intent, String name, long value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;J)Landroid/content/Intent;");
        // Same null handling as addIntentFlags; otherwise the long extra is stored on the given
        // intent.
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    // SafeDK-instrumented wrapper around Activity.startActivityForResult
    public static void startActivityForResultTracked(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent is dropped and nothing is started. Otherwise the intent is checked for an
        // ad click, and the start goes through the camera bridge with the given request code.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivityForResult(activity, intent, requestCode);
    }
}
