/*
 * Dagger module that exposes the mystery box storage held by ILocalStorage as a
 * MysteryBoxDatabaseStorage. It is marked Singleton, so a scoped component hands the same instance
 * to every consumer.
 */
package com.meldelix.words2.mysterybox.data;

import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Mystery box bindings: the box table comes from the user's local storage.
 */
@dagger.Module
public class MysteryBoxDxModule {
    @Singleton
    @Provides
    MysteryBoxDatabaseStorage provideMysteryBoxDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getMysteryBoxStorage();
    }
}
