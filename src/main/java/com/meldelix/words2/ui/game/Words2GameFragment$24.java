/*
 * Hides the banner ad area: it detaches the ad container from the root view and then tells the
 * banner view it is hidden.
 */
package com.meldelix.words2.ui.game;

final class Words2GameFragment$24 implements Runnable {

    final Words2GameFragment fragment;

    Words2GameFragment$24(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        String logTag = Words2GameFragment.LOG_TAG;
        // The container is removed only when its parent is this root view, so a container that is
        // detached or attached elsewhere is left untouched.
        if (fragment.adContainer != null && fragment.adContainer.getParent() == fragment.rootView) {
            fragment.rootView.removeView(fragment.adContainer);
        }

        if (fragment.bannerAdView != null) {
            fragment.bannerAdView.onViewHidden();
        }
    }
}
