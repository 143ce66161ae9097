/*
 * A tap on the privacy policy row hands the web view navigator the row's title and the URL
 * returned by Config. The row is styled with a bottom-edge cell background.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Settings row that opens the privacy policy, in the player's language, in the web view. It is the last row of the legal section.
 */
public class PrivacyPolicySettingsPresenter extends SettingsOptionWithLinkPresenter {
    private final WebViewNavigator navigator;

    @Inject
    public PrivacyPolicySettingsPresenter(WebViewNavigator navigator) {
        // The base constructor turns this string resource into the title text, which onCellClicked
        // reuses as the web view title.
        super(R.string.settings_privacy_policy);
        this.navigator = navigator;
    }

    @Override
    public void onCellClicked() {
        navigator.execute(WebViewNavigatorData.builder()
                .title(getTitleString())
                .url(Config.getPrivacyPolicyURL())
                .build());
    }

    @Override
    public int getBackgroundResource() {
        // This is read only on tablets; on phones the view holder sets the middle-cell background
        // instead.
        return R.drawable.cell_bg_white_bottom_states;
    }
}
