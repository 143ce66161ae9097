/*
 * Shows a horizontally snapping carousel of cells with a row of radio buttons as its page
 * indicator. The constructor builds a horizontal layout manager and an adapter, makes the list at
 * least as wide as the screen and attaches the scroll listener. That listener reads
 * mLayoutManager, mTrackHelper and mScrollEventUserInvoked to update the indicator. bindPresenter
 * applies the presenter's circular and scrolling options, and setupForCarouselCells loads cells
 * and jumps to a page. setupPageIndicator builds the radio buttons with ids equal to their page
 * indexes, which is how updatePagerIndicator finds them.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.discover.CustomLinearLayoutManager;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public class HorizontalCarouselPagingViewHolder extends ViewHolder<HorizontalCarouselPagingViewHolder$Presenter>{
    @BindView(R.id.carousel_recycler_view)
    protected SnappingRecyclerView mRecyclerView;
    @BindView(R.id.carousel_relative_layout)
    protected ViewGroup mRootLayout;
    @BindView(R.id.carousel_page_radio_group)
    protected RadioGroup mRadioGroup;
    /**
     * Package-private so that the scroll listener can read the last visible position.
     */
    CustomLinearLayoutManager mLayoutManager;
    Words2ZTrackHelper mTrackHelper = Words2ZTrackHelper.getInstance();
    private RecyclerViewAdapter mRecyclerViewAdapter = new RecyclerViewAdapter();
    /**
     * True from the start of a drag until the next idle state.
     */
    boolean mScrollEventUserInvoked;

    public HorizontalCarouselPagingViewHolder(@NonNull ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.cell_horizontal_carousel_paging_indicator);

        // Circular until bindPresenter applies the presenter's own setting.
        mRecyclerViewAdapter.setCircular(true);

        mLayoutManager = new CustomLinearLayoutManager(parent.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerView.setLayoutManager(mLayoutManager);

        // Resources.getSystem() gives the whole display's width in pixels, not the parent's width.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        mRecyclerView.setMinimumWidth(screenWidth);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerView.addOnScrollListener(new HorizontalCarouselPagingViewHolder$1(this));
    }

    @Override
    public void bindPresenter(HorizontalCarouselPagingViewHolder$Presenter presenter) {
        super.bindPresenter(presenter);
        mRecyclerViewAdapter.setCircular(presenter.isCircular());
        mLayoutManager.setCanScrollHorizontally(presenter.canScrollHorizontally());
    }

    /**
     * A smooth scroll does not enter the dragging state, so the listener does not treat it as a
     * user scroll.
     */
    public void advancePage(int currentPageTypePosition) {
        mRecyclerView.smoothScrollToPosition(currentPageTypePosition);
    }

    public void setupPageIndicator(List<RecyclerViewPresenter> presenters) {
        int numPages = presenters.size();
        // The indicator is shown only for more than one page, and only when no presenter is bound
        // or the presenter allows it. It is rebuilt only when the button count differs, so a
        // matching group keeps its checked page. For example, 3 pages give buttons with ids 0, 1
        // and 2, with right margins on the first two.
        if (numPages > 1 && (mPresenter == null || mPresenter.showPageIndicator())) {
            if (mRadioGroup != null && mRadioGroup.getChildCount() != numPages) {
                mRadioGroup.removeAllViews();
                mRadioGroup.setVisibility( View.VISIBLE );

                for ( int i = 0; i < numPages; i++ ) {
                    RadioButton btn = new RadioButton( itemView.getContext() );
                    btn.setWidth(Words2UXMetrics.dp6);
                    // The id equals the page index, which updatePagerIndicator relies on.
                    btn.setId( i );
                    btn.setButtonDrawable(com.meldelix.wwf2.free.R.drawable.feature_carousel_indicator_radio);
                    btn.setBackgroundColor(0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
                    if (i != (numPages - 1)) {
                        params.rightMargin = Words2UXMetrics.dp3; // Don't put margin on the last item.
                    }
                    if(i == 0) {
                        // Only a fresh build resets the selection to the first page.
                        btn.setChecked(true); // by default, set the indicator to the first page
                    }
                    mRadioGroup.addView( btn );
                    btn.setLayoutParams(params);
                }
            }
        } else {
            // With one page or none, or when the presenter hides the indicator, all buttons are
            // removed and the group is hidden.
            mRadioGroup.removeAllViews();
            mRadioGroup.setVisibility( View.GONE );
        }
    }

    /**
     * A position with no matching button id, such as one past the last page, leaves the current
     * selection unchanged.
     */
    public void updatePagerIndicator( int position ) {
        RadioButton btn = (RadioButton) mRadioGroup.findViewById( position );
        if (btn != null) {
            btn.setChecked(true);
        }
    }

    /**
     * Requires a bound presenter, because mPresenter is used without a null check. An offset of 0
     * puts the chosen page at the left edge.
     */
    public void setupForCarouselCells(List<RecyclerViewPresenter> cellPresenters, int currentPageType) {
        mRecyclerViewAdapter.setCircular(mPresenter.isCircular());
        mRecyclerViewAdapter.setPresenters(cellPresenters);
        mLayoutManager.scrollToPositionWithOffset(currentPageType, 0);
    }
}
