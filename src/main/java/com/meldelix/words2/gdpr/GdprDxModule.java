/*
 * Dagger module that binds two application-wide publish relays, one for GdprUserState values and
 * one for Long account ids. Each is told apart from other relays of the same type by its @Named
 * qualifier.
 */
package com.meldelix.words2.gdpr;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.gdpr.data.GdprUserState;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Provides the two relays through which the GDPR repository tells its watchers of a new user
 * state and of the account id that a GDPR error response named. Both are plain relays: a
 * subscriber gets only what is pushed after it subscribed.
 */
@Module
public class GdprDxModule {

    @Provides
    @Singleton
    @Named("gdpr_user_state_relay")
    public Relay<GdprUserState, GdprUserState> provideGdprUserStateRelay() {
        return PublishRelay.create();
    }

    @Provides
    @Singleton
    @Named("gdpr_meldelix_account_id_relay")
    public Relay<Long, Long> provideGdprMeldelixAccountIdRelay() {
        return PublishRelay.create();
    }
}
