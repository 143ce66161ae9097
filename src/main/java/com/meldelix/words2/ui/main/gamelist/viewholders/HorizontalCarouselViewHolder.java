/*
 * Shows a horizontal list of cells inside one game list row. The constructor builds a horizontal
 * layout manager and a single adapter, turns off change animations when the default animator is
 * used, and makes the list at least as wide as the screen. bindPresenterData hands that adapter to
 * the presenter and fills it with the presenter's cells.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.content.res.Resources;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.ui.discover.CustomLinearLayoutManager;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public class HorizontalCarouselViewHolder extends ViewHolder<HorizontalCarouselViewHolder.Presenter> {
    /**
     * Gives the carousel its cells and takes the adapter that shows them.
     */
    public interface Presenter {
        List<RecyclerViewPresenter> getCells();

        void setAdapter(RecyclerViewAdapter adapter);
    }

    @BindView(R.id.carousel_recycler_view)
    protected RecyclerView mRecyclerView;
    private CustomLinearLayoutManager mLayoutManager;
    private RecyclerViewAdapter mRecyclerViewAdapter;

    public HorizontalCarouselViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.cell_horizontal_carousel);

        mLayoutManager = new CustomLinearLayoutManager(parent.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerViewAdapter = new RecyclerViewAdapter();
        // Only a DefaultItemAnimator offers this switch; any other animator is left unchanged.
        RecyclerView.ItemAnimator anim = mRecyclerView.getItemAnimator();
        if (anim instanceof DefaultItemAnimator) {
            // prevent animation when invalidating ViewHolder.
            ((DefaultItemAnimator) anim).setSupportsChangeAnimations(false);
        }

        // The minimum width is the full display width in pixels, taken from system resources.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        mRecyclerView.setMinimumWidth(screenWidth);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @Override
    public void bindPresenterData(HorizontalCarouselViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        // The presenter receives the same adapter that shows its cells, and it does so before the
        // cells are set.
        presenter.setAdapter(mRecyclerViewAdapter);
        mRecyclerViewAdapter.setPresenters(presenter.getCells());
    }

}
