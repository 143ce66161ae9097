/*
 * Shows a Facebook attach button whose label comes from the presenter and sends its clicks to
 * onFacebookButtonClicked. Each bind checks the network. Offline, the button is disabled and the
 * surrounding layout is drawn at half opacity; online, the button is enabled and the layout is
 * fully opaque.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words.R;
import com.meldelix.words2.ui.auth.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.utils.UIUtils;

import javax.inject.Inject;

public class FacebookButtonViewHolder extends ViewHolder<FacebookButtonViewHolder.Presenter> implements View.OnClickListener {

    public interface Presenter {
        String getString();
        void onFacebookButtonClicked();
    }
    @BindView(R.id.account_facebook_button) AuthWidgetFacebookAttachButton mAuthWidgetFacebookAttachButton;
    @BindView(R.id.layout_facebook_auth) LinearLayout mLinearLayout;

    /**
     * Alpha values passed to UIUtils.setViewAlpha: 0.5 when offline, 1.0 otherwise.
     */
    private static final float TRANSPARENCY_ON = 0.5f;
    private static final float TRANSPARENCY_OFF = 1.0f;
    @Override
    public void onClick(View v) {
        mPresenter.onFacebookButtonClicked();
    }

    @Inject
    public FacebookButtonViewHolder(final ViewGroup host) {
        super(host, com.meldelix.wwf2.free.R.layout.settings_facebook_auth);
    }
    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        mAuthWidgetFacebookAttachButton.setText(presenter.getString());
        mAuthWidgetFacebookAttachButton.setOnClickListener(this);
        // Both branches set the enabled state and the alpha, so a rebound holder reflects the
        // current network rather than the previous bind.
        if(!CurrentDevice.hasActiveNetwork(getContext())) {
            mAuthWidgetFacebookAttachButton.setEnabled(false);
            UIUtils.setViewAlpha(mLinearLayout, TRANSPARENCY_ON);
        } else {
            mAuthWidgetFacebookAttachButton.setEnabled(true);
            UIUtils.setViewAlpha(mLinearLayout, TRANSPARENCY_OFF);
        }
    }

}
