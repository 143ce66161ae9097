/*
 * Data for the weekly challenge header: a title, a fallback title resource and the challenge end
 * time.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.StringRes;

public interface WeeklyChallengeCarouselHeaderViewHolder$Presenter {
    @StringRes int getDefaultTitleResId();

    String getTitle();

    long getEndDateOfChallenge();
}
