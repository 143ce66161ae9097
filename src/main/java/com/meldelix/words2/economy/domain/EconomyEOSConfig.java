/*
 * Turns the "wwf2_economy_sources" EOS optimization into economy feature flags (coin cap, word
 * radar, swap plus, word finder, profile frames, coin IAP) and gives EconomyRepository an amount
 * for each currency source. The constructor sets overrideOptimizations to true before calling
 * initialize, so each flag that is ORed with it comes out on whatever EOS holds. The feature
 * getters AND their own flag with economyEnabled, and isCoinIAPEnabled also asks
 * EconomyGooglePlayManager whether billing is supported. loadCurrencySources reloads the amounts
 * after initialize, and clearData turns the flags off.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.IGameVersionManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class EconomyEOSConfig extends EOSConfig {

  /**
   * The only sources loadCurrencySources reads when the economy is off.
   */
  private static final CurrencySource[] referralSources =
      {
          CurrencySource.REFERRAL_RECIPIENT_COINS,
          CurrencySource.REFERRAL_RECIPIENT_NO_ADS,
          CurrencySource.REFERRAL_SENDER_COINS,
          CurrencySource.REFERRAL_SENDER_NO_ADS
      };

  private EOSManager eosManager;
  private EconomyRepository economyRepository;
  private EconomyGooglePlayManager economyGooglePlayManager;
  private IGameVersionManager gameVersionManager;
  private ExceptionLogger exceptionLogger;

  /**
   * Written by initialize and clearData. The three optimization flags can also be changed through
   * their setters.
   */
  private boolean economyEnabled;
  private boolean coinCapEnabled;
  private long coinCapAmount;
  private boolean wordRadarOptimizationEnabled;
  private boolean swapPlusOptimizationEnabled;
  private boolean wordFinderOptimizationEnabled;
  private boolean storeIAPEnabled;
  private boolean overrideOptimizations;
  private boolean tablet;

  private boolean profileFramesEnabled;
  private boolean profileFramesStoreEnabled;
  private String weeklyChallengeRewardPackage;

  @Inject
  public EconomyEOSConfig(final EOSManager eosManager,
                          final EventBus eventBus,
                          final EconomyRepository economyRepository,
                          final EconomyGooglePlayManager economyGooglePlayManager,
                          final IGameVersionManager gameVersionManager,
                          final ExceptionLogger exceptionLogger,
                          final Words2Application.WordsSku sku,
                          @Named("is_tablet") boolean tablet) {
    super(eventBus);
    this.eosManager = eosManager;
    this.economyRepository = economyRepository;
    this.economyGooglePlayManager = economyGooglePlayManager;
    this.gameVersionManager = gameVersionManager;
    this.exceptionLogger = exceptionLogger;
    // Must be set before initialize, which reads it. Nothing in this class sets it back to false.
    this.overrideOptimizations = true;
    this.tablet = tablet;
    initialize();
  }

  @Override
  public void initialize() {
    super.initialize();
    Optimization optimization = this.eosManager.getOptimization("wwf2_economy_sources");

    // With the override off, EOS must enable the store and the device must not be a tablet. For
    // example, store_enabled true on a tablet gives false, and then no other flag or source amount
    // is loaded.
    this.economyEnabled = this.overrideOptimizations ||
                          (EOSManager.getOptimizationVariable(optimization, "store_enabled", false) && !this.tablet);
    if (this.economyEnabled) {
      this.coinCapEnabled = this.overrideOptimizations || EOSManager.getOptimizationVariable(optimization, "coin_cap_enabled", false);
      // These three are on whenever the economy is; only the setters turn them off.
      this.wordRadarOptimizationEnabled = true;
      this.swapPlusOptimizationEnabled = true;
      this.wordFinderOptimizationEnabled = true;
      this.profileFramesEnabled = this.overrideOptimizations || EOSManager.getOptimizationVariable(optimization, "profile_frames_enabled", false);
      this.profileFramesStoreEnabled = this.overrideOptimizations || EOSManager.getOptimizationVariable(optimization, "profile_frames_store_enabled", false);
      // The default is 1500 with the override on and -1 without it, and -1 is the "no amount"
      // value the next check looks for.
      this.coinCapAmount = EOSManager.getOptimizationVariable(optimization, "coin_cap_amount", this.overrideOptimizations ? 1500L : -1L);
      // For example, with the override off, coin_cap_enabled true but no coin_cap_amount in EOS
      // gives an amount of -1, so the error is logged and the cap is switched off instead of
      // capping at -1.
      if (this.coinCapAmount == -1 && this.coinCapEnabled) {
        this.exceptionLogger.caughtException(new Exception("Invalid Coin Cap Limit when coin cap is enabled"));
        this.coinCapEnabled = false;
      }
      this.storeIAPEnabled = this.overrideOptimizations || EOSManager.getOptimizationVariable(optimization, "coin_iap_enabled", false);
      // The mystery box package a completed weekly challenge grants; none when EOS gives no name.
      this.weeklyChallengeRewardPackage = EOSManager.getOptimizationVariable(optimization, "weekly_challenge_reward_package", (String) null);

      // Every source is looked up, INVALID included, and a key EOS lacks is stored as 0.
      Map<CurrencySource, Long> sources = new HashMap<>();
      for (CurrencySource source : CurrencySource.values()) {
        sources.put(source, EOSManager.getOptimizationVariable(optimization, source.getKey(), 0L));
      }
      this.economyRepository.setSources(sources);
    }
  }

  @Override
  public boolean canDeregisterEOSAssignEvent() {
    // Stays subscribed to EOS assign events until the economy optimization can be fetched.
    return this.eosManager.getOptimization("wwf2_economy_sources") != null;
  }

  /**
   * Reloads source amounts from the current optimization. It only re-reads the coin cap amount,
   * and only while the economy is on; coinCapEnabled may be turned off here but is never turned
   * on.
   */
  public void loadCurrencySources() {
    Optimization optimization = this.eosManager.getOptimization("wwf2_economy_sources");

    CurrencySource[] resolvedSources;
    if (this.economyEnabled) {
      resolvedSources = CurrencySource.values();
      this.coinCapAmount = EOSManager.getOptimizationVariable(optimization, "coin_cap_amount", this.overrideOptimizations ? 1500L : -1L);
      if (this.coinCapAmount == -1 && this.coinCapEnabled) {
        this.exceptionLogger.caughtException(new Exception("Invalid Coin Cap Limit when coin cap is enabled"));
        this.coinCapEnabled = false;
      }
    } else {
      // With the economy off, only the four referral sources are sent to the repository.
      resolvedSources = referralSources;
    }

    Map<CurrencySource, Long> sources = new HashMap<>();
    for (CurrencySource source : resolvedSources) {
      sources.put(source, EOSManager.getOptimizationVariable(optimization, source.getKey(), 0L));
    }
    this.economyRepository.setSources(sources);
  }

  public boolean isEconomyEnabled() {
    return this.economyEnabled;
  }

  public boolean isStoreIAPEnabled() {
    return this.storeIAPEnabled;
  }

  public void setWordRadarOptimizationEnabled(boolean enabled) {
    this.wordRadarOptimizationEnabled = enabled;
  }

  public void setSwapPlusOptimizationEnabled(boolean enabled) {
    this.swapPlusOptimizationEnabled = enabled;
  }

  public void setWordFinderOptimizationEnabled(boolean enabled) {
    this.wordFinderOptimizationEnabled = enabled;
  }

  public boolean canShowProfileFrames() {
    // Either the frames flag or the frames store flag is enough to show frames.
    return this.profileFramesStoreEnabled || this.profileFramesEnabled;
  }

  /**
   * Unlike the feature getters below, the profile-frame getters do not check economyEnabled.
   */
  public boolean canShowProfileFramesStore() { return this.profileFramesStoreEnabled; }

  public boolean isWordRadarEnabled() {
    return this.wordRadarOptimizationEnabled && this.economyEnabled;
  }

  public boolean isCoinIAPEnabled() {
    // Also needs EconomyGooglePlayManager to have seen billing reported as supported; that stays
    // false until its initialize stream emits true.
    return this.storeIAPEnabled && this.economyEnabled && economyGooglePlayManager.isBillingSupported();
  }

  public boolean isSwapPlusEnabled() {
    return this.economyEnabled &&
           this.swapPlusOptimizationEnabled &&
           gameVersionManager.getMaximumSupportedGameVersion() >= gameVersionManager.tileSwapPlusVersion();
  }

  public boolean isWordFinderEnabled() {
    return this.economyEnabled && this.wordFinderOptimizationEnabled;
  }

  public boolean isCoinCapEnabled() {
    return this.coinCapEnabled;
  }

  public long getCoinCapAmount() {
    return this.coinCapAmount;
  }

  public String getWeeklyChallengeRewardPackage() {
    return this.weeklyChallengeRewardPackage;
  }

  @Override
  public void onEventDispatched(Event event) {
    super.onEventDispatched(event);
    // A successful EOS assignment reloads currency sources through the economy manager from the
    // component provider.
    switch(event.getEventType()) {
      case EOS_ASSIGN_SUCCEEDED:
        W2ComponentProvider.get().provideEconomyManager().loadCurrencySources();
        break;
    }
  }

  @Override
  public void clearData() {
    // Flags go back to off and the coin cap amount to -1. overrideOptimizations, the weekly
    // challenge package and the repository's sources are left as they were.
    super.clearData();
    this.economyEnabled = false;
    this.coinCapEnabled = false;
    this.coinCapAmount = -1;
    this.storeIAPEnabled = false;
    this.wordRadarOptimizationEnabled = false;
    this.swapPlusOptimizationEnabled = false;
    this.wordFinderOptimizationEnabled = false;
    this.profileFramesEnabled = false;
    this.profileFramesStoreEnabled = false;
  }
}
