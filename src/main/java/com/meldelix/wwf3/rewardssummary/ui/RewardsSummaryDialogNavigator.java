/*
 * Shows the rewards summary dialog for a given data object, either at once or queued behind other
 * popups through PopupManager. execute() picks the route, and showIfHasRewards() guards against an
 * empty reward list and a missing activity. showRewardsSummaryDialog() then builds a presenter
 * from the data and shows it on the activity. The injected presenter factory, exception logger and
 * popup manager are set once in the constructor and read on every call.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import android.app.Activity;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;

import javax.inject.Inject;

@AutoFactory
public class RewardsSummaryDialogNavigator extends BaseNavigator<RewardsSummaryDialogNavigatorData> {
    private static final String TAG;

    private RewardsSummaryDialogPresenterFactory presenterFactory;
    private ExceptionLogger exceptionLogger;
    private PopupManager popupManager;

    static {
        TAG = "RewardsSummaryDialogNavigator";
        // TAG is assigned before anything else, so it is set whether or not the SDK check passes.
        // The empty hook is timed between startMeasure and stopMeasure only when DexBridge reports
        // the com.adjust SDK key enabled.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/rewardssummary/ui/RewardsSummaryDialogNavigator;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/rewardssummary/ui/RewardsSummaryDialogNavigator;-><clinit>()V");
            safedkStaticInit();
            instance.stopMeasure("Lcom/meldelix/wwf3/rewardssummary/ui/RewardsSummaryDialogNavigator;-><clinit>()V");
        }
    }

    @Inject
    public RewardsSummaryDialogNavigator(final Words2UXBaseActivity activity,
                                         @Provided RewardsSummaryDialogPresenterFactory presenterFactory,
                                         @Provided ExceptionLogger exceptionLogger,
                                         @Provided PopupManager popupManager) {
        super(activity);
        this.presenterFactory = presenterFactory;
        this.exceptionLogger = exceptionLogger;
        this.popupManager = popupManager;
    }

    @Override
    public void execute(final RewardsSummaryDialogNavigatorData data) {
        if (data.usePopupManager()) {
            // On the deferred route, the container's onShow() runs later, when PopupManager
            // presents it. The rewards check happens at that point, not now, and TAG is reported
            // as the debug name.
            popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
                @Override
                public void onShow() {
                    showIfHasRewards(data);
                }

                @Override
                public String getDebugName() {
                    return TAG;
                }
            });
        } else {
            showIfHasRewards(data);
        }
    }

    private void showIfHasRewards(RewardsSummaryDialogNavigatorData data) {
        // An empty list is logged as a caught exception rather than thrown, and no dialog appears.
        // On this path the callback in the data is never invoked.
        if (data.mysteryBoxRewards().size() == 0) {
            exceptionLogger.caughtException(new Exception("mystery box rewards is empty"));
            return;
        }

        Words2UXBaseActivity activity = getActivity();
        // A null activity ends the call silently, with nothing logged.
        if (activity != null) {
            showRewardsSummaryDialog(data, activity);
        }
    }

    protected void showRewardsSummaryDialog(RewardsSummaryDialogNavigatorData data, Activity activity) {
        RewardsSummaryDialogPresenter presenter = presenterFactory.create(data.mysteryBoxRewards(), data.callback(), data.backgroundResourceId());
        presenter.show(activity);
    }

    // Empty static-initializer hook measured by the instrumentation above.
    static void safedkStaticInit() {}
}
