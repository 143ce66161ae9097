/*
 * Injectable factory that builds a new navigator for whichever activity is passed to create(), so
 * one factory can serve several activities.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class BundleCelebrationMysteryBoxNavigatorFactory {

    @Inject
    public BundleCelebrationMysteryBoxNavigatorFactory() {
    }

    public BundleCelebrationMysteryBoxNavigator create(Words2UXBaseActivity activity) {
        return new BundleCelebrationMysteryBoxNavigator(activity);
    }
}
