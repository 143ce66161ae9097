/*
 * Holds a table that maps each MysteryBoxTaxonomyType constant's ordinal to a small case number,
 * used to branch on that enum. The static initializer fills the table once, when the class loads.
 * While the SDK checked through DexBridge is enabled, the fill is wrapped in start-time
 * measurement calls.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/* synthetic */ class MysteryBoxPresenter$2 {
    /**
     * Stays null until initSwitchMap runs; any reader depends on class initialization having
     * finished first.
     */
    static /* synthetic */ int[] taxonomyTypeSwitchMap = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/MysteryBoxPresenter$2;-><clinit>()V");
        // The switch map is always filled; the fill is only measured while the SDK is enabled
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/mysterybox/ui/MysteryBoxPresenter$2;-><clinit>()V");
            initSwitchMap();
            instance.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/MysteryBoxPresenter$2;-><clinit>()V");
        } else {
            initSwitchMap();
        }
    }

    static void initSwitchMap() {
        // Sized by the enum's current number of constants, so any constant not assigned below maps
        // to 0. Example: e's slot holds 3 and d's slot holds 6.
        taxonomyTypeSwitchMap = new int[MysteryBoxPresenter.MysteryBoxTaxonomyType.values().length];
        try {
            // Each assignment sits in its own try block, so a constant that is missing at run time
            // only leaves its slot at 0 instead of failing class initialization.
            taxonomyTypeSwitchMap[MysteryBoxPresenter.MysteryBoxTaxonomyType.a.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            taxonomyTypeSwitchMap[MysteryBoxPresenter.MysteryBoxTaxonomyType.b.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            taxonomyTypeSwitchMap[MysteryBoxPresenter.MysteryBoxTaxonomyType.e.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            taxonomyTypeSwitchMap[MysteryBoxPresenter.MysteryBoxTaxonomyType.f.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            taxonomyTypeSwitchMap[MysteryBoxPresenter.MysteryBoxTaxonomyType.c.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            taxonomyTypeSwitchMap[MysteryBoxPresenter.MysteryBoxTaxonomyType.d.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
