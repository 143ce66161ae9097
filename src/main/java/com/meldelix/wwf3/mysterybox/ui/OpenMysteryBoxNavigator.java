/*
 * Decides whether the mystery box screen may open and, if so, builds its Intent and queues the
 * launch behind other popups. execute checks, in order, that an activity is held, the device is
 * connected, the economy is enabled and the box may be shown, then claims the carousel manager's
 * opening flag. Each refused or abandoned path ends in finishMysteryBoxFlow. The flag claimed in
 * execute is set back to false on each path out of startMysteryBoxActivity: an invalid type, a
 * launch, or an activity gone by the time the popup turn comes.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;

import java.lang.ref.WeakReference;

@AutoFactory
public class OpenMysteryBoxNavigator extends BaseNavigator<OpenMysteryBoxNavigatorData> {
    private MysteryBoxManager mMysteryBoxManager;
    private PopupManager mPopupManager;
    private EconomyEOSConfig mEconomyEOSConfig;
    private Words2ConnectivityManager mConnectivityManager;
    private MysteryBoxCarouselManager mMysteryBoxCarouselManager;

    OpenMysteryBoxNavigator(Words2UXBaseActivity words2UXBaseActivity, @Provided MysteryBoxManager mysteryBoxManager, @Provided PopupManager popupManager, @Provided EconomyEOSConfig economyEOSConfig, @Provided Words2ConnectivityManager words2ConnectivityManager, @Provided MysteryBoxCarouselManager mysteryBoxCarouselManager) {
        super(words2UXBaseActivity);
        this.mMysteryBoxManager = mysteryBoxManager;
        this.mPopupManager = popupManager;
        this.mEconomyEOSConfig = economyEOSConfig;
        this.mConnectivityManager = words2ConnectivityManager;
        this.mMysteryBoxCarouselManager = mysteryBoxCarouselManager;
    }

    @Override
    public void execute(OpenMysteryBoxNavigatorData navigatorData) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            // The checks short-circuit, so a disconnected device finishes the flow without
            // consulting the economy config or the box managers.
            if (!this.mConnectivityManager.isConnected()) {
                finishMysteryBoxFlow();
            } else if (!this.mEconomyEOSConfig.isEconomyEnabled()) {
                finishMysteryBoxFlow();
            } else if (navigatorData.isDailyDrip() || navigatorData.isDailyLoginBonus() || this.mMysteryBoxManager.canShowMysteryBox(navigatorData.mysteryBox().serverId())) {
                // Compare-and-set from false to true succeeds for one caller only; a second
                // execute while a box is already opening finishes its flow instead of starting a
                // second screen.
                if (this.mMysteryBoxCarouselManager.compareAndSetOpeningMysteryBox(false, true)) {
                    startMysteryBoxActivity(activity, navigatorData);
                } else {
                    finishMysteryBoxFlow();
                }
            } else {
                finishMysteryBoxFlow();
            }
        } else {
            finishMysteryBoxFlow();
        }
    }

    private void startMysteryBoxActivity(Words2UXBaseActivity words2UXBaseActivity, OpenMysteryBoxNavigatorData openMysteryBoxNavigatorData) {
        // A type carried in the navigator data wins; otherwise it is looked up from the box's
        // server id.
        MysteryBoxType mysteryBoxType = openMysteryBoxNavigatorData.mysteryBoxType() != null ? openMysteryBoxNavigatorData.mysteryBoxType() : this.mMysteryBoxManager.getMysteryBoxType(openMysteryBoxNavigatorData.mysteryBox().serverId());
        // The opening flag must be released here, because it was set in execute; if it stayed
        // true, every later compare-and-set would fail and no box could open.
        if (mysteryBoxType == MysteryBoxType.INVALID) {
            this.mMysteryBoxCarouselManager.setOpeningMysteryBox(false);
            finishMysteryBoxFlow();
            return;
        }
        Intent intent = new Intent(words2UXBaseActivity, MysteryBoxActivity.class);
        // With SINGLE_TOP and CLEAR_TOP, an existing MysteryBoxActivity in the task is brought
        // forward, with the activities above it cleared, rather than stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent_claim_flow", MysteryBoxActivity.ClaimFlow.NAVIGATOR);
        intent.putExtra("intent_mystery_box_type", mysteryBoxType.getKey());
        intent.putExtra("intent_is_daily_drip", openMysteryBoxNavigatorData.isDailyDrip());
        intent.putExtra("intent_is_daily_login_bonus", openMysteryBoxNavigatorData.isDailyLoginBonus());
        intent.putExtra("intent_is_bridged", openMysteryBoxNavigatorData.isBridged());
        // Box details come from the model when one is present; a daily drip or login bonus without
        // a model gets its title and subtitle from string resources, and any other case adds
        // neither.
        if (openMysteryBoxNavigatorData.mysteryBox() != null) {
            intent.putExtra("intent_taxonomy_class", openMysteryBoxNavigatorData.mysteryBox().taxonomyClazz());
            intent.putExtra("intent_taxonomy_genus", openMysteryBoxNavigatorData.mysteryBox().taxonomyGenus());
            intent.putExtra("intent_title_override", openMysteryBoxNavigatorData.mysteryBox().titleOverride());
            intent.putExtra("intent_subtitle_override", openMysteryBoxNavigatorData.mysteryBox().subtitleOverride());
            intent.putExtra("intent_claimable_id", openMysteryBoxNavigatorData.mysteryBox().serverId());
            intent.putExtra("intent_package_id", openMysteryBoxNavigatorData.mysteryBox().packageId());
        } else if (openMysteryBoxNavigatorData.isDailyDrip() || openMysteryBoxNavigatorData.isDailyLoginBonus()) {
            intent.putExtra("intent_title_override", words2UXBaseActivity.getString(R.string.daily_drip_mystery_box_overlay_title));
            intent.putExtra("intent_subtitle_override", words2UXBaseActivity.getString(R.string.daily_drip_mystery_box_overlay_description));
        }
        // The queued callback may run much later, so it holds the activity only weakly and checks
        // it again before use.
        final WeakReference weakReference = new WeakReference(words2UXBaseActivity);
        this.mPopupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
            @Override
            public void onShow() {
                Words2UXBaseActivity words2UXBaseActivity = (Words2UXBaseActivity) weakReference.get();
                // A finishing or collected activity cannot start the screen, so the flag is
                // released and the flow finished instead.
                if (words2UXBaseActivity != null && !words2UXBaseActivity.isFinishing()) {
                    words2UXBaseActivity.startActivity(intent);
                    // Passing 0 for both animations shows the screen with no transition.
                    words2UXBaseActivity.overridePendingTransition(0, 0);
                    OpenMysteryBoxNavigator.this.mMysteryBoxCarouselManager.setOpeningMysteryBox(false);
                } else {
                    OpenMysteryBoxNavigator.this.mMysteryBoxCarouselManager.setOpeningMysteryBox(false);
                    OpenMysteryBoxNavigator.this.finishMysteryBoxFlow();
                }
            }

            @Override
            public String getDebugName() {
                Words2UXBaseActivity words2UXBaseActivity = (Words2UXBaseActivity) weakReference.get();
                // Debug label: empty when the activity is gone; for example, a daily drip formats
                // the resource with -1 and "(Daily Drip)", a login bonus with -1 and "(DLB)", and
                // any other box with its server id and an empty suffix.
                return (words2UXBaseActivity == null || words2UXBaseActivity.isFinishing()) ? "" : openMysteryBoxNavigatorData.isDailyDrip() ? words2UXBaseActivity.getString(R.string.debug_popup_open_mystery_box, new Object[]{Integer.valueOf(-1), "(Daily Drip)"}) : openMysteryBoxNavigatorData.isDailyLoginBonus() ? words2UXBaseActivity.getString(R.string.debug_popup_open_mystery_box, new Object[]{Integer.valueOf(-1), "(DLB)"}) : words2UXBaseActivity.getString(R.string.debug_popup_open_mystery_box, new Object[]{Long.valueOf((openMysteryBoxNavigatorData.mysteryBox().serverId())), ""});
            }
        });
    }

    /**
     * Called on every path that does not launch the screen: it reports the flow finished with
     * false and tells the popup manager a popup was dismissed.
     */
    private void finishMysteryBoxFlow() {
        this.mMysteryBoxManager.onMysteryBoxFlowFinished(false);
        this.mPopupManager.popupDismissed();
    }
}
