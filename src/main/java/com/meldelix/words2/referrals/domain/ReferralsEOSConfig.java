/*
 * Holds referral settings read from two EOS optimizations, together with four referral currency
 * amounts. The constructor loads the optimizations at once and asks the currency use case for each
 * amount; the callbacks fill currencyAmounts. initialize reloads the optimizations. When all three
 * required optimizations are present, the first load sets initialized and dispatches
 * REFERRALS_CONFIG_INITIALIZED. It does so once, until W2ReferralsManager.logout clears the flag.
 */
package com.meldelix.words2.referrals.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReferralsEOSConfig extends EOSConfig {
  /**
   * Guards the one-time initialized event; W2ReferralsManager.logout resets it so a later load can
   * fire the event again.
   */
  AtomicBoolean initialized = new AtomicBoolean(false);
  /**
   * Written by the use-case callbacks, read as 0 for missing keys, and cleared by
   * W2ReferralsManager.logout.
   */
  Map<CurrencySource, Long> currencyAmounts;
  private Words2Application application;

  private int senderMovesThreshold = 5;
  private int recipientMovesThreshold = 5;
  private boolean useCustomBranchContent;
  private boolean autoCreateGame;
  private boolean senderOptimizationEnabled;
  private String branchInviteTitle, branchInviteDescription;
  private EOSManager eosManager;
  /**
   * The same bus handed to the superclass, kept here to dispatch the initialized event.
   */
  private EventBus eventBus2;

  @Inject
  public ReferralsEOSConfig(
      EOSManager eosManager,
      GetCurrencySourceUseCase gcsuc,
      EventBus eventBus,
      Words2Application application) {
    super(eventBus);

    this.eosManager = eosManager;
    this.application = application;
    this.currencyAmounts = new HashMap<>();
    this.eventBus2 = eventBus;
    // Runs before the currency requests, so the initialized event can already fire during
    // construction if all optimizations are present.
    this.loadOptimizations();

    // Each callback stores one amount under its own source; when they run depends on the use case.
    gcsuc.execute(CurrencySource.REFERRAL_SENDER_COINS, this::storeSenderCoins);
    gcsuc.execute(CurrencySource.REFERRAL_SENDER_NO_ADS, this::storeSenderNoAds);
    gcsuc.execute(CurrencySource.REFERRAL_RECIPIENT_COINS, this::storeRecipientCoins);
    gcsuc.execute(CurrencySource.REFERRAL_RECIPIENT_NO_ADS, this::storeRecipientNoAds);
  }

  private void storeSenderCoins(Long value) {
    currencyAmounts.put(CurrencySource.REFERRAL_SENDER_COINS, value);
  }

  private void storeSenderNoAds(Long value) {
    currencyAmounts.put(CurrencySource.REFERRAL_SENDER_NO_ADS, value);
  }

  private void storeRecipientCoins(Long value) {
    currencyAmounts.put(CurrencySource.REFERRAL_RECIPIENT_COINS, value);
  }

  private void storeRecipientNoAds(Long value) {
    currencyAmounts.put(CurrencySource.REFERRAL_RECIPIENT_NO_ADS, value);
  }

  @Override
  public void initialize() {
    super.initialize();
    this.loadOptimizations();
  }

  @Override
  public boolean canDeregisterEOSAssignEvent() {
    // True only when the sender, recipient and wwf3_rn_referral optimizations are all available.
    return hasAllOptimizations();
  }

  public boolean senderUseCustomBranchContent() {
    return useCustomBranchContent;
  }

  public String getSenderBranchInviteTitle() {
    // Only English devices get the EOS-configured title; others get the localized one.
    if (LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH) {
      return branchInviteTitle;
    }
    return application.getString(com.meldelix.wwf2.free.R.string.referrals_branch_title);
  }

  public String getSenderBranchInviteDescription() {
    // Only English devices get the EOS-configured description; others get the localized one.
    if (LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH) {
      return branchInviteDescription;
    }
    return application.getString(com.meldelix.wwf2.free.R.string.referrals_branch_description);
  }

  public boolean isSenderOptimizationEnabled() {
    return senderOptimizationEnabled;
  }

  public boolean shouldAutoCreateGame() {
    return autoCreateGame;
  }

  /**
   * The amount stored for a referral currency source, or 0 before its callback arrives.
   */
  public long getCurrencyAmount(CurrencySource source) {
    Long amount = currencyAmounts.get(source);
    return amount == null ? 0 : amount;
  }

  public boolean isInitialized() {
    // Needs both the event flag and at least one stored amount; e.g. after the event fires but
    // before any currency callback arrives, this is still false.
    return initialized.get() && !currencyAmounts.isEmpty();
  }

  private void loadOptimizations() {
    Optimization senderOpt = eosManager.getOptimization("wwf3_referral_sender_v3");
    if (senderOpt != null) {
      senderOptimizationEnabled = senderOpt.getVariable("master_on", false);
      // The current value is passed as the default, so a missing variable keeps the earlier
      // threshold instead of falling back to 5.
      senderMovesThreshold =
          senderOpt.getVariable("moves_threshold_redemption", senderMovesThreshold);
      useCustomBranchContent = senderOpt.getVariable("use_custom_branch_content", false);
      // Empty strings when the variables are absent; the getters return them only on English
      // devices.
      branchInviteTitle = senderOpt.getVariable("branch_invite_title", "");
      branchInviteDescription = senderOpt.getVariable("branch_invite_description", "");
    }

    Optimization recipientOpt = eosManager.getOptimization("wwf3_referral_recipient_v3");
    if (recipientOpt != null) {
      recipientMovesThreshold =
          recipientOpt.getVariable("moves_threshold_redemption", recipientMovesThreshold);
      autoCreateGame = recipientOpt.getVariable("auto_create_game", false);
    }

    // Only tried once all three optimizations exist; compareAndSet then lets exactly one load flip
    // the flag and send the event, however often loadOptimizations runs.
    if (hasAllOptimizations() && initialized.compareAndSet(false, true)) {
      eventBus2.dispatchEvent(new Event(Event.Type.REFERRALS_CONFIG_INITIALIZED));
    }
  }

  private boolean hasAllOptimizations() {
    // wwf3_rn_referral must also exist, although no variable is read from it here.
    return eosManager.getOptimization("wwf3_referral_sender_v3") != null
        && eosManager.getOptimization("wwf3_referral_recipient_v3") != null
        && eosManager.getOptimization("wwf3_rn_referral") != null;
  }
}
