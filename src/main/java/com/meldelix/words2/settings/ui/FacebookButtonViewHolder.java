/*
 * Renders the Facebook auth row in settings and forwards button clicks to its Presenter. On each
 * bind it sets the button text from the presenter and registers this holder as the click listener.
 * It then enables or disables the button from the device's current network state, dimming the
 * surrounding layout when offline. The network check runs only at bind time, so the row keeps that
 * state until it is bound again.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FacebookButtonViewHolder extends ViewHolder<FacebookButtonViewHolder.Presenter> implements View.OnClickListener {

    @BindView(R.id.layout_facebook_auth)
    LinearLayout mLinearLayout;
    @BindView(R.id.account_facebook_button)
    AuthWidgetFacebookAttachButton mAuthWidgetFacebookAttachButton;
    /**
     * These are alpha values: 1.0 is fully opaque, and 0.5 dims the layout by half. So "ON" here
     * means dimmed.
     */
    private static final float TRANSPARENCY_OFF = 1.0f;
    private static final float TRANSPARENCY_ON = 0.5f;

    @Override
    public void onClick(View v) {
        // Called only while the button is enabled; a disabled view does not deliver clicks.
        mPresenter.onFacebookButtonClicked();
    }

    public interface Presenter {
        String getString();

        void onFacebookButtonClicked();

        void updatecellSafePresenter();
    }

    @Inject
    public FacebookButtonViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.settings_facebook_auth);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        mAuthWidgetFacebookAttachButton.setText(presenter.getString());
        mAuthWidgetFacebookAttachButton.setOnClickListener(this);
        // Both branches set the enabled state and the alpha, so a reused holder never keeps the
        // previous row's look. For example, offline gives a disabled button at alpha 0.5, and
        // online gives an enabled one at alpha 1.0.
        if (!CurrentDevice.hasActiveNetwork(getContext())) {
            mAuthWidgetFacebookAttachButton.setEnabled(false);
            UIUtils.setViewAlpha(mLinearLayout, TRANSPARENCY_ON);
        } else {
            mAuthWidgetFacebookAttachButton.setEnabled(true);
            UIUtils.setViewAlpha(mLinearLayout, TRANSPARENCY_OFF);
        }
    }
}
