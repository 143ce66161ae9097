/*
 * View holder for one top-streaks cell that fills an avatar, a name label, a streak view and a
 * call-to-action button from a Presenter. Binding reads every value from the presenter in a single
 * pass, and button taps are forwarded straight back to the presenter's onCTAClicked.
 */
package com.meldelix.wwf3.streaks.ui;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.streaks.domain.StreakData;

public class TopStreaksCellViewHolder extends ViewHolder<TopStreaksCellViewHolder.Presenter> {
    @BindView(R.id.profile_top_streaks_cell_avatarview)
    AvatarView mAvatarView;

    @BindView(R.id.profile_top_streaks_cell_name)
    TextView mName;

    @BindView(R.id.profile_top_streaks_cell_streakview)
    StreakView mStreakView;

    @BindView(R.id.profile_top_streaks_cell_cta)
    Button mCtaButton;

    /**
     * Contract implemented by TopStreaksCellPresenter; each getter is read once per bind.
     */
    public interface Presenter {
        long getUserId();
        String getName();
        String getProfilePicUrl();
        String getOpponentInitial();
        StreakData getStreakData();
        String getCTAText();
        void onCTAClicked();
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The base binding runs before the four update methods, all of which read mPresenter.
        super.bindPresenterData(presenter);

        this.updateAvatarView();
        this.updateNameView();
        this.updateStreakView();
        this.updateCtaView();
    }

    public TopStreaksCellViewHolder(ViewGroup root) {
        super(root, R.layout.profile_top_streaks_carousel_cell);
    }

    private void updateAvatarView() {
        // Width and height use the same size, so the avatar is square; the opponent's initial goes
        // in as letter text alongside the picture URL.
        final AvatarViewData avatarViewData = AvatarViewData.builder()
                .userId(this.mPresenter.getUserId())
                .avatarUrl(this.mPresenter.getProfilePicUrl())
                .avatarWidth(Words2UXMetrics.TOP_STREAKS_AVATAR_SIZE)
                .avatarHeight(Words2UXMetrics.TOP_STREAKS_AVATAR_SIZE)
                .letterText(this.mPresenter.getOpponentInitial())
                .build();
        this.mAvatarView.loadAvatar(avatarViewData);
    }

    private void updateNameView() {
        this.mName.setText(mPresenter.getName());
    }

    private void updateStreakView() {
        // TOP_STREAKS tells the streak view which display context it is being shown in.
        this.mStreakView.init(mPresenter.getStreakData(), StreakViewContext.TOP_STREAKS);
    }

    private void updateCtaView() {
        this.mCtaButton.setText(mPresenter.getCTAText());
    }

    @OnClick(R.id.profile_top_streaks_cell_cta)
    void onCTAClicked() {
        this.mPresenter.onCTAClicked();
    }
}
