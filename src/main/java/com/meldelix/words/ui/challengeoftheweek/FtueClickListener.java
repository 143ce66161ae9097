/*
 * Handles clicks on the FTUE fragment's buttons: each click logs a tracking event labelled with
 * the fragment's current ftueStep, then has the fragment notify its listener of dismissal.
 */
package com.meldelix.words.ui.challengeoftheweek;

import android.view.View;

import com.meldelix.toybox.Tracker;

final class FtueClickListener implements View.OnClickListener
{
    final WordsChallengeOfTheWeekFTUEFragment fragment;

    FtueClickListener(WordsChallengeOfTheWeekFTUEFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        Tracker.getInstance().trackEvent("cow", "FTUE",
                Integer.toString(fragment.ftueStep), "click", null, null, "1", null, false);
        fragment.notifyListener();
    }
}
