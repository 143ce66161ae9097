/*
 * RecyclerView row holder that inflates w3_referrals_cell and, on each bind, reloads the avatar
 * from the presenter's app user. Container clicks go to the bound presenter's onCellClicked.
 * Beyond the bound views, the holder keeps no state except the mPresenter field it inherits from
 * W3ClickableViewHolder.
 */
package com.meldelix.wwf3.friendslist.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

/**
 * Referrals row of the friends list: the player's avatar beside the invite message. A tap on the
 * row goes to the presenter.
 */
public class W3ReferralsCellViewHolder extends W3ClickableViewHolder<W3ReferralsCellViewHolder.Presenter> {

    public interface Presenter {
        User getAppUser();

        boolean isSearching();

        void onCellClicked();
    }

    @BindView(R.id.avatarview)
    AvatarView mAvatarView;

    @BindView(R.id.textview_name)
    TextView mMessageText;

    public W3ReferralsCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.w3_referrals_cell);
    }

    @Override
    public void bindPresenterData(W3ReferralsCellViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        User user = presenter.getAppUser();
        // The same holder is rebound as rows recycle, so the load started by its previous binding
        // is cancelled before the new one begins.
        mAvatarView.cancelAvatarLoad();
        // With no app user, the avatar gets an empty URL and user id -1, and is hidden with GONE.
        mAvatarView.loadAvatar(AvatarViewData.builder()
                .avatarUrl(user == null ? "" : user.getProfilePictureURL())
                .userId(user == null ? -1 : user.getUserId())
                .avatarWidth(Words3UXMetrics.SMALL_ROUND_RECT_AVATAR_TILE_WIDTH)
                .avatarHeight(Words3UXMetrics.SMALL_ROUND_RECT_AVATAR_TILE_HEIGHT)
                .avatarVisibility(user == null ? View.GONE : View.VISIBLE)
                .build());
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }
}
