/*
 * Holds a horizontal RecyclerView whose adapter is built once the lifecycle listener arrives; each
 * bind then replaces the adapter's presenters with the bound presenter's list.
 * setViewLifecycleListener must run before bindPresenterData.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

import java.util.List;

/**
 * Row of the profile inventory that shows its presenter's tile sets in a horizontal list.
 */
public class ProfileTileCarouselViewHolder extends W3ViewHolder<ProfileTileCarouselViewHolder.Presenter> {

    public interface Presenter {
        List<RecyclerViewPresenter> getPresenters();
    }

    @BindView(R.id.profile_tile_carousel_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Null until setViewLifecycleListener runs; bindPresenterData dereferences it, so that call
     * order is required.
     */
    private RecyclerViewAdapter mRecyclerViewAdapter;

    public ProfileTileCarouselViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_tile_carousel);
    }

    /**
     * The adapter needs the lifecycle listener, so it is built here, before the first bind.
     */
    @Override
    public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
        super.setViewLifecycleListener(viewLifecycleListener);

        // Reads mViewLifecycleListener rather than the parameter, so the super call above has to
        // stay first; calling this method again replaces the adapter with a new one.
        mRecyclerViewAdapter = new RecyclerViewAdapter(mViewLifecycleListener);
        // Horizontal and not reversed, so the first presenter sits at the start edge.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @Override
    public void bindPresenterData(ProfileTileCarouselViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        mRecyclerViewAdapter.setPresenters(presenter.getPresenters());
    }
}
