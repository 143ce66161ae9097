/*
 * Binds one settings row that offers ad removal. bindPresenterData copies the title, the action
 * text and, on tablets, a background from the Presenter into the row's views. It then chooses
 * between a clickable button and a plain text label that show the same action text. A click
 * disables the button and passes the event to the presenter, and the button stays disabled until
 * the next bind turns it back on.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class RemoveAdsViewHolder extends ViewHolder<RemoveAdsViewHolder.Presenter> implements View.OnClickListener
{
    @BindView(R.id.buy_adsfree_descriptionText)
    TextView mTextView;

    @BindView(R.id.ads_section_purchased)
    TextView mButtonReplacementTextView;

    @BindView(R.id.button_gamelist_open_store)
    Button mButton;

    @BindView(R.id.remove_ads_layout)
    FrameLayout mFrameLayout;

    @Inject
    public RemoveAdsViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.settings_ads_buy_item);
    }

    @Override
    public void bindPresenterData(Presenter presenter)
    {
        super.bindPresenterData(presenter);

        // On phones getBackgroundResource is not called and the frame keeps whatever background
        // the layout gives it.
        if (Words2Application.getInstance().isTablet()) {
            mFrameLayout.setBackgroundResource(presenter.getBackgroundResource());
        }

        // The label is hidden on every bind and is only shown again in the branch below.
        mButtonReplacementTextView.setVisibility(View.GONE);
        mTextView.setText(presenter.getTitle());

        mButton.setText(presenter.getActionItem());
        mButton.setOnClickListener(this);
        mButton.setEnabled(true);

        // When this returns true, the button is hidden and the label takes its place with the
        // action text; otherwise the button stays as set above.
        if (mPresenter.shouldShowRemoveAdsButton()) {
            mButton.setVisibility(View.GONE);

            mButtonReplacementTextView.setText(presenter.getActionItem());
            mButtonReplacementTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Disabling the button before notifying means repeated taps cannot call
        // onActionButtonClicked again until bindPresenterData runs and enables it.
        mButton.setEnabled(false);
        mPresenter.onActionButtonClicked();
    }

    /**
     * getTitle returns a resource id that is passed to setText, while getActionItem returns the
     * text itself.
     */
    public interface Presenter
    {
        String getActionItem();
        int getTitle();
        boolean shouldShowRemoveAdsButton();
        int getBackgroundResource();
        void onActionButtonClicked();
    }
}
