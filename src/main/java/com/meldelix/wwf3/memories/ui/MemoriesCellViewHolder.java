/*
 * Binds a Presenter's values onto the memories_cell layout and sends container taps back to it.
 * bindPresenterData pulls every value from the presenter on each bind, so a rebound holder shows
 * only the new presenter's data.
 */
package com.meldelix.wwf3.memories.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

/**
 * The games-list cell of a memory: the opponent's avatar and name, the memory's copy, and its
 * background and colour strip. A tap goes to the presenter.
 */
public class MemoriesCellViewHolder extends W3ClickableViewHolder<MemoriesCellViewHolder.Presenter> {
    View mColorIdentifier;
    AvatarView mAvatar;
    TextView mPlayerName;
    TextView mCopy;

    /**
     * All six getters are read on every bind, and the two resource methods must return valid
     * drawable and colour ids.
     */
    public interface Presenter {
        void onCellClicked();
        AvatarViewData getAvatarViewData();
        @DrawableRes int getBackgroundResource();
        @ColorRes int getColorResource();
        String getPlayerName();
        String getCopyText();
    }

    public MemoriesCellViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.memories_cell);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        mBaseContainer.setBackgroundResource(presenter.getBackgroundResource());
        // getColorResource gives a resource id, which ContextCompat resolves into a colour value
        // against the item's context, because setBackgroundColor takes the colour itself.
        mColorIdentifier.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), presenter.getColorResource()));
        mAvatar.loadAvatar(presenter.getAvatarViewData());
        mPlayerName.setText(presenter.getPlayerName());
        mCopy.setText(presenter.getCopyText());
    }

    @Override
    public void onContainerClicked() {
        // Forwards the tap to mPresenter, the presenter held by the base class.
        mPresenter.onCellClicked();
    }
}
