/*
 * Renders a co-op player's profile card from the presenter's CoopProfileCardData and sends the
 * card's clicks back to that presenter. bindPresenterData fills the shared stats, hides secondary
 * views on small devices, picks the team gradient and resets and re-enables the medals. It then
 * calls setupPlayerSpecificContent, which chooses the buttons, the drop-out marker and the
 * subtitle by whether the card is the user's own, a bot, or a player replaced by a bot, and
 * finally loads the avatar. The click handlers re-read the card data from the held presenter, so
 * each reports the currently bound user.
 */
package com.meldelix.wwf3.coop.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.coop.domain.CoopMedalType;

/**
 * The annotated view fields are assigned by CoopProfileCardViewHolder_ViewBinding and set back to
 * null by its unbind.
 */
public class CoopProfileCardViewHolder extends ViewHolder<CoopProfileCardViewHolder.Presenter> {

    @BindView(R.id.avatarview_coop_user)
    AvatarView mAvatarView;

    @BindView(R.id.text_coop_username)
    TextView mUserNameText;

    @BindView(R.id.image_coop_gradient_bg)
    ImageView mGradientBackground;

    @BindView(R.id.text_coop_subtitle)
    TextView mSubtitleText;

    @BindView(R.id.text_coop_total_points)
    TextView mTotalPointsText;

    @BindView(R.id.text_coop_total_words_played)
    TextView mTotalWordsPlayedText;

    @BindView(R.id.text_coop_best_word_played)
    TextView mBestWordPlayedText;

    @BindView(R.id.image_coop_medal_total_points)
    ImageView mTotalPointsMedalImage;

    @BindView(R.id.image_coop_medal_total_words)
    ImageView mTotalWordsMedalImage;

    @BindView(R.id.image_coop_medal_best_word)
    ImageView mBestWordScoreMedalImage;

    @BindView(R.id.btn_coop_play_now)
    Button mPlayNowBtn;

    @BindView(R.id.text_coop_goto_profile)
    TextView mViewFullProfileText;

    @BindView(R.id.description_textview)
    TextView mDescriptionView;

    @BindView(R.id.divider_under_description)
    View mDivider;

    @BindView(R.id.btn_coop_done)
    Button mDoneButton;

