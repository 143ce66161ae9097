/*
 * Creates W3WordOfTheDayNavigator instances for an activity the caller chooses, taking a fresh
 * audio manager from its provider on each create call.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3WordOfTheDayNavigatorFactory {

    private final Provider<AudioManager> audioManagerProvider;

    @Inject
    public W3WordOfTheDayNavigatorFactory(Provider<AudioManager> audioManagerProvider){
        this.audioManagerProvider = audioManagerProvider;
    }

    public W3WordOfTheDayNavigator create(Words2UXBaseActivity activity){
        return new W3WordOfTheDayNavigator(activity, audioManagerProvider.get());
    }
}
