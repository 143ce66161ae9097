package com.meldelix.words2.store.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import rx.Observable;
import rx.Subscription;

/**
 * Store row for an item that can be toggled active. The button style and the active frame follow
 * the presenter's shouldShowItemActive stream.
 */
public class ToggleableStoreItemViewHolder extends StoreItemViewHolder<ToggleableStoreItemViewHolder.Presenter> {
    private Subscription mSubscription;

    public ToggleableStoreItemViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bindPresenterData(ToggleableStoreItemViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);

        //Some views may have been set to visible by the default data binding. Make sure to hide them here.
        mActiveFrame.setVisibility(View.GONE);
        // Zero for every side removes the coin icon put there by the default buy view.
        mCurrencyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        mCurrencyText.setText(presenter.getButtonTextResId());

        // The stream may emit more than once, and each emission restyles the button. The active
        // frame is shown on true and hidden on false.
        mSubscription = presenter.shouldShowItemActive().subscribe(active -> {
            if(active) {
                // Avatar view may be initialized to 0, so we have to wait for layout to know the width
                if (mAvatarView.getWidth() == 0) {
                    // The frame is sized to the avatar's width and height once the posted task
                    // runs.
                    mAvatarView.post(() -> {
                        mActiveFrame.getLayoutParams().width = mAvatarView.getWidth();
                        mActiveFrame.getLayoutParams().height = mAvatarView.getHeight();
                        mActiveFrame.setVisibility(View.VISIBLE);
                    });
                }
                else {
                    mActiveFrame.getLayoutParams().width = mAvatarView.getWidth();
                    mActiveFrame.getLayoutParams().height = mAvatarView.getHeight();
                    mActiveFrame.setVisibility(View.VISIBLE);
                }
            }
            else {
                mActiveFrame.setVisibility(View.GONE);
            }
            mButton.setBackgroundResource(presenter.getButtonBackgroundResId());
            mCurrencyText.setText(presenter.getButtonTextResId());
            mCurrencyText.setTextColor(ContextCompat.getColor(itemView.getContext(), presenter.getButtonTextColorResId()));
        });
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Unsubscribing on recycle keeps a later emission from restyling a row that now shows a
        // different item.
        if(mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    public interface Presenter extends StoreItemViewHolder.Presenter {
        @StringRes int getButtonTextResId();

        @DrawableRes int getButtonBackgroundResId();

        @ColorRes int getButtonTextColorResId();

        Observable<Boolean> shouldShowItemActive();
    }
}
