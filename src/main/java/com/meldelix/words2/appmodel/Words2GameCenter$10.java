/*
 * Caps the number of ongoing solo-mode games before an offline game is created. A background pass
 * counts the games in the MOVE_USER or MOVE_OPPONENT display states whose create type maps to a
 * solo mode. On the UI thread, the result either starts the supplied creation task or reports
 * TooManyOfflineGames to the optional callback. The creation task is only started after the count
 * has finished, so the check always comes before creation.
 */
package com.meldelix.words2.appmodel;

import android.os.AsyncTask;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.List;

final class Words2GameCenter$10 extends AsyncTask<Void, Void, Boolean> {
    final /* synthetic */ AsyncTask val$createGameTask;
    final /* synthetic */ AppModelCallback val$gameCreationCallback;
    /**
     * Limit the count is compared against. A limit of 0 makes every check fail, since no count is
     * below 0.
     */
    final /* synthetic */ int val$maxOfflineGames;
    final /* synthetic */ Words2GameCenter this$0;

    Words2GameCenter$10(Words2GameCenter words2GameCenter, int i, AsyncTask asyncTask, AppModelCallback appModelCallback) {
        this.this$0 = words2GameCenter;
        this.val$maxOfflineGames = i;
        this.val$createGameTask = asyncTask;
        this.val$gameCreationCallback = appModelCallback;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        Thread.currentThread().setName("Words2GameCenter_OFFLINE_MODE_CHECK_MAX_GAMES");
        int numOngoingSoloGames = 0;
        int i = 0;
        // The list holds games in either of these two display states. Each one counts only if its
        // create type string maps to a solo-mode type.
        List<Game> ongoingMultiPlayerGames = Words2Application.getInstance().getGameCenter().getGames(true, Game.DisplayState.MOVE_USER, Game.DisplayState.MOVE_OPPONENT);
        int numGames = ongoingMultiPlayerGames.size();
        while (i < numGames) {
            if (Words2Config.isSoloModeGame(Game.CreateType.mapCreateType(ongoingMultiPlayerGames.get(i).getCreateTypeString()))) {
                numOngoingSoloGames++;
            }
            i++;
        }
        // The comparison is strict: with a limit of 3, two ongoing solo games give true and three
        // give false.
        if (numOngoingSoloGames < this.val$maxOfflineGames) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    @Override
    protected final void onPostExecute(Boolean isMaxNumGamesReached) {
        // The flag is true when the count is below the limit, so the true branch starts the
        // creation task on the thread pool.
        if (isMaxNumGamesReached.booleanValue()) {
            Utils.executeOnThreadPool(this.val$createGameTask, new Void[0]);
        } else if (this.val$gameCreationCallback != null) {
            this.val$gameCreationCallback.onError(AppModelErrorCode.TooManyOfflineGames, this.this$0.getApplicationContext().getString(R.string.too_many_offline_games, new Object[]{Integer.valueOf(this.val$maxOfflineGames)}));
        }
    }
}
