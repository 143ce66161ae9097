package com.meldelix.wfframework.ui.news;

/**
 * Where the news view's page load is.
 */
enum NewsLoadState {
    NotLoaded,
    Started,
    Loaded
}
