/*
 * Binds an owned, toggleable store row. Binding sets a fixed button text and removes the price
 * icon, then subscribes to the presenter's active-state stream. On every emission it rereads four
 * values from the presenter and applies them, replacing that text with the activation status.
 * onRecycled ends the subscription.
 */
package com.meldelix.wwf3.store.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import com.meldelix.words2.store.ui.ToggleableStoreItemViewHolder;

import rx.Subscription;

/**
 * Store row of an owned item that can be switched on and off: each time the item's active state
 * arrives, the button, its status text, the avatar's opacity and the active checkbox follow it.
 */
public class W3ToggleableStoreItemViewHolder extends W3StoreItemViewHolder<W3ToggleableStoreItemViewHolder.Presenter> {
    private Subscription mSubscription;

    public W3ToggleableStoreItemViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bindPresenterData(W3ToggleableStoreItemViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        // No price icon on an owned item.
        mCurrencyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mCurrencyText.setText(presenter.getButtonTextResId());

        // The emitted value itself is not read; each emission only triggers rereading the
        // presenter's getters, so those getters must already reflect the new state when it is
        // emitted.
        mSubscription = presenter.shouldShowItemActive().subscribe(active -> {
            mButton.setBackgroundResource(presenter.getButtonBackgroundResId());
            mCurrencyText.setText(presenter.getActivationStatusResId());
            mAvatarView.setAlpha(presenter.getAvatarOpacity());
            mActiveCheckbox.setVisibility(presenter.getActivationCheckboxVisibility() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Null when the row is recycled before any bind.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    public interface Presenter extends ToggleableStoreItemViewHolder.Presenter {
        @StringRes int getActivationStatusResId();

        float getAvatarOpacity();

        boolean getActivationCheckboxVisibility();
    }
}
