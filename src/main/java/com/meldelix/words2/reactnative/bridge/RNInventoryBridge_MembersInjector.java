/*
 * Fills the five injected fields of an RNInventoryBridge from providers held since construction.
 * injectMembers asks each provider once, in field order, and writes each result through a static
 * setter. The static setters can also set a single field from an object already in hand. Whether a
 * repeated call yields the same object depends on each provider's binding.
 */
package com.meldelix.words2.reactnative.bridge;

import com.google.gson.Gson;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RNInventoryBridge. Each provider is resolved anew on every injectMembers call.
 */
public final class RNInventoryBridge_MembersInjector implements MembersInjector<RNInventoryBridge>
{
    private final Provider<RNInventoryBridge.IDelegate> delegateProvider;

    private final Provider<InventoryManager> inventoryManagerProvider;

    private final Provider<RNUtilityHelper> rNUtilityHelperProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * The constructor and create do the same thing; create only returns the instance typed as
     * MembersInjector.
     */
    public RNInventoryBridge_MembersInjector(
            Provider<RNInventoryBridge.IDelegate> delegateProvider,
            Provider<InventoryManager> inventoryManagerProvider,
            Provider<RNUtilityHelper> rNUtilityHelperProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<Gson> gsonProvider)
    {
        this.delegateProvider = delegateProvider;
        this.inventoryManagerProvider = inventoryManagerProvider;
        this.rNUtilityHelperProvider = rNUtilityHelperProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<RNInventoryBridge> create(
            Provider<RNInventoryBridge.IDelegate> delegateProvider,
            Provider<InventoryManager> inventoryManagerProvider,
            Provider<RNUtilityHelper> rNUtilityHelperProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<Gson> gsonProvider)
    {
        return new RNInventoryBridge_MembersInjector(delegateProvider, inventoryManagerProvider, rNUtilityHelperProvider, exceptionLoggerProvider, gsonProvider);
    }

    @Override
    public final void injectMembers(RNInventoryBridge instance)
    {
        // If a provider throws, the chain stops here and the later fields keep their earlier
        // values; a provider that returns null has null written without a check.
        injectMDelegate(instance, delegateProvider.get());
        injectMInventoryManager(instance, inventoryManagerProvider.get());
        injectMRNUtilityHelper(instance, rNUtilityHelperProvider.get());
        injectMExceptionLogger(instance, exceptionLoggerProvider.get());
        injectMGson(instance, gsonProvider.get());
    }

    /**
     * Writes the field directly, so the bridge's fields must stay non-private and in this package.
     */
    public static void injectMDelegate(RNInventoryBridge instance, RNInventoryBridge.IDelegate mDelegate)
    {
        instance.mDelegate = mDelegate;
    }

    /**
     * Each setter overwrites any earlier value, so calling one twice keeps only the last object.
     */
    public static void injectMInventoryManager(RNInventoryBridge instance, InventoryManager mInventoryManager)
    {
        instance.mInventoryManager = mInventoryManager;
    }

    public static void injectMRNUtilityHelper(RNInventoryBridge instance, RNUtilityHelper mRNUtilityHelper)
    {
        instance.mRNUtilityHelper = mRNUtilityHelper;
    }

    public static void injectMExceptionLogger(RNInventoryBridge instance, ExceptionLogger mExceptionLogger)
    {
        instance.mExceptionLogger = mExceptionLogger;
    }

    public static void injectMGson(RNInventoryBridge instance, Gson mGson)
    {
        instance.mGson = mGson;
    }
}
