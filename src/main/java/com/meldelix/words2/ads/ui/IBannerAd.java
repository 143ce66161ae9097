/*
 * Declares the three callbacks through which a screen drives its banner's lifecycle.
 */
package com.meldelix.words2.ads.ui;

/**
 * A banner ad shown at the bottom of a screen. The screen tells it when it shows, hides and goes
 * away.
 */
public interface IBannerAd {
    void onViewShown();

    void onViewHidden();

    void destroy();
}
