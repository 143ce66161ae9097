/*
 * Lists the calls a referrals presenter makes on its fragment. These set up the sender or
 * recipient version of the dialog, toggle each invite channel and the reward list, set gift
 * artwork and texts, load an avatar and close the activity.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import java.util.List;

/**
 * What the presenter asks of its fragment.
 */
public interface W2ReferralsView extends FragmentView {
    void setupForTablet();

    void setupSenderDialog(CharSequence title, CharSequence subtitle);

    void setBackgroundPeopleVisible(boolean visible);

    void setEmailInviteVisible(boolean visible);

    void setSmsInviteVisible(boolean visible);

    void setFBMessengerInviteVisible(boolean visible);

    void setMainGiftDrawable(int resId);

    void setSecondaryGiftDrawable(int resId);

    void setupRecipientDialog(CharSequence title, CharSequence subtitle);

    void setThanksButtonText(String message);

    void finishActivity();

    void loadAvatar(AvatarViewData data);

    void setRecyclerViewVisible(boolean visible);

    /**
     * The list holds raw RecyclerViewPresenter entries, so rows of different presenter types can
     * appear in one list.
     */
    void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters);

    void setReferralsAvatarGiftDrawable(int resId);
}
