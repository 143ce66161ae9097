/*
 * Drives the rewards summary dialog. It builds the view, splits the rewards into pages when shown,
 * and reports a scroll position through the result callback when the dialog closes.
 * buildDialogView() must run before onShow() or completeWithScrollPosition(), because both use the
 * dialogView field it sets. The rewards list is kept as passed and read only in onShow().
 */
package com.meldelix.wwf3.rewardssummary.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;

import java.util.ArrayList;
import java.util.List;

@AutoFactory
public class RewardsSummaryDialogPresenter extends DialogMvpPresenter<DialogMvpModel, RewardsSummaryDialogView, DialogMvpModel.DialogMvpData, Integer> {
    private RewardsSummaryDialogView dialogView;
    private RewardsSummaryItemPresenterFactory itemPresenterFactory;
    private List<MysteryBoxRewardViewModel> rewards;
    private int backgroundResourceId;

    public RewardsSummaryDialogPresenter(@Provided RewardsSummaryItemPresenterFactory itemPresenterFactory,
                                         List<MysteryBoxRewardViewModel> rewards,
                                         DialogMvpPresenter.DialogResultCallback<Integer> callback,
                                         int backgroundResourceId) {
        super(callback);
        this.itemPresenterFactory = itemPresenterFactory;
        this.rewards = rewards;
        this.backgroundResourceId = backgroundResourceId;
    }

    @Override
    @NonNull
    protected RewardsSummaryDialogView buildDialogView() {
        // Fails fast with a NullPointerException instead of constructing a view without an
        // activity.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        dialogView = getDialogView();
        dialogView.init();

        return dialogView;
    }

    /**
     * Being protected, this can be overridden to supply another view, while init() and the field
     * assignment stay in buildDialogView().
     */
    protected RewardsSummaryDialogView getDialogView() {
        return new RewardsSummaryDialogView(this, mActivity.get(), backgroundResourceId);
    }

    @Override
    public void onShow() {
        super.onShow();

        // Chunk rewards into pages of a maximum of 9 rewards per page.
        List<RewardsSummaryItemPresenter> presenters = new ArrayList<>();
        List<MysteryBoxRewardViewModel> currentPage = new ArrayList<>();
        for (MysteryBoxRewardViewModel model : rewards) {
            currentPage.add(model);
            if (currentPage.size() == 9) {
                // A full page is copied because currentPage is cleared right after. For example,
                // 20 rewards yield pages of 9, 9 and 2.
                presenters.add(itemPresenterFactory.create(new ArrayList<>(currentPage)));
                currentPage.clear();
            }
        }
        if (currentPage.size() > 0) {
            // The final partial page needs no copy because the list is not reused. An empty
            // rewards list produces no pages at all.
            presenters.add(itemPresenterFactory.create(currentPage));
        }

        dialogView.setPages(presenters);
    }

    void completeWithScrollPosition(final boolean didTapOnButton) {
        if (mCallback != null) {
            Integer scrollPosition = null;
            // Only a button tap reports a position; a back press yields null. The position is the
            // index of the first fully visible page, or -1 (RecyclerView.NO_POSITION) if none is
            // fully visible.
            if (didTapOnButton) {
                final LinearLayoutManager
                        layoutManager = (LinearLayoutManager) dialogView.getRecyclerView().getLayoutManager();
                scrollPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            }
            mCallback.onComplete(scrollPosition);
        }
    }
}
