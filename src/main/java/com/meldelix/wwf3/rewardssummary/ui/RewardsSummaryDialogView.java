/*
 * Dialog that shows reward pages in a horizontal RecyclerView that snaps one page at a time, with
 * pagination dots when there is more than one page. init() must be called before setPages(), since
 * it inflates the layout, binds mRecyclerView and creates the adapter. The positive button and
 * back press both dismiss the dialog and pass a flag to the presenter, which turns it into a
 * scroll position for the callback.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.PaginationDotsDecoration;

import java.util.List;

public class RewardsSummaryDialogView extends DialogMvpView<RewardsSummaryDialogPresenter, DialogMvpModel.DialogMvpData> {
    @BindView(R.id.rewards_summary_dialog_recyclerView) RecyclerView mRecyclerView;

    private RecyclerViewAdapter adapter;

    private int backgroundResourceId;

    public RewardsSummaryDialogView(RewardsSummaryDialogPresenter presenter,
                                    Activity context,
                                    int backgroundResourceId) {
        super(presenter, context, R.style.Theme_BaseDialog);

        this.backgroundResourceId = backgroundResourceId;
    }

    @Override
    public void init() {
        super.init();

        // Window setup comes first. Binding must follow setContentView() because it looks up views
        // in the inflated layout, and the recycler view is configured only after it is bound.
        getWindow().setBackgroundDrawableResource(backgroundResourceId);
        keepStatusBar();
        // Touches outside the dialog do not close it. The button and back press are the shown
        // paths that report a result.
        setCanceledOnTouchOutside(false);
        setContentView(getLayoutRes());

        safedkButterKnifeBind(this);
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        // With PagerSnapHelper, we'll get the swipe paging gallery through recycler view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is kept in a field so that setPages() can fill it later; it receives the
        // view lifecycle listener.
        adapter = new RecyclerViewAdapter(this.mViewLifecycleListener);
        mRecyclerView.setAdapter(adapter);
        // Snapping makes every swipe settle on a single page, so the first completely visible item
        // is a page index.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
    }

    private void addPaginationDots() {
        mRecyclerView.addItemDecoration(new PaginationDotsDecoration(getContext()));
    }

    @Override
    @OnClick(R.id.rewards_summary_dialog_button)
    public void onPositiveButtonPressed() {
        // true asks the presenter to include the current page position in the result.
        dismissWithResult(true);
    }

    @Override
    public void onBackPressed() {
        dismissWithResult(false);
    }

    /**
     * The dialog is dismissed first and the result reported second. The RecyclerView's layout
     * manager is still read after dismissal.
     */
    private void dismissWithResult(boolean didTapOnButton) {
        dismiss();
        mPresenter.completeWithScrollPosition(didTapOnButton);
    }

    void setPages(List<? extends RecyclerViewPresenter> presenters) {
        // We'll only need dots to signal multiple pages.
        // If there is only 1 page, then we won't need to.
        if (presenters.size() > 1) {
            // Each call with several pages adds another decoration, so this is expected to run
            // once per dialog.
            addPaginationDots();
        }
        adapter.setPresenters(presenters);
    }

    RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    // Binds views only when the ButterKnife SDK is enabled; returns null otherwise.
    public static Unbinder safedkButterKnifeBind(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.dialog_rewards_summary;
    }
}
