package com.meldelix.wfframework.ui.common;

import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.ui.base.WebFragment;

import java.util.Map;

/**
 * The game's Twitter page, shown in a web fragment: the game server's jump page "twitter", asked in the page's locale and
 * with the user and device parameters, as the help page is.
 */
public class TwitterFragment extends WebFragment {

    /** Page id of the game's Twitter page */
    public static final String PAGE_ID = "twitter";

    public TwitterFragment() {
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
