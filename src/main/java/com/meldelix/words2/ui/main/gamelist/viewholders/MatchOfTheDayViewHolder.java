/*
 * Binds a match-of-the-day cell from the presenter's view model: an avatar with a presence dot, a
 * name, a description, optional reward time and coin texts, and an info icon. Cell taps go to
 * onClickCell and info icon taps go to onClickSettings. Recycling cancels any pending avatar load,
 * so a late image cannot land in a reused cell.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayViewModel;

public class MatchOfTheDayViewHolder extends ClickableViewHolder<MatchOfTheDayViewHolder.Presenter> {

    @BindView(R.id.react_friends_cell_avatar)
    AvatarView mAvatarView;

    @BindView(R.id.imageview_icon_subtitle_coins)
    ImageView mIconRewardCoins;

    @BindView(R.id.textview_user_name)
    TextView mTextPlayerName;

    @BindView(R.id.textview_subtitle_one)
    TextView mTextViewSubtitle1;

    @BindView(R.id.textview_subtitle_reward_time)
    TextView mTextViewRewardTime;

    @BindView(R.id.textview_subtitle_reward_coins)
    TextView mTextViewRewardCoins;

    @BindView(R.id.textview_info_icon)
    TextView mInfoIcon;

    public MatchOfTheDayViewHolder(ViewGroup parentView) {
        super(parentView, com.meldelix.wwf2.free.R.layout.matchoftheday_cell_layout);
    }

    @Override
    public void bindPresenterData(MatchOfTheDayViewHolder.Presenter newPresenterData) {
        super.bindPresenterData(newPresenterData);
        MatchOfTheDayViewModel viewModel = newPresenterData.getViewModel();

        // The avatar is 90 by 90 dp and uses the default icon both while loading and as its
        // resource. Its letter text is the view model's first letter, and the presence dot shows
        // only while the view model reports the user online. The user id is read through the
        // discover user's user object.
        AvatarViewData mAvatarViewData = AvatarViewData.builder()
                .avatarDefaultLoadingResource(com.meldelix.wwf2.free.R.drawable.icon_default_90)
                .avatarHeight(Words2UXMetrics.avatarSize90x90Dp)
                .avatarResource(com.meldelix.wwf2.free.R.drawable.icon_default_90)
                .avatarUrl(viewModel.getProfilePicURL())
                .avatarWidth(Words2UXMetrics.avatarSize90x90Dp)
                .letterText(viewModel.getNameFirstLetter())
                .letterTextSizeRes(com.meldelix.wwf2.free.R.dimen.avatar_letter_size_90)
                .presenceVisibility(viewModel.getOnline() ? View.VISIBLE : View.GONE)
                .userId(viewModel.getDiscoverUser().getUser().getUserId())
                .build();

        mAvatarView.loadAvatar(mAvatarViewData);
        mTextPlayerName.setText(viewModel.getName());

        mTextViewSubtitle1.setText(viewModel.getDescription());

        String rewardTime = viewModel.getRewardTime();

        String rewardCoins = viewModel.getRewardCoins();

        // Each reward part is hidden when its string is null or empty, so a reused holder does not
        // keep text from an earlier cell.
        if (TextUtils.isEmpty(rewardTime)) {
            mTextViewRewardTime.setVisibility(View.GONE);
        } else {
            mTextViewRewardTime.setVisibility(View.VISIBLE);
            mTextViewRewardTime.setText(rewardTime);
        }

        if (TextUtils.isEmpty(rewardCoins)) {
            mIconRewardCoins.setVisibility(View.GONE);
            mTextViewRewardCoins.setVisibility(View.GONE);
        } else {
            mIconRewardCoins.setVisibility(View.VISIBLE);
            mTextViewRewardCoins.setVisibility(View.VISIBLE);
            // Example: a time of "2h" with coins "50" shows "2h" and "+ 50"; with no time, the
            // coins show as "50".
            if (!TextUtils.isEmpty(rewardTime)) {
                rewardCoins = "+ " + rewardCoins;
            }
            mTextViewRewardCoins.setText(rewardCoins);
        }

        // INVISIBLE keeps the icon's space, unlike GONE, so the layout does not shift when the
        // icon is hidden.
        mInfoIcon.setVisibility(viewModel.getShowSettingsIcon()? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onClickCell();
    }

    @OnClick(R.id.textview_info_icon)
    public void onClickSettings() {
        mPresenter.onClickSettings();
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        mAvatarView.cancelAvatarLoad();
    }
}
