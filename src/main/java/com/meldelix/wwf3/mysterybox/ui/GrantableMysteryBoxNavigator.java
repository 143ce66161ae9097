/*
 * Decides how a grantable mystery box is shown once execute receives its request data. Four guards
 * end the flow through finishFlow: no activity, no connection, economy disabled, or a mystery box
 * screen already showing. finishFlow reports an unfinished flow to MysteryBoxManager, and also to
 * the daily drip and daily login bonus finish use cases when the request came from those.
 * Otherwise the request either opens MysteryBoxActivity directly or is handed to an
 * OpenMysteryBoxNavigator built for the same activity.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import rx.functions.Actions;

/**
 * AutoFactory builds a factory whose create method takes only the activity; that factory injects
 * the parameters marked Provided.
 */
@AutoFactory
public class GrantableMysteryBoxNavigator extends BaseNavigator<GrantableMysteryBoxNavigatorData> {
    /**
     * Copied from the request at the start of execute and read by finishFlow, so they describe
     * only the most recent request.
     */
    private boolean dailyDrip;
    private boolean dailyLoginBonus;
    private MysteryBoxManager mysteryBoxManager;
    private EconomyEOSConfig economyEOSConfig;
    private CustomTileEOSConfig customTileEOSConfig;
    private OpenMysteryBoxNavigatorFactory openMysteryBoxNavigatorFactory;
    private Words2ConnectivityManager words2ConnectivityManager;
    private DailyDripFlowFinishedUseCase dailyDripFlowFinishedUseCase;
    private DailyLoginBonusFlowFinishedUseCase dailyLoginBonusFlowFinishedUseCase;

    public GrantableMysteryBoxNavigator(Words2UXBaseActivity activity, @Provided DailyDripFlowFinishedUseCase dailyDripFlowFinishedUseCase, @Provided DailyLoginBonusFlowFinishedUseCase dailyLoginBonusFlowFinishedUseCase, @Provided MysteryBoxManager mysteryBoxManager, @Provided EconomyEOSConfig economyEOSConfig, @Provided CustomTileEOSConfig customTileEOSConfig, @Provided OpenMysteryBoxNavigatorFactory openMysteryBoxNavigatorFactory, @Provided Words2ConnectivityManager words2ConnectivityManager) {
        super(activity);
        this.mysteryBoxManager = mysteryBoxManager;
        this.economyEOSConfig = economyEOSConfig;
        this.customTileEOSConfig = customTileEOSConfig;
        this.openMysteryBoxNavigatorFactory = openMysteryBoxNavigatorFactory;
        this.words2ConnectivityManager = words2ConnectivityManager;
        this.dailyDripFlowFinishedUseCase = dailyDripFlowFinishedUseCase;
        this.dailyLoginBonusFlowFinishedUseCase = dailyLoginBonusFlowFinishedUseCase;
    }

    @Override
    public void execute(GrantableMysteryBoxNavigatorData data) {
        // These flags must be set before any guard runs, because finishFlow reads them to decide
        // which finish use cases to notify.
        this.dailyDrip = data.isDailyDrip();
        this.dailyLoginBonus = data.isDailyLoginBonus();
        Words2UXBaseActivity activity = getActivity();
        if (activity == null) {
            finishFlow();
        } else if (!this.words2ConnectivityManager.isConnected()) {
            finishFlow();
        } else if (!this.economyEOSConfig.isEconomyEnabled()) {
            finishFlow();
        } else if (this.mysteryBoxManager.getIsShowingMysteryBoxScreen()) {
            finishFlow();
        } else if (!this.customTileEOSConfig.isRewardsFlowEnabled() || data.mysteryBoxType() == MysteryBoxType.SCREEN_ONLY) {
            Intent gmbIntent = new Intent(activity, MysteryBoxActivity.class);
            // SINGLE_TOP with CLEAR_TOP reuses an existing MysteryBoxActivity and removes the
            // activities above it, instead of stacking a second copy.
            gmbIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            gmbIntent.putExtra("intent_show_background", data.showDarkBackground());
            gmbIntent.putExtra("intent_is_grantable", true);
            gmbIntent.putExtra("intent_mystery_box_type", data.mysteryBoxType().getKey());
            gmbIntent.putExtra("intent_is_daily_drip", data.isDailyDrip());
            gmbIntent.putExtra("intent_is_daily_login_bonus", data.isDailyLoginBonus());
            gmbIntent.putExtra("intent_is_bridged", data.isBridged());
            activity.startActivity(gmbIntent);
            // Passing zero for both animation resources suppresses the transition, so the new
            // screen appears without animation.
            activity.overridePendingTransition(0, 0);
        } else {
            this.openMysteryBoxNavigatorFactory.create(activity).execute(OpenMysteryBoxNavigatorData.builder().isDailyDrip(data.isDailyDrip()).isDailyLoginBonus(data.isDailyLoginBonus()).isBridged(data.isBridged()).mysteryBoxType(data.mysteryBoxType()).build());
        }
    }

    /**
     * Passing false marks the flow as not completed. When both flags are set, both use cases run,
     * each with no-op callbacks for its two action arguments.
     */
    private void finishFlow() {
        this.mysteryBoxManager.onMysteryBoxFlowFinished(false);
        if (this.dailyDrip) {
            this.dailyDripFlowFinishedUseCase.execute(false, Actions.empty(), Actions.empty());
        }
        if (this.dailyLoginBonus) {
            this.dailyLoginBonusFlowFinishedUseCase.execute(false, Actions.empty(), Actions.empty());
        }
    }
}
