package com.meldelix.wfframework.ui.common;

import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.ui.base.WebFragment;

import java.util.Map;

/**
 * The terms of service, shown in a web fragment: the game server's jump page "terms_of_service", asked in the page's locale and
 * with the user and device parameters, as the help page is.
 */
public class TermsOfServiceFragment extends WebFragment {

    /** Page id of the terms of service */
    public static final String PAGE_ID = "terms_of_service";

    public TermsOfServiceFragment() {
        setPageId(PAGE_ID);
    }

    @Override
    public String getPageUrl() {
        return AppConfig.buildUrl(getPageId(), AppConfig.getLocale(getPageId())) + AppConfig.getUrlSuffix(getPageId());
    }

    @Override
    public Map<String, String> getHeaders() {
        // The jump page takes the user from the url's parameters, so no extra headers are sent.
        return null;
    }

    @Override
    public void onPageLoaded(long messageSent) {
    }
}
