/*
 * Abstract value type that holds everything the webview screen needs. builder() returns a
 * WebViewNavigatorDataBuilder preset with all three flags false and with a null color and time
 * left, so callers only have to supply url, title, baseURL and authToken.
 */
package com.meldelix.words2.webview.ui;

import com.meldelix.wwf2.free.WebViewNavigatorDataBuilder;

public abstract class WebViewNavigatorData {
    // Nullable data for this Navigator
    public abstract String url();
    public abstract String title();
    /**
     * Boxed so that null can mean "no color chosen", which leads the activity to use its default
     * color.
     */
    public abstract Integer navBarColor();
    public abstract String timeLeft();
    public abstract String baseURL();
    public abstract String authToken();
    public abstract boolean enableMediaAutoPlayback();
    public abstract boolean hideHeader();
    public abstract boolean wordsLive();

    /**
     * These presets mean that a caller who never touches the flags gets false rather than an unset
     * value.
     */
    public static Builder builder() {
        return new WebViewNavigatorDataBuilder()
                .enableMediaAutoPlayback(false)
                .hideHeader(false)
                .wordsLive(false)
                .navBarColor(null)
                .timeLeft(null);
    }

    public abstract static class Builder {
        public abstract Builder url(String url);
        public abstract Builder title(String title);
        public abstract Builder navBarColor(Integer color);
        public abstract Builder timeLeft(String timeLeft);
        public abstract Builder baseURL(String baseURL);
        public abstract Builder authToken(String authToken);
        public abstract Builder enableMediaAutoPlayback(boolean enableMediaAutoPlayback);
        public abstract Builder hideHeader(boolean hideHeader);
        public abstract Builder wordsLive(boolean wordsLive);
        /**
         * Produces the data object that WebViewNavigator.execute turns into intent extras.
         */
        public abstract WebViewNavigatorData build();
    }
}
