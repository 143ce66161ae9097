/*
 * Fills the personal challenge config and challenge repository fields of an RNPGLBridge.
 * injectMembers asks each stored provider once, config first, and writes the results through
 * static setters. Code can also call those setters to set one field at a time.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.PersonalChallengeEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RNPGLBridge. Each provider is resolved anew on every injectMembers call.
 */
public final class RNPGLBridge_MembersInjector implements MembersInjector<RNPGLBridge>
{
    private final Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider;

    private final Provider<ChallengeRepository> challengeRepositoryProvider;

    /**
     * Only keeps the providers; no value is created until injectMembers runs.
     */
    public RNPGLBridge_MembersInjector(
            Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider,
            Provider<ChallengeRepository> challengeRepositoryProvider)
    {
        this.personalChallengeEOSConfigProvider = personalChallengeEOSConfigProvider;
        this.challengeRepositoryProvider = challengeRepositoryProvider;
    }

    /**
     * Does the same as the constructor and returns the result as a MembersInjector.
     */
    public static MembersInjector<RNPGLBridge> create(
            Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider,
            Provider<ChallengeRepository> challengeRepositoryProvider)
    {
        return new RNPGLBridge_MembersInjector(personalChallengeEOSConfigProvider, challengeRepositoryProvider);
    }

    @Override
    public final void injectMembers(RNPGLBridge instance)
    {
        // If the config provider throws, the repository field is left unset for this call.
        injectMPersonalChallengeEOSConfig(instance, personalChallengeEOSConfigProvider.get());
        injectMChallengeRepository(instance, challengeRepositoryProvider.get());
    }

    /**
     * Both setters assign package-visible bridge fields directly and overwrite any earlier values.
     */
    public static void injectMPersonalChallengeEOSConfig(RNPGLBridge instance, PersonalChallengeEOSConfig mPersonalChallengeEOSConfig)
    {
        instance.mPersonalChallengeEOSConfig = mPersonalChallengeEOSConfig;
    }

    public static void injectMChallengeRepository(RNPGLBridge instance, ChallengeRepository mChallengeRepository)
    {
        instance.mChallengeRepository = mChallengeRepository;
    }
}
