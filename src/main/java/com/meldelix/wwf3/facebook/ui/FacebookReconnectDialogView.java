/*
 * Shows the reconnect pages as a horizontal list that snaps one page at a time, with pagination
 * dots when there is more than one page. init must run before showPages, because it binds the list
 * view and creates the adapter that showPages fills. On each fling snap the view sets the
 * presenter's current page and asks it to record a view. Each button reports its result to the
 * presenter and then dismisses the dialog. Touching outside the dialog does not cancel it.
 */
package com.meldelix.wwf3.facebook.ui;

import android.app.Activity;
import android.app.Dialog;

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
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.PaginationDotsDecoration;

import java.util.List;

public class FacebookReconnectDialogView extends DialogMvpView<FacebookReconnectDialogPresenter, DialogMvpModel.DialogMvpData> {

  /**
   * Created in setupRecyclerView, so it is null until init has run.
   */
  private RecyclerViewAdapter adapter;

  @BindView(R.id.facebook_reconnect_dialog_recyclerView)
  RecyclerView mRecyclerView;

  public FacebookReconnectDialogView(FacebookReconnectDialogPresenter presenter, Activity activity) {
    super(presenter, activity, R.style.Theme_BaseDialog);
  }

  @Override
  public void init() {
    super.init();

    keepStatusBar();
    setCanceledOnTouchOutside(false);
    // The content must be set before binding, because binding looks up views in this layout.
    setContentView(R.layout.dialog_facebook_reconnect);

    bindButterKnife(this);

    setupRecyclerView();
  }

  private void setupRecyclerView() {
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    adapter = new RecyclerViewAdapter(lifecycleListener);
    mRecyclerView.setAdapter(adapter);

    // Page 0 is recorded at once. The snap helper's target hook below runs only for flings, so the
    // first page would otherwise go unrecorded.
    mPresenter.setPageIndex(0);
    mPresenter.onDialogViewed();
    PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {
      @Override
      public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // A negative result is RecyclerView.NO_POSITION, meaning there is no target. It is
        // returned unchanged and no page is tracked.
        int index = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (index < 0) {
          return index;
        }
        // Clamp the tracked page to the last item when the snap target runs past the end
        if (index >= layoutManager.getItemCount()) {
          // Example: with three pages, a target of 3 records page 2.
          mPresenter.setPageIndex(layoutManager.getItemCount() - 1);
        } else {
          mPresenter.setPageIndex(index);
        }
        // Runs on every fling, but the presenter ignores pages it has already recorded.
        mPresenter.onDialogViewed();
        return index;
      }
    };

    pagerSnapHelper.attachToRecyclerView(mRecyclerView);
  }

  /**
   * Called only from showPages, and only when there is more than one page.
   */
  private void addPaginationDots() {
    final PaginationDotsDecoration decoration = new PaginationDotsDecoration(this.getContext());
    decoration.setIndicatorSize(Words2UXMetrics.j, Words2UXMetrics.i, Words2UXMetrics.g);
    mRecyclerView.addItemDecoration(decoration);
  }

  void showPages(List<? extends RecyclerViewPresenter> presenters) {
    // A single page gets no dots. An empty list still reaches the adapter, which then shows
    // nothing.
    if (presenters.size() > 1) {
      addPaginationDots();
    }
    adapter.setPresenters(presenters);
  }

  @OnClick(R.id.facebook_reconnect_dialog_connect_now_button)
  public void onConnectNowButtonClicked() {
    // The result is reported before dismiss, so the callback runs while the dialog is still
    // showing.
    mPresenter.onPositiveButtonClicked();
    dismiss();
  }

  @OnClick(R.id.facebook_reconnect_dialog_no_thanks_button)
  public void onNoThanksButtonClicked() {
    // Declining follows the same order: track and call back with false, then dismiss.
    mPresenter.onNegativeButtonClicked();
    dismiss();
  }

  // Binds views through SafeDK, which skips binding when the SDK is disabled
  public static Unbinder bindButterKnife(Dialog dialog) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return null;
    }
    // Timing covers only the bind call, between the start and stop calls, which share the same key
    // string.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(dialog);
    stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    return unbinder;
  }

  // Back press is ignored; the dialog closes only through its buttons
  @Override
  public void onBackPressed() {
  }
}
