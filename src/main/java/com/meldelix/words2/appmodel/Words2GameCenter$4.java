/*
 * Plays the bot's scheduled move in an offline solo game, then sends a notification for the
 * updated game and records a tracking count. The whole run holds the game center's
 * soloModeAlarmLock, so it cannot overlap other code that takes that lock. It calls
 * waitForCocosInit before it touches the game. A missing game or an out-of-memory error is
 * reported through caughtException and does not propagate.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.ui.localization.LocalizationManager;

import java.nio.ByteBuffer;
import java.util.HashSet;

final class Words2GameCenter$4 implements Runnable {
    final /* synthetic */ long val$gameId;
    final /* synthetic */ Words2GameCenter this$0;

    Words2GameCenter$4(Words2GameCenter words2GameCenter, long j) {
        this.this$0 = words2GameCenter;
        this.val$gameId = j;
    }

    @Override
    public final void run() {
        // The lock stays held across the init wait, the move and the notification.
        synchronized (this.this$0.soloModeAlarmLock) {
            Thread.currentThread().setName("Words2GameCenter_OFFLINE_MODE_PLAY_MOVE");
            Words2Application.getInstance().waitForCocosInit();
            try {
                Game game = this.this$0.getGame(this.val$gameId);
                // Finished or out-of-sync games are skipped with no move, notification or count.
                if (!game.isGameOver() && !game.isGameOutOfSync()) {
                    // If the opponent id equals getLastMoveUserId for this game, the bot does not move.
                    // This is reported as playing on the user's turn.
                    if (game.getOpponentId() == Words2GameCenter.getLastMoveUserId(this.val$gameId)) {
                        Words2Application.getInstance().caughtException(new Throwable("Bot Tried to play offline move on users turn for gameId " + this.val$gameId));
                        return;
                    }
                    // Bot parameters are built from the current game state and passed, with the
                    // game id, to automateMoveForBot.
                    ByteBuffer gameData = this.this$0.buildBotParams(game);
                    GameLogicCallbacks.automateMoveForBot(this.val$gameId, gameData);
                    // sendNotifications takes a set, so a one-element set names just this game;
                    // null goes in its second argument.
                    HashSet<Long> gamesToUpdate = new HashSet<>();
                    gamesToUpdate.add(Long.valueOf(this.val$gameId));
                    this.this$0.sendNotifications(gamesToUpdate, null);
                    // Counted only after a move was played; skipped games record nothing.
                    WFApplication.getZTrackManager().ztCount("notification", "game", "local_notif", "solo_play", "scheduled", Game.GameLanguage.toLanguageAndCountryCode(LocalizationManager.getDefaultLanguageForLocalUser()), null, null, true);
                }
            } catch (GameNotFoundException gone) {
                Words2Application.getInstance().caughtException(gone);
            } catch (OutOfMemoryError oom) {
                Words2Application.getInstance().caughtException(oom);
            }
        }
    }
}
