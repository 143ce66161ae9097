package com.meldelix.wfframework.ui.common;

import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.ui.base.WebFragment;

import java.util.Map;

/**
 * The game's website, shown in a web fragment: the game server's jump page "website", asked in the page's locale and
 * with the user and device parameters, as the help page is.
 */
public class WebsiteFragment extends WebFragment {

    /** Page id of the game's website */
    public static final String PAGE_ID = "website";

    public WebsiteFragment() {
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
