/*
 * Fills the weekly challenge carousel header. The title falls back to a string resource when the
 * presenter's title is null or empty. The time-left label is shown only when an end time is given.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.utils.Localize;

public class WeeklyChallengeCarouselHeaderViewHolder extends ViewHolder<WeeklyChallengeCarouselHeaderViewHolder$Presenter> {
    @BindView(R.id.title_textview)
    TextView mTitle;
    @BindView(R.id.timeleft_textview)
    TextView mTimeLeft;

    public WeeklyChallengeCarouselHeaderViewHolder(ViewGroup container) {
        super(container, com.meldelix.wwf2.free.R.layout.weekly_challenge_carousel_header);
    }

    @Override
    public void bindPresenterData(WeeklyChallengeCarouselHeaderViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        Context context = itemView.getContext();
        Resources resources = itemView.getResources();
        // Reads mPresenter, which bindPresenter has already set to the same object as the
        // parameter.
        String challengeTitle = mPresenter.getTitle();
        if (TextUtils.isEmpty(challengeTitle)) {
            mTitle.setText(resources.getString(mPresenter.getDefaultTitleResId()));
        } else {
            mTitle.setText(challengeTitle);
        }

        long endDateOfChallenge = mPresenter.getEndDateOfChallenge();
        // -1 marks a challenge with no end time. The label is then hidden, so a reused row does
        // not keep showing an earlier value.
        if (endDateOfChallenge != -1) {
            String timeLeftMsgString = Localize.getAbbreviatedElapsedTimeUtilEvent(context, endDateOfChallenge);

            mTimeLeft.setText(timeLeftMsgString);
            mTimeLeft.setVisibility(View.VISIBLE);
        } else {
            mTimeLeft.setVisibility(View.GONE);
        }
    }
}
