/*
 * The activity also serves as the open-box presenter's FragmentQueueManager. Reward fragments go
 * into a first-in, first-out queue, and showNext swaps the head into the fragment container while
 * remembering its data for getFragmentData. An empty queue finishes the activity. While the
 * rewards summary shows, the queue is emptied.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.os.Bundle;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;

import java.util.LinkedList;

/**
 * Hosts one mystery box screen. The claim flow in the intent picks the root fragment: the
 * navigator flow opens a box, the collect flow collects a claimable, and without a flow a box is
 * granted. Once a box opens, its reward fragments are queued here and shown one after another;
 * the activity finishes when the rewards summary is done.
 */
public class MysteryBoxActivity extends Words2UXBaseActivity implements OpenMysteryBoxPresenter.FragmentQueueManager {

    /**
     * How the box reached this screen, sent under "intent_claim_flow".
     */
    public enum ClaimFlow {
        NAVIGATOR,
        COLLECT
    }

    /**
     * Pending reward fragments in the order add received them; the head is removed as it is shown.
     */
    private final LinkedList<RewardFragment> rewardFragments = new LinkedList<>();
    /**
     * Data of the reward fragment shown last; null until showNext has shown one.
     */
    private RewardFragment.FragmentData currentFragmentData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInitialFragment();
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        // Enum constants are compared by identity, which holds for constants read back from an
        // intent extra. A missing intent, a missing extra or any other value falls through to the
        // grant screen.
        Object claimFlow = getIntent() != null ? getIntent().getSerializableExtra("intent_claim_flow") : null;
        if (claimFlow == ClaimFlow.NAVIGATOR) {
            return new OpenMysteryBoxFragment();
        } else if (claimFlow == ClaimFlow.COLLECT) {
            return new CollectMysteryBoxFragment();
        }
        return new MysteryBoxFragment();
    }

    @Override
    public void add(RewardFragment fragment) {
        rewardFragments.add(fragment);
    }

    /**
     * Shows the next queued reward fragment over the box; with none left the screen closes.
     */
    @Override
    public void showNext() {
        // No transaction is attempted on an activity that is already closing or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // poll returns null instead of throwing on an empty queue, and that null is the signal to
        // close.
        RewardFragment next = rewardFragments.poll();
        if (next == null) {
            finish();
            return;
        }
        currentFragmentData = next.fragmentData();
        // commitAllowingStateLoss lets the swap happen even after the activity saved its state, at
        // the cost of not restoring it if the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContainerId(), next.fragment())
                .commitAllowingStateLoss();
    }

    @Override
    public RewardFragment.FragmentData getFragmentData() {
        return currentFragmentData;
    }

    /**
     * The summary shows as a dialog; nothing queued may show over it.
     */
    public void onRewardsSummaryShowing() {
        // Fragments still queued are dropped, so a later showNext finds the queue empty and
        // finishes.
        rewardFragments.clear();
    }

    public void onRewardsSummaryDone() {
        finish();
    }
}
