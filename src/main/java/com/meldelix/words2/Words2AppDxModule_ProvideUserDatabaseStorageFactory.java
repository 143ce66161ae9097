/*
 * Builds a UserDatabaseStorage for Dagger from an ILocalStorage: get() pulls the storage from its
 * provider and passes it through the proxy, and the proxy hands it to the module's static
 * provideUserDatabaseStorage.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.user.data.UserDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Words2AppDxModule_ProvideUserDatabaseStorageFactory implements Factory<UserDatabaseStorage> {
    private final Words2AppDxModule module;
    /**
     * Queried on every get(), so whether each UserDatabaseStorage shares one ILocalStorage depends
     * on how this provider is scoped.
     */
    private final Provider<ILocalStorage> storageProvider;

    public Words2AppDxModule_ProvideUserDatabaseStorageFactory(Words2AppDxModule module, Provider<ILocalStorage> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    @Override
    public UserDatabaseStorage get() {
        // The storage is fetched before the proxy runs, and a null result becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(proxyProvideUserDatabaseStorage(module, storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserDatabaseStorage> create(Words2AppDxModule module, Provider<ILocalStorage> storageProvider) {
        return new Words2AppDxModule_ProvideUserDatabaseStorageFactory(module, storageProvider);
    }

    public static UserDatabaseStorage proxyProvideUserDatabaseStorage(Words2AppDxModule instance, ILocalStorage storage) {
        return Words2AppDxModule.provideUserDatabaseStorage(storage);
    }
}
