/*
 * Restores the banner ad area: it re-attaches the ad container to the root view and then marks the
 * banner view shown when shouldShowBannerAd(true) allows it.
 */
package com.meldelix.words2.ui.game;

final class Words2GameFragment$25 implements Runnable {

    final Words2GameFragment fragment;

    Words2GameFragment$25(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        String logTag = Words2GameFragment.LOG_TAG;
        // The container is added only when it has no parent, because Android's addView throws if a
        // child already has a parent.
        if (fragment.rootView != null && fragment.adContainer.getParent() == null) {
            fragment.rootView.addView(fragment.adContainer);
        }

        // Attaching the container does not by itself mark the banner shown; that also needs
        // shouldShowBannerAd(true).
        if (fragment.bannerAdView != null && fragment.shouldShowBannerAd(true)) {
            fragment.bannerAdView.onViewShown();
        }
    }
}
