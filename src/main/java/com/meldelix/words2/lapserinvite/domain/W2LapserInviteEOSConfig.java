/*
 * Loads the wwf2_lapser_create_invite optimization from EOSManager. It reads a show-dialog flag,
 * an eligibility day count that defaults to 30, and four nudge slots stored as
 * W2LapserInviteNudgeType ordinals. The constructor stores the manager and calls initialize() at
 * once, and clearData() restores the fallbacks. Slots one to three fall back to the FIRST, SECOND
 * and THIRD ordinals set by the class initializer. The fourth falls back to -1, which no ordinal
 * can equal.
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
public class W2LapserInviteEOSConfig extends EOSConfig {

    private static int defaultFirstNudgeSlot;
    private static int defaultSecondNudgeSlot;
    private static int defaultThirdNudgeSlot;

    private boolean showDialog;
    private int lapserEligibilityDays;
    private int firstNudgeSlot;
    private int secondNudgeSlot;
    private int thirdNudgeSlot;
    private int fourthNudgeSlot;

    private EOSManager eosManager;

    // The defaults stay 0 unless the com.adjust SDK is enabled.
    static {
        defaultFirstNudgeSlot = 0;
        defaultSecondNudgeSlot = 0;
        defaultThirdNudgeSlot = 0;
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/lapserinvite/domain/W2LapserInviteEOSConfig;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/lapserinvite/domain/W2LapserInviteEOSConfig;-><clinit>()V");
            initDefaultNudgeSlots();
            instance.stopMeasure("Lcom/meldelix/words2/lapserinvite/domain/W2LapserInviteEOSConfig;-><clinit>()V");
        }
    }

    static void initDefaultNudgeSlots() {
        defaultFirstNudgeSlot = W2LapserInviteManager.W2LapserInviteNudgeType.FIRST.ordinal();
        defaultSecondNudgeSlot = W2LapserInviteManager.W2LapserInviteNudgeType.SECOND.ordinal();
        defaultThirdNudgeSlot = W2LapserInviteManager.W2LapserInviteNudgeType.THIRD.ordinal();
    }

    @Inject
    W2LapserInviteEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        // This must precede initialize(), which reads eosManager.
        this.eosManager = eosManager;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        // Every variable below is read from this single optimization object.
        Optimization onBoardingOptimization = eosManager.getOptimization("wwf2_lapser_create_invite");

        this.showDialog = EOSManager.getOptimizationVariable(onBoardingOptimization, "show_dialog", false);
        this.lapserEligibilityDays = EOSManager.getOptimizationVariable(onBoardingOptimization, "lapser_eligibility_days", 30);

        String firstNudgeStr = EOSManager.getOptimizationVariable(onBoardingOptimization, "first_nudge_slot", null);
        firstNudgeSlot = parseNudgeType(firstNudgeStr, defaultFirstNudgeSlot);

        String secondNudgeStr = EOSManager.getOptimizationVariable(onBoardingOptimization, "second_nudge_slot", null);
        secondNudgeSlot = parseNudgeType(secondNudgeStr, defaultSecondNudgeSlot);

        String thirdNudgeStr = EOSManager.getOptimizationVariable(onBoardingOptimization, "third_nudge_slot", null);
        thirdNudgeSlot = parseNudgeType(thirdNudgeStr, defaultThirdNudgeSlot);

        String fourthNudgeStr = EOSManager.getOptimizationVariable(onBoardingOptimization, "fourth_nudge_slot", null);
        // -1 as the fallback keeps a missing or unknown fourth slot apart from every real nudge
        // type, since all ordinals are 0 or more.
        fourthNudgeSlot = parseNudgeType(fourthNudgeStr, -1);
    }

    /**
     * Upper-cases the name and looks it up with valueOf. For example, "second" yields
     * SECOND.ordinal(), while null or a name with no matching constant, which makes valueOf throw
     * IllegalArgumentException, returns defaultValue.
     */
    private int parseNudgeType(String nudgeStr, int defaultValue) {
        if (nudgeStr == null) {
            return defaultValue;
        }

        try {
            return W2LapserInviteManager.W2LapserInviteNudgeType.valueOf(nudgeStr.toUpperCase()).ordinal();
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    /**
     * Package-private getters expose the parsed values to code in this package.
     */
    boolean isShowDialog() {
        return showDialog;
    }

    int getFirstNudgeSlot() {
        return firstNudgeSlot;
    }

    int getSecondNudgeSlot() {
        return secondNudgeSlot;
    }

    int getThirdNudgeSlot() {
        return thirdNudgeSlot;
    }

    int getFourthNudgeSlot() {
        return fourthNudgeSlot;
    }

    int getLapserEligibilityDays() {
        return lapserEligibilityDays;
    }

    @Override
    public void clearData(){
        super.clearData();

        // Mirrors initialize()'s fallbacks: dialog off, 30 days, the three default slot ordinals,
        // and -1 for the fourth slot.
        showDialog = false;
        lapserEligibilityDays = 30;

        firstNudgeSlot = defaultFirstNudgeSlot;
        secondNudgeSlot = defaultSecondNudgeSlot;
        thirdNudgeSlot = defaultThirdNudgeSlot;
        fourthNudgeSlot = -1;

        lapserEligibilityDays = 30;
    }
}
