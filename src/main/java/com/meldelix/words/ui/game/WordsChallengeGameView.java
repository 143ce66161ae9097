/*
 * Challenge-mode game view that binds a reduced set of controls from the challenge layout, shows a
 * single player's name and score plus a highest score, and adds a submit button and a per-move
 * countdown. refreshAll runs the update hooks in turn, then turns the board off while submission
 * is blocked, no game is active or a move is being confirmed. startTimer counts down in whole
 * seconds, rewriting the timer text each tick, and on finish swaps that text for the timeout
 * label; canSubmitMove cancels a running countdown.
 */
package com.meldelix.words.ui.game;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.wfframework.AppServices;

/**
 * Challenge game controls: Timers.
 */
public class WordsChallengeGameView extends WordsGameView {

    /**
     * Package-visible; shown and rewritten by startTimer on every tick, hidden by hideTooltips.
     */
    TextView timerText;
    private TextView challengeHighestScoreText;
    private TextView challengeHighestScoreDescText;
    private Button challengeSubmitButton;
    private CountDownTimer countDownTimer;
    /**
     * Set by startTimer, decremented once per tick, forced to 0 in onFinish; read through
     * getSecondsRemaining.
     */
    int secondsRemaining;

    public WordsChallengeGameView(Context context) {
        super(context);
    }

    public WordsChallengeGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordsChallengeGameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final int layoutResource() {
        // Every id looked up in bindViews and bindActionButtons must exist in this layout.
        return com.meldelix.words.R.layout.wwf_challenge_game;
    }

    @Override
    protected final void inflateViews(Context context) {
        super.inflateViews(context);
    }

    @Override
    protected final void bindViews() {
        // No superclass binding is called, so the inherited view fields used here are assigned
        // directly before the helper binders run.
        boardView = (WordsSurfaceView)findViewById(com.meldelix.words.R.id.word_surface);

        touchPane = (ViewGroup)findViewById(com.meldelix.words.R.id.touch_pane);
        touchPane.setOnTouchListener(touchListener);

        // When the back button is hidden, this method leaves backToListButton unassigned and
        // without a listener.
        if(!AppServices.isBackToListHidden()) {
            backToListButton = (ImageButton)findViewById(com.meldelix.words.R.id.btn_back_to_list);
            backToListButton.setOnClickListener(backListener);
        }

        statusText = (TextView)findViewById(com.meldelix.words.R.id.txt_game_status);

        // Converts the pixel text size to density-independent units, e.g. 36 px at density 2.0
        // gives 18.
        statusTextSize = statusText.getTextSize() / getResources().getDisplayMetrics().density;

        statusBackground = statusText.getBackground();
        sendingStatusText = (TextView)findViewById(com.meldelix.words.R.id.txt_game_status_sending);

        timerText = (TextView)findViewById(com.meldelix.words.R.id.text_timer);
        bindMoreMenu();
        bindActionButtons();
        bindPlayerViews();
        bindConfirmation();
    }

