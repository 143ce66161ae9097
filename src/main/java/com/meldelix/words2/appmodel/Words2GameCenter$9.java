/*
 * Creates a new offline game on a background thread and hands it to an optional callback on the UI
 * thread. An id comes from getNextOfflineGameId and is drawn again while local storage already
 * holds a game with that id. The Game is built from the captured arguments and new game data for
 * the opponent. FastSoloMode setup is applied when needed, and
 * finishGameInitializationAndGameCreate completes the game. All state comes from the constructor
 * arguments and the enclosing game center.
 */
package com.meldelix.words2.appmodel;

import android.os.AsyncTask;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.Words2Application;

import java.util.Date;
import java.util.Map;
import java.util.Random;

final class Words2GameCenter$9 extends AsyncTask<Void, Void, Game> {
    final /* synthetic */ AppModelCallback val$callback;
    final /* synthetic */ Game.CreateType val$createType;
    final /* synthetic */ long val$creatorId;
    final /* synthetic */ long val$opponentId;
    final /* synthetic */ String val$opponentName;
    /**
     * A negative seed asks for a random one; zero or above is used as given.
     */
    final /* synthetic */ long val$seed;
    final /* synthetic */ Map val$properties;
    final /* synthetic */ Game.GameLanguage val$selectedLanguage;
    final /* synthetic */ Game.SubCreateType val$subCreateType;
    final /* synthetic */ Words2GameCenter this$0;

    Words2GameCenter$9(Words2GameCenter words2GameCenter, long j, long j2, String str, long j3, Map map, Game.CreateType createType, Game.GameLanguage gameLanguage, Game.SubCreateType subCreateType, AppModelCallback appModelCallback) {
        this.this$0 = words2GameCenter;
        this.val$creatorId = j;
        this.val$opponentId = j2;
        this.val$opponentName = str;
        this.val$seed = j3;
        this.val$properties = map;
        this.val$createType = createType;
        this.val$selectedLanguage = gameLanguage;
        this.val$subCreateType = subCreateType;
        this.val$callback = appModelCallback;
    }

    @Override
    protected final Game doInBackground(Void... params) {
        Thread.currentThread().setName("Words2GameCenter_OFFLINE_MODE_GAME_CREATION");
        long newOfflineGameId = this.this$0.getNextOfflineGameId();
        try {
            // Each duplicate found is reported through caughtException before another id is drawn.
            // The loop ends when getGame returns null or throws GameNotFoundException.
            while (WFApplication.getInstance().getLocalStorage().getGame(newOfflineGameId) != null) {
                Words2Application.getInstance().caughtException(new Throwable("Tried to create a solo game with duplicate ID=" + newOfflineGameId));
                newOfflineGameId = this.this$0.getNextOfflineGameId();
            }
        } catch (GameNotFoundException e) {
            // no stored game has this id, so it is free to use
        }
        // With seed -1, the game gets a random int in [0, Integer.MAX_VALUE); a seed of 42 stays
        // 42. Creator, opponent, properties, the create type tracking string and the language code
        // come straight from the captured arguments.
        Game game = new Game(newOfflineGameId, new Date(), this.val$creatorId, this.val$opponentId, this.val$opponentName, false, false, this.val$seed < 0 ? (long) new Random().nextInt(Integer.MAX_VALUE) : this.val$seed, 0, this.this$0.buildNewGameData(this.val$opponentId), this.val$properties, 0, this.val$createType.zTrackString(), this.val$selectedLanguage.toLanguageCode());
        // The sub create type is optional; null leaves the game as constructed.
        if (this.val$subCreateType != null) {
            game.setSubCreateType(this.val$subCreateType.zTrackString());
        }
        // Only FastSoloMode games get the extra setup, startFastModeGame then access$7500, before
        // creation finishes.
        if (this.val$createType == Game.CreateType.FastSoloMode) {
            this.this$0.startFastModeGame(game);
            Words2GameCenter.access$7500(this.this$0, game);
        }
        // Runs for every create type, after any FastSoloMode setup.
        this.this$0.finishGameInitializationAndGameCreate(game);
        return game;
    }

    @Override
    protected final void onPostExecute(Game result) {
        // With no callback, the game is still created; only the delivery of the result is skipped.
        if (this.val$callback != null) {
            this.val$callback.onComplete(result);
        }
    }
}
