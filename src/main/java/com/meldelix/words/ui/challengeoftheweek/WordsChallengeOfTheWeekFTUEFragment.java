/*
 * Fragment showing the Challenge of the Week first-time explanation in one of three steps, chosen
 * from boolean extras on the hosting activity's intent. onCreateView picks the step, records a
 * view event for it and adjusts the header and texts. Both buttons share one FtueClickListener,
 * which logs a click with the same step and calls notifyListener to tell the FtueListener callback
 * the screen was dismissed.
 */
package com.meldelix.words.ui.challengeoftheweek;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.toybox.Tracker;
import com.meldelix.words.R;
import com.meldelix.wfframework.ui.base.BaseFragment;

public class WordsChallengeOfTheWeekFTUEFragment extends BaseFragment
{
    /**
     * Created with this fragment, so the listener reads ftueStep as set by the latest
     * onCreateView.
     */
    View.OnClickListener clickListener = new FtueClickListener(this);
    int ftueStep;

    public final void notifyListener()
    {
        // The callback is cast to FtueListener; when none is set, dismissal goes unreported.
        if ((FtueListener) super.getCallback() != null)
        {
            ((FtueListener) super.getCallback()).onFtueDismissed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.cow_ftue, container, false);
        ((Button) view.findViewById(R.id.cow_ftue_close_button)).setOnClickListener(clickListener);

        Button okButton = (Button) view.findViewById(R.id.cow_ftue_ok_button);
        okButton.setOnClickListener(clickListener);

        TextView headerTitle = (TextView) view.findViewById(R.id.cow_ftue_header_title_text_prefix);

        boolean howToPlay = getActivity().getIntent().getBooleanExtra("cow_ftue_how_to_play", false);
        boolean howToPlayAfterTurn = getActivity().getIntent().getBooleanExtra("cow_ftue_how_to_play_after_turn", false);

        // Step 1 is the default when neither extra is true; either extra switches to the
        // how-to-play header image and shows the header title.
        if (howToPlay || howToPlayAfterTurn)
        {
            ImageView headerImage = (ImageView) view.findViewById(R.id.cow_ftue_header_icon);
            headerImage.setImageResource(R.drawable.cow_ftue_header_2);

            headerTitle.setVisibility(View.VISIBLE);

            TextView description = (TextView) view.findViewById(R.id.cow_ftue_description_text);
            description.setGravity(Gravity.FILL);

            // The after-turn extra wins when both are set, giving step 3 with its own title,
            // description and button text; otherwise step 2 replaces only the description.
            if (howToPlayAfterTurn)
            {
                ftueStep = 3;
                Tracker.getInstance().trackEvent("cow", "FTUE", Integer.toString(3), "view", null, null, "1", null, false);

                headerTitle.setText(getLocalizedString(R.string.challenge_of_the_week_ftue_how_to_play_after_turn_title));
                description.setText(getLocalizedString(R.string.challenge_of_the_week_ftue_how_to_play_after_turn_description));
                okButton.setText(getLocalizedString(R.string.challenge_of_the_week_ftue_how_to_play_after_turn_button));
            }
            else
            {
                ftueStep = 2;
                Tracker.getInstance().trackEvent("cow", "FTUE", Integer.toString(2), "view", null, null, "1", null, false);
                description.setText(getLocalizedString(R.string.challenge_of_the_week_ftue_how_to_play_description));
            }
        }
        else
        {
            ftueStep = 1;
            Tracker.getInstance().trackEvent("cow", "FTUE", Integer.toString(1), "view", null, null, "1", null, false);
            headerTitle.setVisibility(View.GONE);
        }

        return view;
    }

}
