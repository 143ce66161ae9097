/*
 * Plays the reward-reveal step of opening a mystery box. In onStart, when the host activity is a
 * FragmentQueueManager, it reads the reward list, keeps at most nine rewards and fills a grid of
 * slot views with them. The rewards then fly one after another from a start view near the bottom
 * of the screen into their slots, and each finished flight runs the next reward's stored Runnable.
 * After the last one lands, or when the overlay is tapped, the queue manager is asked to show the
 * next step, and mNextShown keeps that request to at most once per start.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.lang.ref.WeakReference;
import java.util.List;

public class RewardsAnimationFragment extends Fragment {
    /**
     * Slots 0 to 8 in that order. A slot's parent is made visible only when slot 0, 3 or 6 is
     * used, so rows that are not used can stay hidden.
     */
    @BindViews({R.id.open_mystery_box_reward_0, R.id.open_mystery_box_reward_1, R.id.open_mystery_box_reward_2, R.id.open_mystery_box_reward_3,
            R.id.open_mystery_box_reward_4, R.id.open_mystery_box_reward_5, R.id.open_mystery_box_reward_6, R.id.open_mystery_box_reward_7,
            R.id.open_mystery_box_reward_8})
    OpenMysteryBoxRewardView[] mRewardViews;

    @BindView(R.id.open_mystery_box_reward_start_view)
    OpenMysteryBoxRewardView mRewardStartView;

    @BindView(R.id.animation_overlay)
    FrameLayout mAnimationOverlay;
    /**
     * The reference is weak, so holding it does not keep the activity reachable. It is null when
     * the host is not a FragmentQueueManager, and then showNextFragment does nothing.
     */
    private WeakReference<OpenMysteryBoxPresenter.FragmentQueueManager> queueManagerRef;
    /**
     * Reset on each onStart. Once it is true, showNextFragment returns early, so the timed advance
     * and an overlay tap cannot both advance the queue.
     */
    private boolean mNextShown;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.rewards_animation_view, container, false);
        safedkButterKnifeBind(this, rootView);
        W3ComponentProvider.get().inject(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mNextShown = false;
        if (getActivity() instanceof OpenMysteryBoxPresenter.FragmentQueueManager) {
            this.queueManagerRef = new WeakReference<>((OpenMysteryBoxPresenter.FragmentQueueManager) getActivity());
            List<MysteryBoxRewardViewModel> list = queueManagerRef.get().getFragmentData().mysteryBoxRewardViewModelList();
            // A null list skips the animation and advances at once; an empty list is handled
            // inside animateRewards.
            if (list != null) {
                animateRewards(limitRewards(list));
            } else if (queueManagerRef != null) {
                queueManagerRef.get().showNext();
            }
        }
    }

    // We filter any rewards beyond the 9th, one per reward slot
    private List<MysteryBoxRewardViewModel> limitRewards(List<MysteryBoxRewardViewModel> rewardsList) {
        // subList is a view of the given list: 12 rewards give indexes 0 to 8, while 3 rewards
        // stay whole.
        return rewardsList.subList(0, Math.min(rewardsList.size(), 9));
    }

    // Grab all dimensions we'll use to do translation
    // In the case of 4 rewards, we skip the 3rd slot
    private void animateRewards(final List<MysteryBoxRewardViewModel> list) {
        // If the list is empty, just show the next task.
        if (list.size() == 0) {
            showNextFragment();
            return;
        }
        final float imageWidth = getResources().getDimension(R.dimen.open_mystery_box_rewards_image_size);
        // The start point is centred horizontally, three quarters of the way down the screen; for
        // example, a 1080 by 1920 display and a 200-pixel image give x = 440 and y = 1440.
        final float x = UIUtils.getDefaultDisplayWidth() / 2 - (imageWidth / 2);
        final float y = (UIUtils.getDefaultDisplayHeight() * 3) / 4;
        final Runnable[] runnableArray = new Runnable[list.size()];
        // index counts slots and listIndex counts rewards. They differ only after the skip, so 4
        // rewards land in slots 0, 1, 3 and 4.
        for (int index = 0, listIndex = 0; listIndex < list.size(); index++) {
            // In the case of 4 rewards, we skip the 3rd slot
            if (list.size() == 4 && index == 2) {
                continue;
            }

            // Show the parent rows if needed
            if (index % 3 == 0) {
                ((View) mRewardViews[index].getParent()).setVisibility(View.VISIBLE);
            }
            mRewardViews[index].setRewardImage(list.get(listIndex).imageResId());
            mRewardViews[index].setQuantityText(list.get(listIndex).quantity());
            // The slot is filled now but stays invisible until its reward lands.
            mRewardViews[index].setVisibility(View.INVISIBLE);

            final int idx = index;
            final int idx2 = listIndex;
            // Every Runnable is stored before any of them runs, because each one ends by starting
            // the next one by listIndex.
            runnableArray[listIndex] = () -> animateRewardStart(list, idx2, x, y, idx, runnableArray);
            listIndex++;
        }

        if (runnableArray[0] != null) {
            runnableArray[0].run();
        }
    }

    /**
     * Begin animations
     */
    private void animateRewardStart(final List list, final int listIndex, final float x, final float y, final int index, final Runnable[] runnableArray) {
        // With no live activity the chain stops here, and nothing advances the queue unless the
        // overlay is tapped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            mRewardStartView.setRewardImage(((MysteryBoxRewardViewModel) list.get(listIndex)).imageResId());
            mRewardStartView.setQuantityText(((MysteryBoxRewardViewModel) list.get(listIndex)).quantity());
            mRewardStartView.setX(x);
            mRewardStartView.setY(y);
            mRewardStartView.setVisibility(View.VISIBLE);

            UIUtils.runOnUIThread(() -> translateRewardToSlot(index, listIndex, runnableArray));
        }
    }

    private void translateRewardToSlot(final int index, final int listIndex, final Runnable[] runnableArray) {
        W2AnimationUtils.translateViewFromStartToEnd(mAnimationOverlay, mRewardStartView,
                mRewardViews[index], 150, 5, () -> onRewardTranslated(index, listIndex, runnableArray));
    }

    private void onRewardTranslated(final int index, final int listIndex, final Runnable[] runnableArray) {
        mRewardViews[index].setVisibility(View.VISIBLE);
        // nextIndex counts rewards, not slots: with 4 rewards, the one landing in slot 3 has
        // listIndex 2 and starts runnableArray[3].
        final int nextIndex = listIndex + 1;
        // Next run each reward
        if (nextIndex < runnableArray.length) {
            runnableArray[nextIndex].run();
        } else { // or finish the animation
            // The last reward has landed: hide the moving view and advance after 1000 ms, unless a
            // tap has already done so.
            mRewardStartView.setVisibility(View.GONE);
            // Wait a second and show the next fragment
            UIUtils.runOnUIThreadDelayed(()->showNextFragment(), 1000L);
        }
    }

    @OnClick(R.id.animation_overlay)
    void onClick() {
       showNextFragment();
    }

    private void showNextFragment() {
        if (mNextShown) {
            return;
        }
        mNextShown = true;
        // mNextShown is already true at this point, so a missing or cleared manager means this
        // fragment never advances the queue.
        if (queueManagerRef != null) {
            final OpenMysteryBoxPresenter.FragmentQueueManager queueManager = queueManagerRef.get();
            if (queueManager != null) {
                queueManager.showNext();
            }
        }
    }

    // SafeDK-instrumented wrapper around ButterKnife.bind
    public static Unbinder safedkButterKnifeBind(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        // Binds only when the butterknife SDK is reported enabled; otherwise it returns null and
        // the view fields stay unset. When the bind runs, it is timed with StartTimeStats.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
