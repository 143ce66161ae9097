/*
 * Binds the logout row: each bind enables or disables it according to whether the device has an
 * active network, dims the text when offline, and shows the presenter's title. Taps on the row
 * layout go to the presenter's onLogoutClick.
 */
package com.meldelix.words2.settings.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LogoutSettingsViewHolder extends ViewHolder<LogoutSettingsViewHolder.Presenter>
{
    /**
     * Alpha for the offline state; TRANSPARENCY_OFF restores full opacity.
     */
    private static final float TRANSPARENCY_ON = 0.5f;
    private static final float TRANSPARENCY_OFF = 1.0f;

    @BindView(R.id.account_logout)
    TextView mLogoutText;

    @BindView(R.id.logout_layout)
    LinearLayout mLinearLayout;

    @Inject
    public LogoutSettingsViewHolder(ViewGroup viewGroup)
    {
        super(viewGroup, R.layout.settings_logout_button);
    }

    @Override
    public void bindPresenterData(LogoutSettingsViewHolder.Presenter presenter)
    {
        super.bindPresenterData(presenter);

        // Before setting the label, if no internet connection, we will gray the logout option out.
        if (!CurrentDevice.hasActiveNetwork(getContext())){
            // Both branches set all three values, so the row matches the network state at this
            // bind whatever an earlier bind set. Disabling the layout also keeps taps from
            // reaching its click listener.
            mLogoutText.setEnabled(false);
            mLinearLayout.setEnabled(false);
            UIUtils.setViewAlpha(mLogoutText, TRANSPARENCY_ON);
        }
        else
        {
            mLogoutText.setEnabled(true);
            mLinearLayout.setEnabled(true);
            UIUtils.setViewAlpha(mLogoutText, TRANSPARENCY_OFF);
        }

        // set the label with what it needs to be set as
        mLogoutText.setText(presenter.getTitle());

    }

    @OnClick(R.id.logout_layout)
    void onLogoutClick()
    {
        // There is no null check, so a presenter must be bound before this runs.
        mPresenter.onLogoutClick();
    }

    public abstract interface Presenter
    {
      public abstract void onLogoutClick();

      public abstract String getTitle();
    }
}
