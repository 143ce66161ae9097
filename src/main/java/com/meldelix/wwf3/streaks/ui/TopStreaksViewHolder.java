/*
 * Shows a horizontal, left-snapping carousel of top-streak cells in a list row, with an info
 * button in its header. The constructor inflates the layout and attaches a horizontal layout
 * manager. setViewLifecycleListener must run before bindPresenterData, because it creates the
 * carousel adapter that binding fills. On each bind the adapter first gets a single loading cell,
 * and that cell is then replaced by the presenter's cell list unless the list is empty. Taps on
 * the info view go straight to the bound presenter.
 */
package com.meldelix.wwf3.streaks.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.common.recyclerview.SnappingRecyclerView;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

public class TopStreaksViewHolder extends ViewHolder<TopStreaksViewHolder.Presenter>
{
    @BindView(R.id.top_streaks_recyclerview) SnappingRecyclerView mCarouselRecyclerView;
    @SuppressWarnings("NullAway.Init")
    RecyclerViewAdapter mCarouselRecyclerViewAdapter;
    @SuppressWarnings("NullAway.Init")
    CustomLinearLayoutManager mCarouselLayoutManager;

    public TopStreaksViewHolder(ViewGroup viewGroup)
    {
        super(viewGroup, R.layout.profile_top_streaks_carousel_container);
        // mCarouselRecyclerView is used at the end of this constructor, so it must already be
        // bound when the super call returns.
        this.mCarouselLayoutManager = new CustomLinearLayoutManager(viewGroup.getContext());
        // 0 = horizontal orientation
        this.mCarouselLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.mCarouselRecyclerView.setLayoutManager(this.mCarouselLayoutManager);
    }

    @Override
    public void setViewLifecycleListener(ViewLifecycleListener listener)
    {
        super.setViewLifecycleListener(listener);
        // The adapter needs the lifecycle listener, so it is built here rather than in the
        // constructor. Until this runs the adapter field is unset, and bindPresenterData would
        // fail on it.
        this.mCarouselRecyclerViewAdapter = new RecyclerViewAdapter(this.mViewLifecycleListener);
        this.mCarouselRecyclerView.setHasFixedSize(true);
        this.mCarouselRecyclerView.setAdapter(this.mCarouselRecyclerViewAdapter);
        this.mCarouselRecyclerView.setSnapMode(SnappingRecyclerView.SnapMode.LEFT);
    }

    @OnClick(R.id.top_streaks_header_info)
    void onInfoClicked()
    {
        mPresenter.onInfoClicked();
    }

    @Override
    public void bindPresenterData(TopStreaksViewHolder.Presenter presenter)
    {
        super.bindPresenterData(presenter);
        // Setting the loading cell first means the carousel is never left empty. A non-empty cell
        // list from the presenter then replaces it.
        startLoadingIndicator();
        setCarouselPresenters();
    }

    private void startLoadingIndicator()
    {
        FullScreenLoadingPresenter loadingPresenter = new FullScreenLoadingPresenter();
        List loadingPresenters = new ArrayList<>();
        loadingPresenters.add(loadingPresenter);
        mCarouselRecyclerViewAdapter.setPresenters(loadingPresenters);
    }

    private void setCarouselPresenters()
    {
        List p = mPresenter.getPresenters();
        // When ListUtils.isEmpty reports the list empty, the adapter keeps the single loading cell
        // set just before.
        if (!ListUtils.isEmpty(p)) {
            mCarouselRecyclerViewAdapter.setPresenters(p);
        }
    }

    /**
     * The bound model must handle the info tap and supply the carousel cells, which are read once
     * per bind.
     */
    public interface Presenter
    {
        void onInfoClicked();
        List<TopStreaksCellPresenter> getPresenters();
    }
}
