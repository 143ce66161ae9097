/*
 * Recycler cell that renders one match-of-the-day entry from its presenter's view model, and
 * forwards cell taps and info-icon taps back to that presenter. Every bind reads all its values
 * afresh from getViewModel() and resets every visibility, so a reused cell keeps nothing from the
 * previous entry. onRecycled cancels the avatar load, so an image still in flight doesn't land in
 * a cell that now shows someone else.
 */
package com.meldelix.words2.matchoftheday.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayViewHolder extends ClickableViewHolder<MatchOfTheDayViewHolder.Presenter> {

    @BindView(R.id.matchoftheday_cell_image_time) ImageView mIconRewardNoads;
    @BindView(R.id.matchoftheday_cell_image_coins) ImageView mIconRewardCoins;
    @BindView(R.id.matchoftheday_cell_image_info) TextView mInfoIcon;
    @BindView(R.id.matchoftheday_cell_text_subtitle) TextView mTextViewSubtitle1;
    @BindView(R.id.matchoftheday_cell_text_time) TextView mTextViewRewardTime;
    @BindView(R.id.matchoftheday_cell_text_coins) TextView mTextViewRewardCoins;
    @BindView(R.id.matchoftheday_cell_player_name) TextView mTextPlayerName;
    @BindView(R.id.matchoftheday_cell_avatarView) AvatarView mAvatarView;

    /**
     * getViewModel is read on each bind, so it must return the model for the entry this cell is
     * showing.
     */
    public interface Presenter {
        void onClickCell();
        void onClickSettings();
        MatchOfTheDayViewModel getViewModel();
    }

    public MatchOfTheDayViewHolder(ViewGroup parent) {
        super(parent, R.layout.matchoftheday_cell_layout);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        MatchOfTheDayViewModel model = presenter.getViewModel();

        // The online flag only decides the presence marker, which is VISIBLE when online and GONE
        // when offline.
        boolean online = model.getOnline();
        // The same default drawable serves as both the loading image and the fallback. Width and
        // height both use Words2UXMetrics.aQ.
        AvatarViewData.Builder avatarViewDataBuilder = AvatarViewData.builder()
                .avatarDefaultLoadingResource(R.drawable.icon_default_90)
                .avatarHeight(Words2UXMetrics.aQ)
                .avatarResource(R.drawable.icon_default_90)
                .avatarUrl(model.getProfilePicURL())
                .avatarWidth(Words2UXMetrics.aQ)
                .letterText(model.getNameFirstLetter())
                .letterTextSizeRes(R.dimen.avatar_letter_size_90)
                .presenceVisibility(online ? View.VISIBLE : View.GONE)
                .userId(model.getDiscoverUser().getUser().getUserId());
        AvatarViewData avatarViewData = avatarViewDataBuilder.build();
        mAvatarView.loadAvatar(avatarViewData);

        mTextPlayerName.setText(model.getName());
        mTextViewSubtitle1.setText(model.getDescription());

        String rewardTime = model.getRewardTime();
        String rewardCoins = model.getRewardCoins();

        // TextUtils.isEmpty treats null and "" the same way. For example, with rewardTime "" and
        // rewardCoins "50", only the coins icon and text stay visible.
        if (TextUtils.isEmpty(rewardTime)) {
            mIconRewardNoads.setVisibility(View.GONE);
            mTextViewRewardTime.setVisibility(View.GONE);
        } else {
            mIconRewardNoads.setVisibility(View.VISIBLE);
            mTextViewRewardTime.setVisibility(View.VISIBLE);
            mTextViewRewardTime.setText(rewardTime);
        }

        if (TextUtils.isEmpty(rewardCoins)) {
            mIconRewardCoins.setVisibility(View.GONE);
            mTextViewRewardCoins.setVisibility(View.GONE);
        } else {
            mIconRewardCoins.setVisibility(View.VISIBLE);
            mTextViewRewardCoins.setVisibility(View.VISIBLE);
            mTextViewRewardCoins.setText(rewardCoins);
        }

        // INVISIBLE keeps the icon's space, so the row layout doesn't shift between entries that
        // show it and those that don't.
        mInfoIcon.setVisibility(model.getShowSettingsIcon() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onClickCell();
    }

    /**
     * Bound to the info icon on its own, so a tap on it goes to onClickSettings rather than
     * through the cell's container click.
     */
    @OnClick(R.id.matchoftheday_cell_image_info)
    public void onClickSettings() {
        mPresenter.onClickSettings();
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Stops the pending avatar request once the holder is recycled, after the base class has
        // done its own recycling.
        mAvatarView.cancelAvatarLoad();
    }
}
