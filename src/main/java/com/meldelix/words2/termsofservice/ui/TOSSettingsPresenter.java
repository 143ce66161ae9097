/*
 * Settings row presenter whose title is the settings_terms_of_service string. A tap opens the web
 * view navigator with that title and the terms URL.
 */
package com.meldelix.words2.termsofservice.ui;

import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Settings row that opens the terms of service, in the player's language, in the web view.
 */
public class TOSSettingsPresenter extends SettingsOptionWithLinkPresenter {
    private final WebViewNavigator navigator;

    @Inject
    public TOSSettingsPresenter(WebViewNavigator navigator) {
        super(R.string.settings_terms_of_service);
        this.navigator = navigator;
    }

    @Override
    public void onCellClicked() {
        navigator.execute(WebViewNavigatorData.builder()
                .title(getTitleString())
                .url(Config.getTermsOfServiceURL())
                .build());
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }
}
