/*
 * Binds one settings row with a background, a title and an action button to a presenter that
 * implements the nested Presenter interface. bindPresenterData copies the background resource, the
 * title resource and the button text from the presenter into the three views, and a button tap is
 * forwarded back to the bound presenter.
 */
package com.meldelix.words2.settings.ui;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

/**
 * View holder for UninterruptedPlayViewHolder; this holder defines a cell with button.
 */
public class UninterruptedPlayViewHolder extends ViewHolder<UninterruptedPlayViewHolder.Presenter> {

    public interface Presenter {
        void onActionButtonClicked();
        int getTitle();
        String getActionItem();
        @DrawableRes int getBackgroundResource();
    }

    /**
     * Left package-visible because the binding class assigns these view fields directly.
     */
    @BindView(R.id.remove_ads_layout)
    FrameLayout mFrameLayout;

    @BindView(R.id.ads_section_title)
    TextView mTextView;

    @BindView(R.id.button_action_ads)
    Button mButton;

    public UninterruptedPlayViewHolder(ViewGroup parent) {
        super(parent, R.layout.settings_uninterrupted_item);
     }

    @Override
    public void bindPresenterData(UninterruptedPlayViewHolder.Presenter presenterData) {
        super.bindPresenterData(presenterData);
        mFrameLayout.setBackgroundResource(presenterData.getBackgroundResource());
        mTextView.setText(presenterData.getTitle());
        mButton.setText(presenterData.getActionItem());
    }

    @OnClick(R.id.button_action_ads)
    void onActionButtonClicked() {
        // A tap that arrives while no presenter is bound is ignored.
        if (mPresenter != null) {
            mPresenter.onActionButtonClicked();
        }
    }
}
