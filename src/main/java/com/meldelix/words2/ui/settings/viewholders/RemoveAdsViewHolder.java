/*
 * Shows the ads section of settings: a background and title from the presenter, plus either an
 * action button or a text view in its place carrying the same label. Button clicks go to
 * onActionButtonClicked through the OnClickListener this holder implements.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import javax.inject.Inject;

public class RemoveAdsViewHolder extends ViewHolder<RemoveAdsViewHolder.Presenter> implements View.OnClickListener {

    public interface Presenter {
        String getTitle();
        String getActionItem();
        int getBackgroundResource();
        boolean shouldShowRemoveAdsButton();
        void onActionButtonClicked();
    }

    @BindView(R.id.remove_ads_layout) FrameLayout mFrameLayout;
    @BindView(R.id.buy_adsfree_descriptionText) TextView mTextView;
    @BindView(R.id.button_gamelist_open_store) Button mButton;
    @BindView(R.id.ads_section_purchased) TextView mButtonReplacementTextView;

    @Override
    public void onClick(View view) {
        mPresenter.onActionButtonClicked();
    }

    @Inject
    public RemoveAdsViewHolder(final ViewGroup host) {
        super(host, com.meldelix.wwf2.free.R.layout.settings_ads_buy_item);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        mFrameLayout.setBackgroundResource(presenter.getBackgroundResource());
        // Hide the button replacement text view by default
        mButtonReplacementTextView.setVisibility(View.GONE);
        mTextView.setText(presenter.getTitle());
        mButton.setText(presenter.getActionItem());
        // The listener is set even when the button is hidden below, in which case it cannot be
        // tapped.
        mButton.setOnClickListener(this);
        // A true result hides the button and shows the replacement text with the action label. A
        // false result leaves the button as set above and the replacement text hidden.
        if(mPresenter.shouldShowRemoveAdsButton()) {
            mButton.setVisibility(View.GONE);
            mButtonReplacementTextView.setText(presenter.getActionItem());
            mButtonReplacementTextView.setVisibility(View.VISIBLE);
        }
    }
}
