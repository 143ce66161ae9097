/*
 * Shows the single Facebook button of the list cell. It takes its label from the presenter when
 * bound and passes clicks back to that presenter.
 */
package com.meldelix.words2.facebook.ui;

import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class FacebookButtonViewHolder extends ViewHolder<FacebookButtonViewHolder.Presenter> {
    /**
     * The presenter supplies the label and handles the click. FacebookButtonPresenter implements
     * it.
     */
    public interface Presenter {
        String getTitleString();

        void onFacebookButtonClicked();
    }

    @BindView(R.id.facebook_button) Button mFacebookButton;

    public FacebookButtonViewHolder(ViewGroup parentView) {
        super(parentView, R.layout.facebook_button_cell);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        // The label is read once per bind. A title changed later shows only after the cell is
        // bound again.
        setTitle(presenter.getTitleString());
    }

    public void setTitle(final String title) {
        mFacebookButton.setText(title);
    }

    /**
     * Clicks reach the presenter stored by the earlier bindPresenterData call.
     */
    @OnClick(R.id.facebook_button)
    void onFacebookButtonClicked() {
        mPresenter.onFacebookButtonClicked();
    }
}
