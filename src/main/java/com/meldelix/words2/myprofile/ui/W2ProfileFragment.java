/*
 * Profile screen fragment that inflates its layout, binds the RecyclerView, and injects its
 * adapter and column count through a W2ComponentProvider component. It lays the list out as a grid
 * whose item widths come from each item's presenter. The presenter side feeds it through the
 * ProfileView methods: list presenters go straight to the adapter, while offline presenters are
 * only stored. onEnterFragment and onLeaveFragment forward to the adapter as onViewActive and
 * onViewPaused.
 */
package com.meldelix.words2.myprofile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2ProfileFragment extends MvpFragment<ProfileViewPresenter> implements ProfileView {

  protected List<RecyclerViewPresenter> offlinePresenters;

  @Inject
  @Named("main_recycler_view_adapter")
  protected RecyclerViewAdapter adapter;

  @Inject
  @Named("span_size")
  protected int spanSize;

  @BindView(R.id.profile_recycler_view)
  protected RecyclerView mRecyclerView;

  @Override
  public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View profileView = layoutInflater.inflate(R.layout.profile_fragment_new, container, false);
    safedk_ButterKnife_bind(this, profileView);

    Words2Application app = Words2Application.getInstance();
    // Injection must come before setUpRecyclerView, which reads spanSize and adapter; until inject
    // runs they are 0 and null.
    buildObjectGraph();
    setUpRecyclerView();
    // On phones the top padding grows by the header offset so content starts below the header,
    // while tablets keep the layout padding. Each call inflates a fresh view, so the offset is
    // added only once.
    if (!app.isTablet()) {
      profileView.setPadding(profileView.getPaddingLeft(),
          profileView.getPaddingTop() + Words2Application.getInstance().getHeaderOffsetHeight(),
          profileView.getPaddingRight(),
          profileView.getPaddingBottom());
    }

    return profileView;
  }

  /**
   * Builds a profile component from two modules that both receive this fragment, then injects it.
   * This fills the presenter and the other MvpFragment fields as well as adapter and spanSize.
   */
  protected void buildObjectGraph() {
    W2ComponentProvider.get()
        .newProfileFragmentComponent(new ProfileViewDxModule(this), new W2ProfileViewPresenterDxModule(this))
        .inject(this);
  }

  private void setUpRecyclerView() {
    mRecyclerView.setHasFixedSize(true);

    // Set up grid layout which uses GridLayoutManager.SpanSizeLookup to alter the span size for the objects.
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanSize, RecyclerView.VERTICAL, false);
    // Each row has spanSize columns, and each item takes as many as its presenter returns. With
    // spanSize 2, a presenter returning 2 gives a full-width item, while two presenters returning
    // 1 sit side by side.
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        return adapter.getPresenter(position).getSpanSize();
      }
    });
    mRecyclerView.setLayoutManager(layoutManager);

    mRecyclerView.setAdapter(adapter);

    // Turning off change animations makes updates to an existing item redraw in place instead of
    // cross-fading.
    RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
    if (animator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }
  }

  @Override
  public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
    // Presenters that arrive before injection are dropped rather than kept.
    if (adapter != null) {
      adapter.setPresenters(presenters);
    }
  }

  @Override
  public void onBannerAdStarted() {
    // Sets the bottom padding rather than adding to it, so repeated banner starts leave it at the
    // one dimension. The cast truncates the float to whole pixels.
    if (mRecyclerView != null && Words2Application.getInstance().shouldShowAds()) {
      // Add bottom padding to the recycler view to account for ad size banner.
      mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(),
          mRecyclerView.getPaddingTop(),
          mRecyclerView.getPaddingRight(),
          (int) getResources().getDimension(R.dimen.banner_fragment_offset));
    }
  }

  @Override
  public void setOfflineViewPresenters(List<RecyclerViewPresenter> offlinePresenters) {
    // Only stored; read back through getOfflineViewPresenters and null until first set.
    this.offlinePresenters = offlinePresenters;
  }

  protected List<RecyclerViewPresenter> getOfflineViewPresenters() {
    return offlinePresenters;
  }

  /*
   * MvpFragment Methods
   */
  @Override
  public void onEnterFragment() {
    super.onEnterFragment();

    if (null != adapter) {
      adapter.onViewActive();
    }

  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();

    if (null != adapter) {
      adapter.onViewPaused();
    }
  }
  /**
   * Returns null without binding when DexBridge reports ButterKnife disabled; otherwise it times
   * ButterKnife.bind. onCreateView does not keep the returned Unbinder.
   */
  public static Unbinder safedk_ButterKnife_bind(Object target, View view) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) return null;
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    Unbinder result = ButterKnife.bind(target, view);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    return result;
  }
}
