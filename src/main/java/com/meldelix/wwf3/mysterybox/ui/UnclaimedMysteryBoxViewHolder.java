/*
 * Binds the unclaimed-mystery-box cell layout to a Presenter: on bind it shows the presenter's
 * icon, a pluralized count text and a text color, and on a cell click it forwards to the
 * presenter's onClaimClicked. View fields are filled by the matching ViewBinding class.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.PluralsRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

public class UnclaimedMysteryBoxViewHolder extends ViewHolder<UnclaimedMysteryBoxViewHolder.Presenter>
{
    @BindView(R.id.reward_animation_view) LottieAnimationView mRewardView;
    @BindView(R.id.reward_tv) TextView mText;

    /**
     * The data and actions this holder needs, which UnclaimedMysteryBoxPresenter implements.
     */
    public interface Presenter
    {
        @PluralsRes
        int getText();
        void onClaimClicked();
        int getNumUnclaimedMysteryBoxes();
        @DrawableRes
        int getIconResId();
        @ColorRes
        int getTextColor();
    }

    public UnclaimedMysteryBoxViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.mystery_box_reward_cell);
    }

    /**
     * Any click on the whole cell, not just the icon or text, starts the claim.
     */
    @OnClick(R.id.reward_cell)
    void onRewardCellClicked()
    {
        mPresenter.onClaimClicked();
    }

    @Override
    public void bindPresenterData(Presenter presenter)
    {
        // The base class runs first, before this holder's own fields are updated.
        super.bindPresenterData(presenter);

        // LottieAnimationView is an ImageView, so here it shows a static drawable rather than an
        // animation.
        mRewardView.setImageResource(presenter.getIconResId());
        int numMysteryBoxes = presenter.getNumUnclaimedMysteryBoxes();
        // getQuantityString uses the count twice: once to pick the plural form for the current
        // locale, and once as the format argument. For 3 boxes in English, the "other" form is
        // chosen and 3 is put into it.
        mText.setText(getContext().getResources().getQuantityString(presenter.getText(), numMysteryBoxes, numMysteryBoxes));
        // ContextCompat resolves the color resource id to an ARGB int, which setTextColor expects.
        mText.setTextColor(ContextCompat.getColor(getContext(), presenter.getTextColor()));
    }
}
