/*
 * Holds Match of the Day settings read from the "wwf2_motd" optimization supplied by EOSManager
 * and turns them into the values and display strings the feature shows. initialize and
 * populateEOSData copy the optimization's variables into fields, with a fallback default for each
 * variable. generateRewardStrings then formats the reward texts from those fields, the inventory
 * state and the economy flag, once per session. onLogout resets the fields so the next populate
 * and generate start over.
 */
package com.meldelix.words2.matchoftheday.domain;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MatchOfTheDayEOSConfig extends EOSConfig {
    private static final String logTag = MatchOfTheDayEOSConfig.class.getSimpleName();

    private final Words2Application application;
    private EconomyEOSConfig economyConfig;
    private final InventoryManager inventoryManager;
    private ExceptionLogger exceptionLogger;
    private final EOSManager eosManager;

    /**
     * These initial values hold until populateEOSData finds the optimization. If it is missing
     * they stay as they are, including any values from an earlier call.
     */
    private boolean cellSectionYourTurn = false;
    private boolean cellSectionOwn = false;
    private boolean disableNewGameDialog = false;
    private int fetchSortOrder = 0;

    private boolean rewardStringsGenerated = false;
    private String cellTitle = "";
    private int rewardMoves = 0;
    private int rewardTimeSeconds = 0;
    private String rewardTimeString = "";
    private int rewardCoins = 0;
    private String rewardCoinString = "";
    private String rewardPackageIdentifier = "";

    // Static initialization timing for the SafeDK start time statistics
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/matchoftheday/domain/MatchOfTheDayEOSConfig;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/matchoftheday/domain/MatchOfTheDayEOSConfig;-><clinit>()V");
            measuredStaticInit();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/matchoftheday/domain/MatchOfTheDayEOSConfig;-><clinit>()V");
        }
    }

    @Inject
    /*package*/ MatchOfTheDayEOSConfig(Words2Application application,
                                       EconomyEOSConfig economyConfig,
                                       InventoryManager inventoryManager,
                                       EOSManager eosManager,
                                       ExceptionLogger exceptionLogger,
                                       EventBus eventBus) {
        super(eventBus);
        this.application = application;
        this.economyConfig = economyConfig;
        this.inventoryManager = inventoryManager;
        this.exceptionLogger = exceptionLogger;
        this.eosManager = eosManager;
    }

    @Override
    public void initialize() {
        super.initialize();
        populateEOSData();
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Returns true once EOSManager has the optimization, the same check populateEOSData uses
        // to decide whether to load anything.
        return eosManager.getOptimization("wwf2_motd") != null;
    }

    public boolean isEnabled() {
        // True when the cell is placed in at least one of the two sections.
        return this.cellSectionYourTurn || this.cellSectionOwn;
    }

    public boolean isCellSectionYourTurn() {
        return this.cellSectionYourTurn;
    }

    public boolean isCellSectionOwn() {
        return this.cellSectionOwn;
    }

    public String getCellTitle() {
        return this.cellTitle;
    }

    public int getRewardMoves() {
        return this.rewardMoves;
    }

    public int getRewardTimeSeconds() {
        return this.rewardTimeSeconds;
    }

    public int getRewardTimeDays() {
        // Integer division drops partial days: 172800 seconds gives 7200, then 120, then 2 days,
        // and 86399 seconds gives 0.
        return (this.rewardTimeSeconds / 24) / 60 / 60;
    }

    public int getRewardTimeHours() {
        // Counts whole hours only: 5400 seconds gives 1 hour and 3599 gives 0, which
        // generateRewardStrings treats as no time reward.
        return (this.rewardTimeSeconds / 60) / 60;
    }

    public String getRewardTimeString() {
        return this.rewardTimeString;
    }

    public int getRewardCoins() {
        return this.rewardCoins;
    }

    public String getRewardCoinString() {
        return this.rewardCoinString;
    }

    public int getFetchSortOrder() {
        return this.fetchSortOrder;
    }

    public String getRewardPackageIdentifier() { return this.rewardPackageIdentifier; }

    public boolean getDisableNewGameDialog() { return this.disableNewGameDialog; }

    public void populateEOSData() {
        Optimization optimization = this.eosManager.getOptimization("wwf2_motd");
        if (optimization == null) {
            return;
        }
        this.cellSectionYourTurn = optimization.getVariable("cell_in_yourturn_section", false);
        this.cellSectionOwn = optimization.getVariable("cell_in_own_section", false);

        // A missing or empty title also falls through to the local header below, because
        // TextUtils.isEmpty treats null as empty.
        this.cellTitle = optimization.getVariable("title_text");

        // Use the local string if the game is in a different language or the EOS string is empty, otherwise show the EOS string.
        if (!LocalizationManager.isDeviceGameLanguageEnglish() || TextUtils.isEmpty(this.cellTitle)) {
            this.cellTitle = Words2Application.getInstance().getString(R.string.matchoftheday_section_header);
        }

        // Each variable has its own default when the optimization lacks it: 2 reward moves, no
        // ad-free time, no coins and sort order 1, unlike the field's initial 0.
        this.rewardMoves = optimization.getVariable("ads_free_trigger", 2);
        this.rewardTimeSeconds = optimization.getVariable("ads_free_duration", 0);
        this.rewardCoins = optimization.getVariable("coin_amount", 0);
        this.fetchSortOrder = optimization.getVariable("fetch_sort_order", 1);

        // Mystery box data
        String mysteryBoxData = optimization.getVariable("motd_package_identifier", null);

        if (mysteryBoxData != null) {

            // Find the id string in the data
            try {
                JsonParser jsonParser = new JsonParser();
                // Expects a JSON object such as {"id":"box1"}. If the object has no "id",
                // rewardPackageIdentifier stays unchanged, and a string that is not an object or
                // is malformed throws into the catch below.
                JsonElement jsonElement = jsonParser.parse(mysteryBoxData).getAsJsonObject().get("id");

                if (jsonElement != null) {

                    if (jsonElement.isJsonPrimitive()) {
                        // getAsString also turns a numeric primitive into text, e.g. 7 becomes
                        // "7".
                        this.rewardPackageIdentifier = jsonElement.getAsString();
                    } else {
                        this.exceptionLogger.log(logTag,
                                "Mystery Box reward package id is not a string");
                    }
                }
            } catch (Exception ex) {
                // Any parse failure is reported and leaves rewardPackageIdentifier at its previous
                // value; the remaining variable is still read below.
                this.exceptionLogger.caughtException(new Exception("Failed to parse for Match of the Day reward package"));
            }

        }

        // Disables the create card if true
        this.disableNewGameDialog = optimization.getVariable("disable_create_card", false);
    }

    public void generateRewardStrings() {
        if (this.rewardStringsGenerated) {
            return;
        }
        // Set before building and cleared only by onLogout, so the strings are built at most once
        // per session.
        this.rewardStringsGenerated = true;

        // The time string is built only when the reward lasts at least one whole hour and the
        // player has no no-ads, paid or UPP entitlement; otherwise it is cleared.
        if (this.getRewardTimeHours() != 0 && !this.inventoryManager.hasUPPOrPaidSKUOrHasNoAdsIAP()) {
            // Whole days take priority over hours: 172800 seconds reads as 2 days, while 7200
            // seconds reads as 2 hours.
            if (this.getRewardTimeDays() > 0) {
                this.rewardTimeString = this.application.getString(R.string.matchoftheday_cell_reward_days, this.getRewardTimeDays());
            } else {
                this.rewardTimeString = this.application.getString(R.string.matchoftheday_cell_reward_hours, this.getRewardTimeHours());
            }
        } else {
            this.rewardTimeString = "";
        }

        // The coin string needs both a nonzero amount and the economy enabled; if either is
        // missing it stays empty.
        if (this.getRewardCoins() != 0 && this.economyConfig.isEconomyEnabled()) {
            this.rewardCoinString = this.application.getString(R.string.matchoftheday_cell_reward_coins, this.getRewardCoins());
        } else {
            this.rewardCoinString = "";
        }
    }

    /**
     * Clears the loaded values and the generated flag but not rewardPackageIdentifier.
     */
    public void onLogout() {
        // Clearing the flag lets the next generateRewardStrings rebuild the strings from whatever
        // populateEOSData loads next.
        this.rewardStringsGenerated = false;
        this.cellSectionYourTurn = false;
        this.cellSectionOwn = false;
        this.disableNewGameDialog = false;
        this.fetchSortOrder = 0;
        this.cellTitle = "";
        this.rewardMoves = 0;
        this.rewardTimeSeconds = 0;
        this.rewardTimeString = "";
        this.rewardCoins = 0;
        this.rewardCoinString = "";
    }

    static void measuredStaticInit() {}
}
