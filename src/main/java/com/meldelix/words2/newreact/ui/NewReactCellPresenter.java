/*
 * Shows one friend as a cell in a find-more-games list, supplying the title, subtitle, avatar data
 * and call-to-action behaviour that the inherited cell code asks for. The constructor stores the
 * friend and the user center, marks the cell type as NEW_REACT, and then calls setValues. Each
 * getter reads the stored friend again on every call, so the age subtitle and the presence dot
 * reflect the clock and online status at the moment they are requested.
 */
package com.meldelix.words2.newreact.ui;

import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.newreact.domain.NewReactFriend;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesCellPresenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class NewReactCellPresenter extends FindMoreGamesCellPresenter
{
    @NonNull
    private final Words2UserCenter mUserCenter;

    @NonNull
    private final NewReactFriend mFriend;

    @Inject
    public NewReactCellPresenter(@NonNull @Provided Words2UserCenter usercenter,
                                 @NonNull NewReactFriend friend,
                                 boolean showChallengeButton)
    {
        super(showChallengeButton);
        mFriend = friend;
        mUserCenter = usercenter;
        mCellType = FindMoreGamesCellType.NEW_REACT;
        // Runs last, after mFriend, mUserCenter and mCellType are set, so any getter of this class
        // that it reaches sees them assigned.
        setValues();
    }

    @NonNull
    @Override
    public String getTitle()
    {
        return mFriend.name();
    }

    @NonNull
    @Override
    public String getDescription()
    {
        // New friends get an age subtitle built from their date, and all other friends get one
        // fixed string.
        if (mFriend.newFriend()) {
            return formatDateSubtitle();
        } else {
            return mContext.getString(R.string.new_react_react_cell_subtitle);
        }
    }

    private String formatDateSubtitle()
    {
        long lastChallenged = mFriend.date().getTime();
        long diff = System.currentTimeMillis() - lastChallenged;
        // Integer division truncates to whole days: 36 hours (129,600,000 ms) gives 1, and
        // anything under 24 hours gives 0, which takes the today string below.
        int daysSinceChallenge = (int)(diff / 86400000);

        if (daysSinceChallenge == 0) {
            return mContext.getString(R.string.new_react_new_cell_today_subtitle);
        }

        // The count chooses the plural form and is then inserted into that form, so 3 selects the
        // form for 3 and fills it with 3.
        String format = mContext.getResources().getQuantityString(R.plurals.new_react_new_cell_x_days_subtitle, daysSinceChallenge);
        return String.format(format, daysSinceChallenge);
    }

    @Override
    public void onCTAClicked()
    {
        // Nothing
    }

    @NonNull
    @Override
    public AvatarViewData getAvatarData()
    {
        boolean isFriendOnline = mUserCenter.isCurrentlyOnline(mFriend.gwfId());
        @DimenRes final int find_more_games_avatar_letter_size = R.dimen.find_more_games_avatar_letter_size;

        return getAvatarViewDataBuilder()
                .userId(mFriend.gwfId())
                .avatarUrl(mFriend.profilePicUrl())
                .letterText(StringUtils.firstLetterUpper(mFriend.name()))
                .letterTextSizeRes(find_more_games_avatar_letter_size)
                .presenceVisibility(isFriendOnline ? View.VISIBLE : View.GONE)
                .build();
    }

    @NonNull
    public NewReactFriend getFriend()
    {
        return mFriend;
    }
}
