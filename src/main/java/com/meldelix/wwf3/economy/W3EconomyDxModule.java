/*
 * Binds the EconomyManager type to W3EconomyManager, so code that asks for the base manager
 * receives this game's singleton subclass.
 */
package com.meldelix.wwf3.economy;

import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.wwf3.economy.domain.W3EconomyManager;

import dagger.Module;
import dagger.Provides;

@Module
public class W3EconomyDxModule {

    @Provides
    EconomyManager provideEconomyManager(W3EconomyManager manager) {
        return manager;
    }

}
