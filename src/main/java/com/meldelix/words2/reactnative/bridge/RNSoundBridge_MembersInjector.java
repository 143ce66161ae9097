/*
 * Writes the audio manager and exception logger into the package-visible fields of an
 * RNSoundBridge. The providers are stored when the injector is built, either through create or
 * through the constructor. injectMembers draws one value from each provider and hands it to the
 * static setters, which can also be called directly with values already in hand.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.base.audio.DefaultAudioManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RNSoundBridge. Each provider is resolved anew on every injectMembers call.
 */
public final class RNSoundBridge_MembersInjector implements MembersInjector<RNSoundBridge>
{
    private final Provider<DefaultAudioManager> audioManagerProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    public RNSoundBridge_MembersInjector(
            Provider<DefaultAudioManager> audioManagerProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider)
    {
        this.audioManagerProvider = audioManagerProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    public static MembersInjector<RNSoundBridge> create(
            Provider<DefaultAudioManager> audioManagerProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider)
    {
        return new RNSoundBridge_MembersInjector(audioManagerProvider, exceptionLoggerProvider);
    }

    @Override
    public final void injectMembers(RNSoundBridge instance)
    {
        // The audio manager is set before the exception logger; if its provider throws, the logger
        // field is never reached.
        injectMAudioManager(instance, audioManagerProvider.get());
        injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    }

    /**
     * A plain field write with no null check, so passing null clears the field.
     */
    public static void injectMAudioManager(RNSoundBridge instance, DefaultAudioManager mAudioManager)
    {
        instance.mAudioManager = mAudioManager;
    }

    public static void injectMExceptionLogger(RNSoundBridge instance, ExceptionLogger mExceptionLogger)
    {
        instance.mExceptionLogger = mExceptionLogger;
    }
}
