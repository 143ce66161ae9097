/*
 * A mutable holder of feature switches and a list of network names to pre-initialize, filled by
 * the app through setters before the SDK starts. Every switch defaults to false and the network
 * list defaults to empty.
 */
package com.meldelix.sdk.mobileads.config;

/**
 * The app's settings for the ads SDK, given at its start.
 */
public class ClientConfigOptions {

    private boolean developmentModeEnabled;
    private boolean bannerHiddenLoadEnabled;
    private boolean moatEnabled;
    private boolean continueLoadingEnabled;
    private boolean adaptiveRotateEnabled;
    private boolean amazonPrebidEnabled;
    /**
     * Never null: it starts empty, and the setter turns null into an empty array.
     */
    private String[] preInitializedNetworks = new String[0];

    public boolean isDevelopmentModeEnabled() {
        return developmentModeEnabled;
    }

    public void setDevelopmentModeEnabled(boolean enabled) {
        this.developmentModeEnabled = enabled;
    }

    /**
     * Banners load their ads while hidden.
     */
    public void setBannerHiddenLoadEnabled(boolean enabled) {
        this.bannerHiddenLoadEnabled = enabled;
    }

    /**
     * Ad viewability is measured.
     */
    public void setMoatEnabled(boolean enabled) {
        this.moatEnabled = enabled;
    }

    /**
     * An interstitial keeps loading after a failed attempt.
     */
    public void setContinueLoadingEnabled(boolean enabled) {
        this.continueLoadingEnabled = enabled;
    }

    /**
     * Banner refresh adapts to how the user reacts.
     */
    public void setAdaptiveRotateEnabled(boolean enabled) {
        this.adaptiveRotateEnabled = enabled;
    }

    public boolean isAmazonPrebidEnabled() {
        return amazonPrebidEnabled;
    }

    public void setAmazonPrebidEnabled(boolean enabled) {
        this.amazonPrebidEnabled = enabled;
    }

    /**
     * Networks whose SDKs are started with the ads SDK rather than at their first ad.
     */
    public void setPreInitializedNetworks(String[] networks) {
        // Cloned on the way in, so later changes to the caller's array don't reach these settings.
        this.preInitializedNetworks = networks == null ? new String[0] : networks.clone();
    }

    public String[] getPreInitializedNetworks() {
        // Cloned on the way out as well, so a caller that modifies the returned array cannot alter
        // the stored list.
        return preInitializedNetworks.clone();
    }
}
