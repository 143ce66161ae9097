/*
 * Shows the logout text row and sends its clicks to the presenter's onLogoutClick. Every bind sets
 * the label from getTitle. When no network is active it disables the text and fades it to half
 * opacity, and it restores both once a network is present.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.utils.UIUtils;

import javax.inject.Inject;

public class LogoutSettingsViewHolder extends ViewHolder<LogoutSettingsViewHolder.Presenter> {

    @BindView(R.id.account_logout) TextView mLogoutText;
    @BindView(R.id.logout_layout) LinearLayout mLinearLayout;
    /**
     * Alpha levels for the offline and online states of the logout text.
     */
    private static final float TRANSPARENCY_ON = 0.5f;
    private static final float TRANSPARENCY_OFF = 1.0f;

    public interface Presenter {
        String getTitle();
        void onLogoutClick();
    }

    @Inject
    public LogoutSettingsViewHolder(final ViewGroup host) {
        super(host, com.meldelix.wwf2.free.R.layout.settings_logout_button);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // Here the alpha is applied to the text view itself rather than to mLinearLayout.
        if(!CurrentDevice.hasActiveNetwork(getContext())) {
            mLogoutText.setEnabled(false);
            UIUtils.setViewAlpha(mLogoutText, TRANSPARENCY_ON);
        } else {
            mLogoutText.setEnabled(true);
            UIUtils.setViewAlpha(mLogoutText, TRANSPARENCY_OFF);
        }
        mLogoutText.setText(presenter.getTitle());
    }

    @OnClick(R.id.account_logout)
    void onLogoutClick() {
        mPresenter.onLogoutClick();
    }
}
