/*
 * Builds OpenGrantableMysteryBoxPresenter instances. The injector fills the constructor with one
 * Provider per dependency, and create reads each provider once per call and adds the fragment and
 * three flags that the caller passes. Qualifiers on the String and Long providers tie them to the
 * intent values named on the presenter's parameters. Nothing is read from the providers until
 * create runs, so each presenter gets whatever the bindings return at that moment.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailydrip.domain.GrantDailyDripMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.BridgedDailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantBridgedDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds nothing but final providers, so one factory can produce any number of presenters.
 */
public final class OpenGrantableMysteryBoxPresenterFactory 
{
	/**
	 * A boxed Long, because Provider needs an object type; create unboxes it.
	 */
	private final Provider<Long> claimableIdProvider;
    private final Provider<String> packageIdProvider;
    private final Provider<MysteryBoxType> mysteryBoxTypeProvider;
    private final Provider<String> taxonomyClassProvider;
    private final Provider<String> taxonomyGenusProvider;
    /**
     * These two providers feed the presenter's title and subtitle parameters.
     */
    private final Provider<String> titleOverrideProvider;
    private final Provider<String> subtitleOverrideProvider;
    private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
    private final Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;
    private final Provider<AudioManager> audioManagerProvider;
    private final Provider<PopupManager> popupManagerProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider;
    private final Provider<EconomyManager> economyManagerProvider;
    private final Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripUseCaseProvider;
    private final Provider<GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusUseCaseProvider;
    private final Provider<GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusUseCaseProvider;
    private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
    private final Provider<InventoryManager> inventoryManagerProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;
    private final Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider;
    private final Provider<BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider;
    
    @Inject
    public OpenGrantableMysteryBoxPresenterFactory(@Named("intent_claimable_id") Provider<Long> claimableIdProvider, 
    		@Named("intent_package_id") Provider<String> packageIdProvider, 
    		Provider<MysteryBoxType> mysteryBoxTypeProvider, 
    		@Named("intent_taxonomy_class") Provider<String> taxonomyClassProvider, 
    		@Named("intent_taxonomy_genus") Provider<String> taxonomyGenusProvider, 
    		@Named("intent_title_override") Provider<String> titleOverrideProvider, 
    		@Named("intent_subtitle_override") Provider<String> subtitleOverrideProvider, 
    		Provider<MysteryBoxManager> mysteryBoxManagerProvider, 
    		Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider, 
    		Provider<AudioManager> audioManagerProvider, 
    		Provider<PopupManager> popupManagerProvider, 
    		Provider<ExceptionLogger> exceptionLoggerProvider, 
    		Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider, 
    		Provider<EconomyManager> economyManagerProvider, 
    		Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripUseCaseProvider, 
    		Provider<GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusUseCaseProvider, 
    		Provider<GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusUseCaseProvider, 
    		Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider, 
    		Provider<Words2ConnectivityManager> connectivityManagerProvider, 
    		Provider<InventoryManager> inventoryManagerProvider, 
    		Provider<Words2UserCenter> userCenterProvider, 
    		Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider, 
    		Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider, 
    		Provider<BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider)
    {
    	// Stores the providers without calling get, so no dependency is built when the factory
    	// itself is constructed.
    	this.claimableIdProvider = claimableIdProvider;
	    this.packageIdProvider = packageIdProvider;
	    this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
	    this.taxonomyClassProvider = taxonomyClassProvider;
	    this.taxonomyGenusProvider = taxonomyGenusProvider;
	    this.titleOverrideProvider = titleOverrideProvider;
	    this.subtitleOverrideProvider = subtitleOverrideProvider;
	    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
	    this.claimClaimableItemUseCaseProvider = claimClaimableItemUseCaseProvider;
	    this.audioManagerProvider = audioManagerProvider;
	    this.popupManagerProvider = popupManagerProvider;
	    this.exceptionLoggerProvider = exceptionLoggerProvider;
	    this.mysteryBoxFlowFinishedUseCaseProvider = mysteryBoxFlowFinishedUseCaseProvider;
	    this.economyManagerProvider = economyManagerProvider;
	    this.grantDailyDripUseCaseProvider = grantDailyDripUseCaseProvider;
	    this.grantDailyLoginBonusUseCaseProvider = grantDailyLoginBonusUseCaseProvider;
	    this.grantBridgedDailyLoginBonusUseCaseProvider = grantBridgedDailyLoginBonusUseCaseProvider;
	    this.taxonomyHelperProvider = taxonomyHelperProvider;
	    this.connectivityManagerProvider = connectivityManagerProvider;
	    this.inventoryManagerProvider = inventoryManagerProvider;
	    this.userCenterProvider = userCenterProvider;
	    this.dailyDripFlowFinishedUseCaseProvider = dailyDripFlowFinishedUseCaseProvider;
	    this.dailyLoginBonusFlowFinishedUseCaseProvider = dailyLoginBonusFlowFinishedUseCaseProvider;
	    this.bridgedDailyLoginBonusFlowFinishedUseCaseProvider = bridgedDailyLoginBonusFlowFinishedUseCaseProvider;
    }
    
    /**
     * The caller supplies only the values not bound in the injector: the fragment and the three
     * flags that pick the grant and flow-finished use cases.
     */
    public OpenGrantableMysteryBoxPresenter create(OpenMysteryBoxFragment fragment, boolean isDailyDrip, boolean isDailyLoginBonus, boolean isBridged) 
    {
        // Arguments must follow the presenter constructor's order exactly. packageId,
        // taxonomyClass, taxonomyGenus, title and subtitle are all strings, so misordering them
        // would compile and silently swap values. Unboxing the claimable id throws
        // NullPointerException if its provider yields null. The four caller values come last,
        // matching the constructor's tail.
        return new OpenGrantableMysteryBoxPresenter(
        		this.claimableIdProvider.get().longValue(), 
        		this.packageIdProvider.get(), 
        		this.mysteryBoxTypeProvider.get(), 
        		this.taxonomyClassProvider.get(), 
        		this.taxonomyGenusProvider.get(), 
        		this.titleOverrideProvider.get(), 
        		this.subtitleOverrideProvider.get(), 
        		this.mysteryBoxManagerProvider.get(), 
        		this.claimClaimableItemUseCaseProvider.get(), 
        		this.audioManagerProvider.get(), 
        		this.popupManagerProvider.get(), 
        		this.exceptionLoggerProvider.get(), 
        		this.mysteryBoxFlowFinishedUseCaseProvider.get(), 
        		this.economyManagerProvider.get(), 
        		this.grantDailyDripUseCaseProvider.get(), 
        		this.grantDailyLoginBonusUseCaseProvider.get(), 
        		this.grantBridgedDailyLoginBonusUseCaseProvider.get(), 
        		this.taxonomyHelperProvider.get(), 
        		this.connectivityManagerProvider.get(), 
        		this.inventoryManagerProvider.get(), 
        		this.userCenterProvider.get(), 
        		this.dailyDripFlowFinishedUseCaseProvider.get(), 
        		this.dailyLoginBonusFlowFinishedUseCaseProvider.get(), 
        		this.bridgedDailyLoginBonusFlowFinishedUseCaseProvider.get(), 
        		fragment, 
        		isDailyDrip, 
        		isDailyLoginBonus, 
        		isBridged);
    }
}
