/*
 * List item view that inflates its layout into itself and shows a live countdown until a challenge
 * starts. startCountdown replaces any running timer, makes the time labels visible and ticks once
 * per second, formatting a locally decremented seconds counter as hours:minutes:seconds. When the
 * timer finishes, the current CountdownListener is told. stopCountdown cancels the timer without
 * hiding the labels or clearing the text.
 */
package com.meldelix.words.ui.challengeoftheweek;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.words.R;

public class WordsChallengeListItemView extends RelativeLayout
{
    TextView timeText;
    /**
     * Whole seconds remaining, truncated from the millisecond start value and decremented once per
     * tick; it drives the displayed text instead of millisUntilFinished.
     */
    int secondsLeft;
    CountdownListener listener;
    private CountDownTimer countdownTimer;

    private void initViews()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.wwf_daily_challenge_game_list_item, this);
        timeText = (TextView) findViewById(R.id.txt_time_coming);
    }

    /**
     * Starts a countdown timer with the given time, showing the decreasing time in the time text view
     * @param challengeTimeLeftInMillis time in millis left to start the challenge
     * @param listener listener notified when the countdown finishes
     */
    public final void startCountdown(long challengeTimeLeftInMillis, CountdownListener listener)
    {
        // Cancelling first stops an earlier timer from still ticking and decrementing the shared
        // secondsLeft.
        if(countdownTimer != null)
        {
            countdownTimer.cancel();
        }

        this.listener = listener;

        secondsLeft = (int)(challengeTimeLeftInMillis / 1000);
        timeText.setVisibility(VISIBLE);
        findViewById(R.id.txt_coming_in).setVisibility(VISIBLE);

        countdownTimer = new CountDownTimer(challengeTimeLeftInMillis, 1000){
            @Override
            public final void onTick(long millisUntilFinished)
            {
                secondsLeft--;
                // Example: secondsLeft 3725 becomes 3724 and shows 1:02:04; hours are not capped
                // at 24.
                timeText.setText(String.format("%d:%02d:%02d", secondsLeft/60/60, (secondsLeft/60)%60, secondsLeft%60));
            }

            @Override
            public final void onFinish()
            {
                if(WordsChallengeListItemView.this.listener != null)
                {
                    WordsChallengeListItemView.this.listener.onCountdownFinished();
                }
            }
        };
        countdownTimer.start();
    }

    public final void stopCountdown()
    {
        if(countdownTimer != null)
        {
            countdownTimer.cancel();
        }
    }


    public WordsChallengeListItemView(Context context, AttributeSet attrs, int defaultStyle)
    {
        super(context, attrs, defaultStyle);
        initViews();
    }

    public WordsChallengeListItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public WordsChallengeListItemView(Context context)
    {
        super(context);
        initViews();
    }

}
