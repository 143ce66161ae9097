/*
 * Drives a reward-drawer cell that shows how many mystery boxes are unclaimed and, on the first
 * click, opens them one after another. A click launches a navigator for the first box and
 * subscribes to the flow-finished use case; each finish event then launches the next box,
 * advancing the shared mClaimIndex, until all boxes have been shown. mClaimStarted makes only one
 * click ever start this chain, and nothing here resets it.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.PluralsRes;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.rewarddrawer.RewardDrawerTaxonomyHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.functions.Actions;

@AutoFactory
public class UnclaimedMysteryBoxPresenter extends RecyclerViewPresenter implements UnclaimedMysteryBoxViewHolder.Presenter {
    private ClaimableMysteryBoxNavigatorFactory mNavigatorFactory;
    private Words2Application mApplication;
    /**
     * The claim order is the list order; the count is taken from it once, at construction.
     */
    private List<Long> mClaimableBoxIds;
    @PluralsRes private int mPluralTextResId;
    private int mUnclaimedCount;
    /**
     * Index of the next box to launch; both claimNextBox and claimBoxIfAvailable read it and then
     * increment it.
     */
    private int mClaimIndex;
    /**
     * Set to true when the claim chain starts; getAndSet checks and sets it in one atomic step.
     */
    private AtomicBoolean mClaimStarted = new AtomicBoolean(false);
    private OnMysteryBoxFlowFinishedUseCase mFlowFinishedUseCase;
    private RewardDrawerTaxonomyHelper mRewardDrawerTaxonomyHelper;

    public UnclaimedMysteryBoxPresenter(@Provided ClaimableMysteryBoxNavigatorFactory navigatorFactory,
                                        @Provided Words2Application application,
                                        @Provided OnMysteryBoxFlowFinishedUseCase flowFinishedUseCase,
                                        @Provided RewardDrawerTaxonomyHelper rewardDrawerTaxonomyHelper,
                                        List<Long> claimableBoxIds,
                                        @PluralsRes int pluralTextResId) {
        super(UnclaimedMysteryBoxViewHolder.class);
        mNavigatorFactory = navigatorFactory;
        mApplication = application;
        mClaimableBoxIds = claimableBoxIds;
        mUnclaimedCount = mClaimableBoxIds.size();
        mFlowFinishedUseCase = flowFinishedUseCase;
        mRewardDrawerTaxonomyHelper = rewardDrawerTaxonomyHelper;
        mPluralTextResId = pluralTextResId;
    }

    @Override
    @PluralsRes
    public int getText() {
        return mPluralTextResId;
    }

    @Override
    public int getNumUnclaimedMysteryBoxes() {
        return mUnclaimedCount;
    }

    @Override
    public void onClaimClicked(){
        // With no boxes there is nothing to claim, and get(0) below would throw.
        if(mClaimableBoxIds.size() <= 0){
            return;
        }

        Words2UXBaseActivity activity = mApplication.getCurrentActivity();
        // Because || short-circuits, a missing or finishing activity returns before getAndSet
        // runs, so the flag stays false and a later click can still start the chain.
        if(activity == null || activity.isFinishing() || mClaimStarted.getAndSet(true)){
            return;
        }

        // The listener is registered before the first box launches, so the end of that first flow
        // reaches claimBoxIfAvailable.
        subscribeToFlowFinished(activity);
        claimNextBox(activity);
        mRewardDrawerTaxonomyHelper.onUnclaimedMysteryBoxesCellClicked();
    }

    private void claimNextBox(Words2UXBaseActivity activity){
        // True when at least one more box follows this first one; with 3 boxes, the first screen
        // gets the "next" button text.
        boolean hasMultiple = mUnclaimedCount > 1;
        launchNavigator(activity, mClaimableBoxIds.get(mClaimIndex).longValue(), hasMultiple);
        ++mClaimIndex;
    }

    // Each time a mystery box flow finishes, the next unclaimed box is opened
    private void subscribeToFlowFinished(Words2UXBaseActivity activity){
        // Errors from the use case go to Actions.empty() and are ignored; the Boolean result is
        // passed along but not used.
        registerSubscription(mFlowFinishedUseCase.execute(
                null,
                result -> claimBoxIfAvailable(activity, result),
                Actions.empty()));
    }

    private void claimBoxIfAvailable(Words2UXBaseActivity activity, Boolean result) {
        // After the last box has launched, further finish events do nothing.
        if(mClaimIndex < mUnclaimedCount){
            // True only if another box remains after this one. With 3 boxes, index 1 gives 1 < 2,
            // which is true; index 2 gives 2 < 2, which is false, so the last box keeps its
            // default button text.
            boolean hasMultiple = mClaimIndex < mUnclaimedCount - 1;
            launchNavigator(activity, mClaimableBoxIds.get(mClaimIndex).longValue(), hasMultiple);
            ++mClaimIndex;
        }
    }

    /**
     * A fresh navigator is built for every box, always on the activity captured at the first
     * click.
     */
    private void launchNavigator(Words2UXBaseActivity activity, long claimableId, boolean hasMultiple){
        ClaimableMysteryBoxNavigator navigator = mNavigatorFactory.create(activity);
        ClaimableMysteryBoxNavigatorData.Builder navigatorDataBuilder = ClaimableMysteryBoxNavigatorData.builder()
                .claimableId(claimableId);
        if(hasMultiple){
            navigatorDataBuilder = navigatorDataBuilder.confirmationButtonTextOverrideResource(R.string.unclaimed_mystery_box_next);
        }
        navigator.execute(navigatorDataBuilder.build());
    }

    @Override
    public boolean isItemTheSame(RecyclerViewPresenter presenter) {
        // Any two presenters of this class count as the same list item, whatever their box ids.
        return presenter instanceof UnclaimedMysteryBoxPresenter;
    }

    @Override
    public int getEstimatedHeight() {
        return Words2UXMetrics.W;
    }

    @Override
    @DrawableRes
    public int getIconResId() {
        return R.drawable.icon_unclaimed_box;
    }

    @Override
    @ColorRes
    public int getTextColor(){
        return R.color.white;
    }
}
