/*
 * Fills the ten @Inject fields of an RNEconomyBridge under Dagger's MembersInjector contract. The
 * constructor, or the equivalent static create factory, only stores one Provider per field.
 * Nothing is created until injectMembers runs. That method then calls get() on each Provider once
 * and passes the result to a matching static setter, which assigns the field directly. This works
 * without reflection because the fields are public or package-private and this class sits in the
 * same package. Whether two bridges share an instance depends on each Provider's binding scope,
 * since every injectMembers call asks each Provider again.
 */
package com.meldelix.words2.reactnative.bridge;

import com.google.gson.Gson;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNEconomyBridge_MembersInjector implements MembersInjector<RNEconomyBridge>
{  
    /**
     * One Provider per injected field, listed in the same order as the constructor parameters and
     * the assignments in injectMembers.
     */
    private final Provider<Words2Application> applicationProvider;
    
    private final Provider<InventoryManager> inventoryManagerProvider;
    
    private final Provider<EconomyRepository> economyRepositoryProvider;
    
    private final Provider<Words2UserCenter> userCenterProvider;
    
    private final Provider<Words2InstallTracker> installTrackerProvider;
    
    private final Provider<EconomyEOSConfig> eosConfigProvider;
    
    private final Provider<RNUtilityHelper> rnUtilityHelperProvider;
    
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    
    private final Provider<Gson> gsonProvider;
    
    private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
    
    /**
     * The Providers are stored but not invoked here, so building the injector never constructs any
     * dependency.
     */
    public RNEconomyBridge_MembersInjector(
            Provider<Words2Application> applicationProvider, 
            Provider<InventoryManager> inventoryManagerProvider, 
            Provider<EconomyRepository> economyRepositoryProvider, 
            Provider<Words2UserCenter> userCenterProvider, 
            Provider<Words2InstallTracker> installTrackerProvider, 
            Provider<EconomyEOSConfig> eosConfigProvider, 
            Provider<RNUtilityHelper> rnUtilityHelperProvider, 
            Provider<ExceptionLogger> exceptionLoggerProvider, 
            Provider<Gson> gsonProvider, 
            Provider<GameNavigatorFactory> gameNavigatorFactoryProvider)
    {  
        this.applicationProvider = applicationProvider;
        this.inventoryManagerProvider = inventoryManagerProvider;
        this.economyRepositoryProvider = economyRepositoryProvider;
        this.userCenterProvider = userCenterProvider;
        this.installTrackerProvider = installTrackerProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.rnUtilityHelperProvider = rnUtilityHelperProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.gsonProvider = gsonProvider;
        this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    }

    /**
     * Static factory equivalent to the constructor. It returns the interface type, so callers
     * depend only on MembersInjector<RNEconomyBridge>.
     */
    public static MembersInjector<RNEconomyBridge> create(
            Provider<Words2Application> applicationProvider, 
            Provider<InventoryManager> inventoryManagerProvider, 
            Provider<EconomyRepository> economyRepositoryProvider, 
            Provider<Words2UserCenter> userCenterProvider, 
            Provider<Words2InstallTracker> installTrackerProvider, 
            Provider<EconomyEOSConfig> eosConfigProvider, 
            Provider<RNUtilityHelper> rnUtilityHelperProvider, 
            Provider<ExceptionLogger> exceptionLoggerProvider, 
            Provider<Gson> gsonProvider, 
            Provider<GameNavigatorFactory> gameNavigatorFactoryProvider)
    {
        return new RNEconomyBridge_MembersInjector(
                applicationProvider, 
                inventoryManagerProvider, 
                economyRepositoryProvider, 
                userCenterProvider, 
                installTrackerProvider, 
                eosConfigProvider, 
                rnUtilityHelperProvider, 
                exceptionLoggerProvider, 
                gsonProvider, 
                gameNavigatorFactoryProvider);
    }   

    @Override
    public final void injectMembers(RNEconomyBridge instance)
    {
        // Fields are filled in declaration order with one get() call each. If a Provider throws,
        // injection stops there and every later field on a fresh instance stays null.
        injectMApplication(instance, applicationProvider.get());
        injectMInventoryManager(instance, inventoryManagerProvider.get());
        injectMEconomyRepository(instance, economyRepositoryProvider.get());
        injectMUserCenter(instance, userCenterProvider.get());
        injectMInstallTracker(instance, installTrackerProvider.get());
        injectMEOSConfig(instance, eosConfigProvider.get());
        injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
        injectMExceptionLogger(instance, exceptionLoggerProvider.get());
        // The Gson assigned here is whatever gsonProvider yields. The @Named qualifier on the
        // field takes effect when the graph picks which Provider to pass in, not in this method.
        injectMGson(instance, gsonProvider.get());
        injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    }   

    /**
     * Each static setter writes its field with no checks, so a null value is stored as null. A
     * setter can also be called alone to replace a single dependency.
     */
    public static void injectMApplication(RNEconomyBridge instance, Words2Application mApplication)
    {
        instance.mApplication = mApplication;
    }

    public static void injectMInventoryManager(RNEconomyBridge instance, InventoryManager mInventoryManager)
    {
        instance.mInventoryManager = mInventoryManager;
    }

    public static void injectMEconomyRepository(RNEconomyBridge instance, EconomyRepository mEconomyRepository)
    {
        instance.mEconomyRepository = mEconomyRepository;
    }

    public static void injectMUserCenter(RNEconomyBridge instance, Words2UserCenter mUserCenter)
    {
        instance.mUserCenter = mUserCenter;
    }

    public static void injectMInstallTracker(RNEconomyBridge instance, Words2InstallTracker mInstallTracker)
    {
        instance.mInstallTracker = mInstallTracker;
    }

    public static void injectMEOSConfig(RNEconomyBridge instance, EconomyEOSConfig mEOSConfig)
    {
        instance.mEOSConfig = mEOSConfig;
    }

    public static void injectMRNUtilityHelper(RNEconomyBridge instance, RNUtilityHelper mRNUtilityHelper)
    {
        instance.mRNUtilityHelper = mRNUtilityHelper;
    }

    public static void injectMExceptionLogger(RNEconomyBridge instance, ExceptionLogger mExceptionLogger)
    {
        instance.mExceptionLogger = mExceptionLogger;
    }

    public static void injectMGson(RNEconomyBridge instance, Gson mGson)
    {
        instance.mGson = mGson;
    }

    public static void injectMGameNavigatorFactory(RNEconomyBridge instance, GameNavigatorFactory mGameNavigatorFactory)
    {
        instance.mGameNavigatorFactory = mGameNavigatorFactory;
    }
}
