/*
 * Reads the wwf2_afterturn_lapser_invite optimization from EOSManager into fields that code in
 * this package reads through getters. The constructor calls initialize() as soon as the manager is
 * stored, so values load at construction, and clearData() resets the same fields. Source and sort
 * arrive as strings and are stored as W2AfterTurnLapserManager enum ordinals. When a value is
 * missing or unknown, they fall back to static defaults set by the class initializer.
 */
package com.meldelix.words2.lapserinvite.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2AfterTurnLapserEOSConfig extends EOSConfig {

    /**
     * Fallback ordinals shared by the parse methods and clearData().
     */
    private static int defaultThirdSlotSource;
    private static int defaultThirdSlotSort;

    private boolean featureOn;
    private int thirdSlotSource;
    private int thirdSlotSort;
    private int thirdSlotViewcap;
    private int thirdSlotCooldown;

    private EOSManager eosManager;

    // The defaults stay 0 unless the com.adjust SDK is enabled.
    static {
        defaultThirdSlotSource = 0;
        defaultThirdSlotSort = 0;
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/lapserinvite/domain/W2AfterTurnLapserEOSConfig;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/lapserinvite/domain/W2AfterTurnLapserEOSConfig;-><clinit>()V");
            initDefaultSlots();
            instance.stopMeasure("Lcom/meldelix/words2/lapserinvite/domain/W2AfterTurnLapserEOSConfig;-><clinit>()V");
        }
    }

    static void initDefaultSlots() {
        defaultThirdSlotSource = W2AfterTurnLapserManager.ThirdSlotSource.DEFAULT.ordinal();
        defaultThirdSlotSort = W2AfterTurnLapserManager.ThirdSlotSort.DEFAULT.ordinal();
    }

    @Inject
    W2AfterTurnLapserEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        // This must come before initialize(), which reads eosManager; in the other order that call
        // would see null.
        this.eosManager = eosManager;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization onBoardingOptimization = eosManager.getOptimization("wwf2_afterturn_lapser_invite");

        // featureOn is read before viewcap and cooldown because it chooses their defaults below.
        this.featureOn = EOSManager.getOptimizationVariable(onBoardingOptimization, "feature_on", false);

        // null is passed as the default, and parseThirdSlotSource turns a null result into
        // defaultThirdSlotSource.
        String thirdSlotSourceStr = EOSManager.getOptimizationVariable(onBoardingOptimization, "third_slot_source", null);
        thirdSlotSource = parseThirdSlotSource(thirdSlotSourceStr, defaultThirdSlotSource);

        String thirdSlotSortStr = EOSManager.getOptimizationVariable(onBoardingOptimization, "third_slot_sort", null);
        thirdSlotSort = parseThirdSlotSort(thirdSlotSortStr, defaultThirdSlotSort);

        int viewcapDefault, cooldownDefault;
        viewcapDefault = cooldownDefault = 0;

        // With the feature on, viewcap and cooldown default to 5 and 14; with it off both default
        // to 0.
        if (featureOn) {
            viewcapDefault = 5;
            cooldownDefault = 14;
        }

        thirdSlotViewcap = EOSManager.getOptimizationVariable(onBoardingOptimization, "third_slot_viewcap", viewcapDefault);
        thirdSlotCooldown = EOSManager.getOptimizationVariable(onBoardingOptimization, "third_slot_cooldown", cooldownDefault);
    }

    /**
     * Upper-cases the name and looks it up with valueOf. For example, "alternate" yields
     * ALTERNATE.ordinal(), while null or a name with no matching constant, which makes valueOf
     * throw IllegalArgumentException, returns defaultValue.
     */
    private int parseThirdSlotSource(String thirdSlotSourceStr, int defaultValue) {
        if (thirdSlotSourceStr == null) {
            return defaultValue;
        }

        try {
            return W2AfterTurnLapserManager.ThirdSlotSource.valueOf(thirdSlotSourceStr.toUpperCase()).ordinal();
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    private int parseThirdSlotSort(String thirdSlotSortStr, int defaultValue) {
        if (thirdSlotSortStr == null) {
            return defaultValue;
        }

        try {
            return W2AfterTurnLapserManager.ThirdSlotSort.valueOf(thirdSlotSortStr.toUpperCase()).ordinal();
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    boolean isFeatureOn() {
        return featureOn;
    }

    int getThirdSlotSource() {
        return thirdSlotSource;
    }

    int getThirdSlotViewcap() {
        return thirdSlotViewcap;
    }

    int getThirdSlotCooldown() {
        return thirdSlotCooldown;
    }

    @Override
    public void clearData(){
        super.clearData();

        // Mirrors the fallbacks initialize() uses with the feature off: flag false, the default
        // ordinals, and viewcap and cooldown 0.
        featureOn = false;
        thirdSlotSource = defaultThirdSlotSource;
        thirdSlotSort = defaultThirdSlotSort;
        thirdSlotViewcap = thirdSlotCooldown = 0;
    }
}