    /**
     * Passes the coop_profile_card_cell layout to the base ViewHolder constructor.
     */
    public CoopProfileCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.coop_profile_card_cell);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        final CoopProfileCardData cardData = presenter.getProfileCardData();

        // common content between self profile and player profile
        mUserNameText.setText(cardData.name());
        mTotalWordsPlayedText.setText(String.valueOf(cardData.totalWordsPlayed()));
        mBestWordPlayedText.setText(String.valueOf(cardData.highestScoringWord()));
        // Total points go through a format string resource, unlike the two counts above, so the
        // number is shown inside its label text.
        mTotalPointsText.setText(getContext().getString(R.string.coop_profile_total_pts, cardData.totalPoints()));

        // On small devices the description, divider and full-profile link are hidden here, and
        // setupPlayerSpecificContent checks the same flag so it does not show the link again.
        if (UIUtils.isDeviceSmall()) {
            mDescriptionView.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mViewFullProfileText.setVisibility(View.GONE);
        }

        // set gradient backgrounds based on team
        @DrawableRes int gradientBackground = (cardData.teamIndex() == 0) ? R.drawable.bg_coop_profile_team_one_gradient : R.drawable.bg_coop_profile_team_two_gradient;
        // teamIndex 0 selects the team-one gradient, and any other value, such as 1 or -1, falls
        // to the team-two gradient.
        mGradientBackground.setBackground(ContextCompat.getDrawable(getContext(), gradientBackground));

        // deactivate all the medals, then enable them as they are found in badgesEarned
        mBestWordScoreMedalImage.setEnabled(false);
        // All three medals are reset first so that medals from an earlier bind of this holder do
        // not stay enabled.
        mTotalPointsMedalImage.setEnabled(false);
        mTotalWordsMedalImage.setEnabled(false);

        // A medal listed twice just enables the same image again, and medal types other than these
        // three change nothing.
        for (CoopMedalType medal : cardData.badgesEarned()) {
            switch (medal) {
                case HIGHEST_TOTAL_SCORE:
                    mTotalPointsMedalImage.setEnabled(true);
                    break;
                case MOST_WORDS_PLAYED:
                    mTotalWordsMedalImage.setEnabled(true);
                    break;
                case TOP_SCORING_WORD:
                    mBestWordScoreMedalImage.setEnabled(true);
                    break;
                default:
                    // no-op for other medals
            }
        }

        setupPlayerSpecificContent(cardData);

        // The first character of the name becomes the avatar's letter text, so the name must be
        // non-empty or substring throws StringIndexOutOfBoundsException.
        AvatarViewData data = AvatarViewData.builder()
                .userId(cardData.userId())
                .avatarUrl(cardData.imageUrl())
                .letterText(cardData.name().substring(0,1))
                .avatarWidth(Words2UXMetrics.aa)
                .avatarHeight(Words2UXMetrics.aa).build();

        mAvatarView.loadAvatar(data);
    }

    /**
     * isSelfProfile is true for the user's own card or for a bot that did not replace a player.
     * For example, isMyProfile=false, isBot=true and isPlayerReplacedByBot=true gives false, so
     * Play Now is shown instead of Done.
     */
    void setupPlayerSpecificContent(CoopProfileCardData cardData) {
        final boolean isSelfProfile = cardData.isMyProfile() || (cardData.isBot() && !cardData.isPlayerReplacedByBot());

        // own and bot profiles get the done button, others the play now button
        mDoneButton.setVisibility(isSelfProfile ? View.VISIBLE : View.GONE);
        mPlayNowBtn.setVisibility(isSelfProfile ? View.GONE : View.VISIBLE);

        // don't show view full profile for bots
        if (!UIUtils.isDeviceSmall()) {
            // The link is shown when the player was replaced by a bot or is not a bot at all, so
            // only an unreplaced bot hides it.
            mViewFullProfileText.setVisibility(cardData.isPlayerReplacedByBot() || !cardData.isBot() ? View.VISIBLE : View.GONE);
        }

        // mark players that were replaced by a bot
        Drawable dropOutIndicator = cardData.isPlayerReplacedByBot() ? ContextCompat.getDrawable(getContext(), R.drawable.icon_asterisk_small_white) : null;
        // Passing null as the end drawable clears an asterisk left from an earlier bind.
        mUserNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, dropOutIndicator, null);

        // show bot info when not replaced by bot
        String footerText;
        // This is the same test as the bot half of isSelfProfile: unreplaced bots get the alias
        // text, and everyone else gets their average word score.
        if (cardData.isBot() && !cardData.isPlayerReplacedByBot()) {
            footerText = getContext().getString(R.string.coop_profile_bot_alias);
        } else {
            footerText = getContext().getString(R.string.coop_profile_avg_word_score, cardData.averageScore());
        }
        mSubtitleText.setText(footerText);
    }

    @OnClick(R.id.btn_coop_play_now)
    void onPlayNowClicked() {
        // The user id is read from the presenter at click time rather than stored during bind.
        mPresenter.onPlayNowClicked(mPresenter.getProfileCardData().userId());
    }

    @OnClick(R.id.text_coop_goto_profile)
    void onViewFullProfileClicked() {
        mPresenter.onFullProfileClicked(mPresenter.getProfileCardData().userId());
    }

    @OnClick(R.id.btn_coop_done)
    void onDoneClicked() {
        mPresenter.onDoneClicked();
    }

    @OnClick(R.id.avatarview_coop_user)
    void onAvatarClicked() {
        // Sends both the id and the name of the currently bound card.
        mPresenter.onAvatarClicked(mPresenter.getProfileCardData().userId(), mPresenter.getProfileCardData().name());
    }

    /**
     * Supplies the card data and receives every action taken on the card; the holder keeps no
     * field of its own for the data.
     */
    public interface Presenter {
        CoopProfileCardData getProfileCardData();
        void onAvatarClicked(long userId, String userName);
        void onPlayNowClicked(long partnerId);
        void onFullProfileClicked(long userId);
        void onDoneClicked();
    }
}
