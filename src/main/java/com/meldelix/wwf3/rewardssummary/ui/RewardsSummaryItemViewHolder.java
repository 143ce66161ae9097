/*
 * Shows the mystery box rewards of one summary row in a grid of nine reward views. On each bind it
 * asks the presenter for the reward list and fills slots in order. With exactly four rewards it
 * leaves the middle slot hidden. Reward images come either from a resource id or from a bitmap
 * `Observable`. That `Observable` loads on the executor scheduler and is delivered on the main
 * thread. Pending bitmap loads are tracked in one `CompositeSubscription`, which every bind clears
 * first.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindViews;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxRewardView;

import java.util.List;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

public class RewardsSummaryItemViewHolder extends ViewHolder<RewardsSummaryItemViewHolder.Presenter>
{
    /**
     * The order of ids fixes the slot order, so index 0 is the first slot the bind loop fills and
     * index 8 the last.
     */
    @BindViews({ R.id.mystery_box_reward_0, R.id.mystery_box_reward_1, R.id.mystery_box_reward_2, R.id.mystery_box_reward_3, R.id.mystery_box_reward_4, R.id.mystery_box_reward_5, R.id.mystery_box_reward_6, R.id.mystery_box_reward_7, R.id.mystery_box_reward_8 })
    OpenMysteryBoxRewardView[] mRewardViews;
    /**
     * Kept from the latest bind. `bindPresenterData` reads rewards through it right after
     * assigning.
     */
    private RewardsSummaryItemViewHolder.Presenter mPresenter;
    // Bitmap loads of the current bind; a new bind drops the earlier ones so they cannot fill its slots.
    private final CompositeSubscription mBitmapSubscriptions = new CompositeSubscription();
    
    public RewardsSummaryItemViewHolder(final ViewGroup viewGroup) {
        super(viewGroup, R.layout.rewards_summary_item_viewholder);
    }
    
    @Override
    public void bindPresenterData(final Presenter presenter) {
        super.bindPresenterData(presenter);
        this.mPresenter = presenter;
        // Clearing unsubscribes loads still pending from the last bind before new ones are added.
        this.mBitmapSubscriptions.clear();
        final List<MysteryBoxRewardViewModel> mysteryBoxRewards = this.mPresenter.getMysteryBoxRewards();
        // `i` walks the reward list and `j` walks the view slots. `j` runs one ahead of `i` once
        // the four-reward gap is skipped. With four rewards, slots 0 and 1 get rewards 0 and 1,
        // slot 2 is hidden, slots 3 and 4 get rewards 2 and 3, and slots 5 to 8 are hidden below.
        // With nine rewards `j` ends at 9. A tenth reward would index past the array.
        int i = 0;
        int j = 0;
        while (i < mysteryBoxRewards.size()) {
            // With four rewards the middle slot stays empty.
            if (mysteryBoxRewards.size() == 4 && j == 2) {
                this.mRewardViews[j].setVisibility(View.GONE);
            } else {
                final MysteryBoxRewardViewModel mysteryBoxRewardViewModel = mysteryBoxRewards.get(i);
                if (mysteryBoxRewardViewModel.bitmapObservable() != null) {
                    // `j` keeps changing in the loop, so its value is copied into a final local
                    // for the lambda to capture.
                    final int viewIndex = j;
                    // The image arrives asynchronously into slot `viewIndex`. Errors are passed to
                    // `Actions.empty()`, so a failed load leaves the slot's image unchanged
                    // without crashing the bind.
                    this.mBitmapSubscriptions.add(mysteryBoxRewardViewModel.bitmapObservable().subscribeOn(W2Schedulers.executorScheduler()).observeOn(measuredMainThread()).subscribe((Bitmap bitmap) -> this.mRewardViews[viewIndex].setRewardImage(bitmap), Actions.empty()));
                } else {
                    // Rewards without a bitmap source show a drawable resource right away.
                    this.mRewardViews[j].setRewardImage(mysteryBoxRewardViewModel.imageResId());
                }
                this.mRewardViews[j].setQuantityText(mysteryBoxRewardViewModel.quantity());
                // It is set every time because a recycled holder may have
                // hidden this slot on an earlier bind.
                this.mRewardViews[j].setVisibility(View.VISIBLE);
                ++i;
            }
            ++j;
        }
        // Hides every slot after the last one filled, so a recycled holder shows no leftover
        // rewards from a longer earlier list.
        while (j < this.mRewardViews.length) {
            this.mRewardViews[j].setVisibility(View.GONE);
            ++j;
        }
    }
    
    // Returns null when SafeDK has RxAndroid disabled.
    public static Scheduler measuredMainThread() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return null;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        final Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }
    
    /**
     * Supplies the reward list that `bindPresenterData` reads once per bind.
     */
    public interface Presenter
    {
        List<MysteryBoxRewardViewModel> getMysteryBoxRewards();
    }
}
