/*
 * Shows the rewards summary once the host activity supplies a reward list, and tells the activity
 * when the summary is dismissed. It has no layout of its own: onCreateView only injects
 * dependencies and returns an empty View. onStart chooses between the watch-to-earn dialog and the
 * plain summary dialog. A click on the resulting overlay records a tracking event built from three
 * intent extras and then tells a MysteryBoxActivity host that the summary is done; with no
 * rewards, that notice is sent right away instead.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorData;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnRewardsDialogNavigatorFactory;

import java.util.List;

import javax.inject.Inject;

public class RewardsSummaryFragment extends Fragment {
    @Inject
    RewardsSummaryDialogNavigatorFactory rewardsSummaryNavigatorFactory;

    @Inject
    WatchToEarnRewardsDialogNavigatorFactory watchToEarnNavigatorFactory;

    @Inject
    MysteryBoxTaxonomyHelper taxonomyHelper;

    @Inject
    WatchToEarnManager watchToEarnManager;

    /**
     * Assigned in onStart before showRewardsDialog reads it, so showRewardsDialog must only be
     * called after this assignment.
     */
    private OpenMysteryBoxPresenter.FragmentQueueManager queueManager;

    /**
     * Stays set across repeated onStart calls on the same instance, so coming back to the fragment
     * does not open a second dialog.
     */
    private boolean rewardsDialogShown;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        W3ComponentProvider.get().inject(this);
        return new View(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof OpenMysteryBoxPresenter.FragmentQueueManager) {
            queueManager = (OpenMysteryBoxPresenter.FragmentQueueManager) getActivity();
            List<MysteryBoxRewardViewModel> list = queueManager.getFragmentData().mysteryBoxRewardViewModelList();
            if (list != null) {
                if (!rewardsDialogShown) {
                    rewardsDialogShown = true;
                    showRewardsDialog(list);
                }
            } else if (getActivity() instanceof MysteryBoxActivity) {
                ((MysteryBoxActivity) getActivity()).onRewardsSummaryDone();
            }
        }
    }

    private void showRewardsDialog(final List<MysteryBoxRewardViewModel> list) {
        if (getActivity() instanceof MysteryBoxActivity) {
            ((MysteryBoxActivity) getActivity()).onRewardsSummaryShowing();
        }
        // Both dialog paths share these settings. The callback's Integer argument is ignored by
        // onRewardsOverlayClick.
        RewardsSummaryDialogNavigatorData.Builder builder = RewardsSummaryDialogNavigatorData.builder();
        final RewardsSummaryDialogNavigatorData.Builder dataBuilder = builder
                .mysteryBoxRewards(list)
                .usePopupManager(false)
                .backgroundResourceId(R.color.transparent)
                .isShowingWatchToEarnRewards(false)
                .callback(integer -> onRewardsOverlayClick(integer));
        // The watch-to-earn variant needs both the daily-login-bonus flag and the manager's
        // approval for that location; every other case gets the plain summary.
        if (queueManager.getFragmentData().isDailyLoginBonus() &&
                watchToEarnManager.canShowWatchToEarn(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS)) {
            final RewardsSummaryDialogNavigatorData data = dataBuilder
                    .surfacingLocation(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS)
                    .build();
            // The host must be a Words2UXBaseActivity, or this cast throws.
            watchToEarnNavigatorFactory.create((Words2UXBaseActivity) getActivity()).execute(data);
        } else {
            rewardsSummaryNavigatorFactory.create((Words2UXBaseActivity) getActivity())
                    .execute(dataBuilder.build());
        }
    }

    private void onRewardsOverlayClick(Integer integer) {
        // The extras stay null when there is no activity or intent, and tracking still runs with
        // those nulls.
        String packageId = null;
        String classStr = null;
        String genusStr = null;
        if (getActivity() != null && getActivity().getIntent() != null) {
            packageId = safedkIntentGetStringExtra(getActivity().getIntent(), "intent_package_id");
            classStr = safedkIntentGetStringExtra(getActivity().getIntent(), "intent_taxonomy_class");
            genusStr = safedkIntentGetStringExtra(getActivity().getIntent(), "intent_taxonomy_genus");
        }
        taxonomyHelper.trackRewardsGrantOverlayClick(packageId, classStr, genusStr);

        if (getActivity() instanceof MysteryBoxActivity) {
            ((MysteryBoxActivity) getActivity()).onRewardsSummaryDone();
        }
    }

    // SafeDK-instrumented wrapper around Intent.getStringExtra
    public static String safedkIntentGetStringExtra(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
        if (intent == null) {
            // A null intent yields DexBridge's empty String object instead of a lookup.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return intent.getStringExtra(name);
    }
}
