/*
 * Shows a settings row with a background, a title and an action button whose texts come from the
 * presenter. A click on the button is forwarded to onActionButtonClicked.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

public class UninterruptedPlayViewHolder extends ViewHolder<UninterruptedPlayViewHolder.Presenter> {

    @BindView(R.id.remove_ads_layout) FrameLayout mFrameLayout;
    @BindView(R.id.ads_section_title) TextView mTextView;
    @BindView(R.id.button_action_ads) Button mButton;

    public interface Presenter {
        String getTitle();
        String getActionItem();
        void onActionButtonClicked();
        int getBackgroundResource();
    }

    public UninterruptedPlayViewHolder(ViewGroup host) {
        super(host, com.meldelix.wwf2.free.R.layout.settings_uninterrupted_item);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // The background is applied on every device, with no tablet check.
        mFrameLayout.setBackgroundResource(presenter.getBackgroundResource());
        mTextView.setText(presenter.getTitle());
        mButton.setText(presenter.getActionItem());
    }

    @OnClick(R.id.button_action_ads)
    void onActionButtonClicked() {
        // Ignores clicks that arrive while no presenter is bound.
        if(mPresenter != null) {
            mPresenter.onActionButtonClicked();
        }
    }
}
