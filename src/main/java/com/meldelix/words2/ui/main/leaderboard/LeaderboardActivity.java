/*
 * Hosts the leaderboard fragment under a header and returns a chosen game to the caller. Dialog
 * ids drive the flow: 68 starts a smart-match game, 52 and 1 finish with the game's details, and
 * 53 has no positive-button action. finishWithResult is the one exit that packs the create type,
 * game id, board mode and locale into the result intent. On tablets a layout listener measures the
 * header and sets tabletOffset, and dispatchTouchEvent treats any touch-down left of that offset
 * as a back press.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class LeaderboardActivity extends Words2UXBaseActivity implements NewAlertDialogFragment.INewAlertDialogFragmentListener, LeaderboardFragment.LeaderboardFragmentListener
{
    /**
     * Taken from the layout in onCreate; on tablets the layout listener calls its onEnterFragment.
     */
    LeaderboardFragment fragment;

    HeaderWithBack header;

    //Width of the area left of the header on tablets; touches there close the leaderboard
    static int tabletOffset = 0;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_leaderboard);
        // set up fragment
        this.fragment = (LeaderboardFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);

        // set up header
        this.header = (HeaderWithBack) this.findViewById(R.id.header_leaderboard_tablet);
        this.header.setHeaderTabletLeaderboard();
        this.header.setOnClickListener(new LeaderboardActivity$1(this));

        // Only tablets register the listener. Because tabletOffset is static, on phones it stays 0
        // unless an earlier tablet instance set it.
        if (Words2Application.getInstance().isTablet()) {
            ViewTreeObserver viewTreeObserver = this.header.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new LeaderboardActivity$2(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the two listed request codes are passed to the Facebook manager; other results are
        // dropped, and the superclass method is not called.
        switch (requestCode) {
            // Facebook request codes
            case 32665:
            case 64206:
                Toybox.getFacebookManager().onActivityResult(this, requestCode, resultCode, intent);
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Runs after super so this transition replaces the default one for the closing activity.
        overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
    }

    @Override
    public Words2UXBaseFragment newFragment() { return null; }

    @Override
    public void onCustomDialogPositiveButtonClicked(int dialogId, long gameId, String locale)
    {
        // The shorter callback defaults the board mode to CLASSIC.
        onCustomDialogPositiveButtonClicked(dialogId, gameId, locale, Game.GameBoardMode.CLASSIC);
    }

    @Override
    public void onCustomDialogPositiveButtonClicked(int dialogId, long gameId, String locale, Game.GameBoardMode gameBoardMode)
    {
        switch (dialogId) {
            // Cases 1 and 52 both finish with the dialog's game id, locale and mode.
            case 1:
                finishWithResult(dialogId, gameId, locale, gameBoardMode);
                break;
            case 52:
                finishWithResult(dialogId, gameId, locale, gameBoardMode);
                break;
            case 68:
                // Only the locale is used here: it picks the language, and gameId and
                // gameBoardMode are ignored.
                createRandomGame(Game.CreateType.LeaderboardSmartMatchButton, locale);
                break;
            default:
                break;
        }
    }

    /**
     * Create a random (smart match) game.
     */
    public void createRandomGame(Game.CreateType type, String gameLanguageCode)
    {
        // Prevent creating auto-matchmaking games beyond limit.
        if (Words2Application.getInstance().getGameCenter().hasExceededMaxMatchmakingGames()) {
            // Show the user we can not create more of them.
            String title = getString(R.string.create_smart_match_max_reached_title);
            // The message is formatted with the fixed value 3, not a value read from the game
            // center.
            String message = getString(R.string.create_smart_match_max_reached,
                    Integer.valueOf(3));
            String positiveButton = getString(R.string.common_dialog_ok);
            BasicConfirmationDialogData data = new BasicConfirmationDialogData(this,
                    title, null, 0, message, positiveButton, null);
            showConfirmationDialog(53, 0L, data, false);
        } else {
            // An unrecognized code maps to UNSUPPORTED, and then nothing happens: no game is
            // created and no dialog is shown.
            Game.GameLanguage language = Game.GameLanguage.fromLanguageCode(gameLanguageCode);
            if (language != Game.GameLanguage.UNSUPPORTED) {
                // The callback decides between waiting in matchmaking and finishing right away.
                Words2Application.getInstance().getGameCenter().createRandomGame(new LeaderboardActivity$3(this),
                        type, null, ThreadMode.BackgroundThreadCallbackToUI, language);
            }
        }
    }

    @Override
    public void onRandomGameReady(long createId) {
        // create the dialog
        String title = getString(R.string.create_smart_match);
        String message = getString(R.string.create_smart_match_ready);
        String positiveButtonText = getString(R.string.dialog_play);
        String negativeButtonText = getString(R.string.dialog_later);
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(this, title, null, 0,
                message, positiveButtonText, negativeButtonText);
        // Uses the id 52 together with createId, the same pair that
        // onCustomDialogPositiveButtonClicked finishes on.
        showConfirmationDialog(52, createId, data, true);
    }

    /**
     * Set the activity result with the details of the new game and finish.
     * @param createType One of the potential results of this activity
     * @param createId The id of the new Game
     * @param gameLanguageCode The language (locale) of the new Game, English if null
     * @param gameBoardMode The game board mode of the new Game, classic if null
     */
    final void finishWithResult(int createType, long createId, String gameLanguageCode, Game.GameBoardMode gameBoardMode)
    {
        Intent intent = new Intent();
        intent.putExtra("CREATE_GAME_CREATE_TYPE_RESULT", createType);
        intent.putExtra("CREATE_ID", createId);
        // A null board mode is sent as CLASSIC, so the caller always receives a mode.
        if (gameBoardMode == null) {
            intent.putExtra("GAME_MODE", Game.GameBoardMode.CLASSIC);
        }
        else {
            intent.putExtra("GAME_MODE", gameBoardMode);
        }
        // If we get back a gameplay locale , use it.
        if (gameLanguageCode == null) {
            // A null locale is sent as the English language code.
            intent.putExtra("GAMEPLAY_LOCALE", Game.GameLanguage.ENGLISH.toLanguageCode());
        } else {
            intent.putExtra("GAMEPLAY_LOCALE", gameLanguageCode);
        }

        // Any result this activity sets is RESULT_OK; the create type extra tells which path
        // produced it.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only large tablets recompute the offset on a configuration change; small tablets keep
        // the value from the first layout.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            int displayWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay());
            // With a 2048 px display and a 1280 px header, the offset becomes 768.
            tabletOffset = displayWidth - header.getWidth();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        boolean ret = false;
        // The event is always passed to the views first, and their result is discarded; this
        // method returns true only when it closes the screen.
        super.dispatchTouchEvent(ev);

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // With an offset of 768, a touch-down at x = 500 closes the screen and one at x = 900
            // does not; with an offset of 0, a touch inside the window never closes it.
            if (ev.getX() < tabletOffset) {
                // Goes through onBackPressed, so closing by touch plays the same slide-out
                // transition.
                onBackPressed();
                ret = true;
            }
        }

        return ret;
    }

}
