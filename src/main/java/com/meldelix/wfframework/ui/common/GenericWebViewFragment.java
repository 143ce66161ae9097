/*
 * Abstract fragment that gives WebFragment the page url from its arguments and the headers from
 * getHeadersMap.
 */
package com.meldelix.wfframework.ui.common;

import com.meldelix.wfframework.ui.base.WebFragment;

import java.util.Map;

/**
 * A web fragment for a page whose url comes in its arguments (ARG_URL), sent with the user's
 * authentication headers.
 */
public abstract class GenericWebViewFragment extends WebFragment {

    /** Argument key of the page url */
    public static final String ARG_URL = "url";

    @Override
    public String getPageUrl() {
        // Returns null when no arguments were set or the url key is absent, so callers of
        // getPageUrl must handle null.
        return (getArguments() != null) ? getArguments().getString(ARG_URL) : null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return getHeadersMap();
    }
}
