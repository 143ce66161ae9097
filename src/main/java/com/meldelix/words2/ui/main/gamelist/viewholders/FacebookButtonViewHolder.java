/*
 * Shows a single button in a list cell and forwards its taps to
 * FacebookButtonPresenter.onFacebookButtonClicked. setTitle writes the button text directly,
 * without going through the presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookButtonPresenter;

public class FacebookButtonViewHolder extends ViewHolder<FacebookButtonPresenter> {

    @BindView(R.id.facebook_button)
    protected Button mFacebookButton;

    public FacebookButtonViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.facebook_button_cell);
    }

    public void setTitle(final String title) {
        mFacebookButton.setText(title);
    }

    @OnClick(R.id.facebook_button)
    protected void onFacebookButtonClicked() {
        mPresenter.onFacebookButtonClicked();
    }
}
