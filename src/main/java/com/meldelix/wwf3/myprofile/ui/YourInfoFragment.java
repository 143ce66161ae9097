/*
 * Fragment that shows the "your info" profile list in a grid RecyclerView. onCreateView inflates
 * and binds the layout, injects the span size and adapter, and sets up the grid with per-item
 * spans taken from the adapter's presenters. It then adjusts the offline presenters. Rows arrive
 * through setRecyclerViewPresenters, and the offline presenters must be supplied through
 * setOfflineViewPresenters before the view is created.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class YourInfoFragment extends MvpFragment<YourInfoViewPresenter> {
  @BindView(R.id.profile_recycler_view)
  RecyclerView mRecyclerView;

  protected List<RecyclerViewPresenter> offlineViewPresenters;

  @Inject
  @Named("span_size")
  int spanSize;

  @Inject
  @Named("main_recycler_view_adapter")
  RecyclerViewAdapter recyclerViewAdapter;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.profile_your_info_fragment, container, false);
    ButterKnife.bind(this, rootView);

    // Binding must come first because setupRecyclerView uses mRecyclerView. Injection must come
    // before setup because setup needs spanSize and the adapter, and configureOfflinePresenters
    // also reads spanSize.
    buildObjectGraph();
    setupRecyclerView();

    configureOfflinePresenters();

    return rootView;
  }

  protected void buildObjectGraph() {
    W3ComponentProvider.get().newYourInfoComponent(new YourInfoViewPresenterDxModule(this)).inject(this);
  }

  // Text headers show no overlay when offline and span the whole grid row
  private void configureOfflinePresenters() {
    // A null list here throws NullPointerException, so setOfflineViewPresenters must be called
    // before onCreateView.
    for (final RecyclerViewPresenter offlinPresenter : getOfflineViewPresenters()) {
      if (offlinPresenter instanceof TextHeaderPresenter) {
        offlinPresenter.setShowOverlayWhenOffline(false);
        offlinPresenter.setSpanSize(spanSize);
      }
    }
  }

  private void setupRecyclerView() {
    mRecyclerView.setHasFixedSize(true);
    GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(getActivity(), spanSize, LinearLayoutManager.VERTICAL, false);
    recyclerViewLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Each row's width in columns comes from its presenter. With spanSize 3, a header set to 3
        // fills a whole row, while a presenter reporting 1 takes a third of it.
        return recyclerViewAdapter.getPresenter(position).getSpanSize();
      }
    });
    mRecyclerView.setLayoutManager(recyclerViewLayoutManager);
    mRecyclerView.setAdapter(recyclerViewAdapter);

    // Remove change animation for changed cells
    RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
    // Without change animations, an updated cell is rebound in place instead of cross-faded.
    if (animator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }
  }

  public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
    // The adapter is injected only in onCreateView, so presenters passed in before then are
    // dropped.
    if (recyclerViewAdapter != null) {
      recyclerViewAdapter.setPresenters(presenters);
    }
  }

  public void setOfflineViewPresenters(List<RecyclerViewPresenter> offlineViewPresenters) {
    this.offlineViewPresenters = offlineViewPresenters;
  }

  protected List<RecyclerViewPresenter> getOfflineViewPresenters() {
    return offlineViewPresenters;
  }
}
