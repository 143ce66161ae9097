/*
 * Runnable that Words2GameFragment$5 posts to the UI thread to resume web views before it shows an
 * interstitial.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.words2.utils.UIUtils;

final class Words2GameFragment$5$1 implements Runnable
{
    final Words2GameFragment$5 parent;

    Words2GameFragment$5$1(final Words2GameFragment$5 parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void run() {
        UIUtils.resumeWebViews();
    }
}