    @Override
    protected final void bindActionButtons() {
        playButton = (Button)findViewById(com.meldelix.words.R.id.btn_play);
        playButton.setOnClickListener(playListener);
        // Starts disabled; updatePlayButtons enables it only once the view is playable and tiles
        // are placed.
        playButton.setEnabled(false);
        ((Button)findViewById(com.meldelix.words.R.id.btn_pass)).setVisibility(GONE);

        // find Submit button.
        challengeSubmitButton = (Button)findViewById(com.meldelix.words.R.id.btn_challenge_submit);
        // Submitting goes to the controller first, then closes any open confirmation.
        challengeSubmitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getWordsController().submitChallenge();
                hideConfirmation();
            }
        });

        recallButton = (Button)findViewById(com.meldelix.words.R.id.btn_recall);
        recallButton.setOnClickListener(recallListener);

        shuffleButton = (Button)findViewById(com.meldelix.words.R.id.btn_shuffle);
        shuffleButton.setOnClickListener(shuffleListener);
        moreButton = (Button)findViewById(com.meldelix.words.R.id.btn_more);
        moreButton.setOnClickListener(moreListener);
        lessButton = (Button)findViewById(com.meldelix.words.R.id.btn_less);
        lessButton.setOnClickListener(lessListener);
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        lessButton.setVisibility(INVISIBLE);

        rematchButton = (Button)findViewById(com.meldelix.words.R.id.btn_rematch);
        rematchButton.setOnClickListener(rematchListener);
        rematchButton.setVisibility(INVISIBLE);

        findViewById(com.meldelix.words.R.id.btn_resign).setVisibility(GONE);
    }

    @Override
    protected final void bindPlayerViews() {
        player1NameView = (TextView)findViewById(com.meldelix.words.R.id.txt_name_player_1);
        player1ScoreView = (TextView)findViewById(com.meldelix.words.R.id.txt_score_player_1);
        bagCountView = (TextView)findViewById(com.meldelix.words.R.id.txt_bag_count);
        lettersRemainingView = (TextView)findViewById(com.meldelix.words.R.id.txt_letters_remaining);
        int color = getResources().getColor(com.meldelix.words.R.drawable.yellow);
        player1NameView.setTextColor(color);
        player1ScoreView.setTextColor(color);
        challengeHighestScoreText = (TextView)findViewById(com.meldelix.words.R.id.challenge_highest_score);
        challengeHighestScoreDescText = (TextView)findViewById(com.meldelix.words.R.id.challenge_highest_score_desription);
    }

    @Override
    protected final void bindMoreMenu() {
        super.bindMoreMenu();

        // Pins the dynamic scoring button to the right edge with the word strength button's right
        // margin, so it takes that slot once word strength is hidden below.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)dynamicScoringButton.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = ((RelativeLayout.LayoutParams)wordStrengthButton.getLayoutParams()).rightMargin;

        tileBagButton.setVisibility(GONE);
        wordStrengthButton.setVisibility(GONE);
        inspirationButton.setVisibility(GONE);
        revealButton.setVisibility(GONE);
    }

    @Override
    protected final void updateButtons() {
        updatePlayButtons();
        updateRecallShuffle();
        // Submit stays enabled until the model reports the challenge as submitted.
        if (getGameModel().isChallengeSubmitted()) {
            challengeSubmitButton.setEnabled(false);
        } else {
            challengeSubmitButton.setEnabled(true);
        }
    }

    @Override
    protected final void updateMoreMenuValues() {
        dynamicScoringButton.setDynamicScoring(getGameModel().getDynamicScoring());
    }

    @Override
    protected final void updatePlayButtons() {
        if (isPlayable() && getGameModel().hasPlacedTiles()) {
            playButton.setEnabled(true);
        } else {
            playButton.setEnabled(false);
        }
    }

    /**
     * Challenge mode has no rematch or resign state to update.
     */
    @Override
    protected final void updateRematchResign() {
    }

    @Override
    protected final void updatePlayerInfo() {
        // The name is fitted to the view's layout width using its paint.
        player1NameView.setText(getGameModel().getFittedPlayerName(player1NameView.getLayoutParams().width, player1NameView.getPaint()));
        player1ScoreView.setText(String.valueOf(getGameModel().getPlayerScore()));
        int highestScore = getGameModel().getHighestScore();
        // A highest score of 0 or less hides both the value and its label.
        if (highestScore > 0) {
            challengeHighestScoreText.setText(String.valueOf(highestScore));
            challengeHighestScoreText.setVisibility(VISIBLE);
            challengeHighestScoreDescText.setVisibility(VISIBLE);
        } else {
            challengeHighestScoreText.setVisibility(INVISIBLE);
            challengeHighestScoreDescText.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected final void updateStatusText() {
        // update the status text
        String challengeGameStatus = getGameModel().getChallengeStatusText();
        // A null status leaves the previous status text in place.
        if (challengeGameStatus != null) {
            statusText.setText(challengeGameStatus);
        }
    }

    @Override
    public final void refreshAll() {
        updateButtons();
        updateBagCount();
        updatePlayerInfo();
        updateFooterState();
        updateStatusText();
        // The board accepts input only when none of the three blocking conditions hold.
        if (isSubmitBlocked() || getGameModel().getActiveGame() == null || confirmingMove) {
            boardView.setEnabled(false);
        } else {
            boardView.setEnabled(true);
        }
    }

    public final void startTimer(int time) {
        // A time of 0 does nothing: the timer text, secondsRemaining and any earlier countdown are
        // left unchanged.
        if (time != 0) {
            secondsRemaining = time;
            // display the time left.
            timerText.setVisibility(View.VISIBLE);
            // Minutes and seconds, e.g. 125 seconds gives "02 : 05".
            timerText.setText(String.format("%02d : %02d", secondsRemaining / 60, secondsRemaining % 60));

            // challenge games have timed moves
            countDownTimer = new android.os.CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    secondsRemaining--;
                    timerText.setText(String.format("%02d : %02d", secondsRemaining / 60, secondsRemaining % 60));
                }

                @Override
                public void onFinish() {
                    // Ensures getSecondsRemaining reports 0 at the end, whatever the tick count
                    // reached.
                    secondsRemaining = 0;
                    hideTooltips();
                }
            }.start();
        }
    }

    public final int getSecondsRemaining() {
        return secondsRemaining;
    }

    public final void canSubmitMove() {
        // Null until startTimer has run with a nonzero time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public final void hideTooltips() {
        // Shows the timeout label in place of the countdown text.
        findViewById(com.meldelix.words.R.id.text_timer_timeout).setVisibility(View.VISIBLE);
        timerText.setVisibility(View.GONE);
    }

}
