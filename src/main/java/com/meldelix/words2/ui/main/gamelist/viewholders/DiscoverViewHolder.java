/*
 * Shows a horizontal, circular, snapping carousel of discover users inside one game list cell, or
 * a loading view while the user list is empty. The constructor wires a horizontal layout manager,
 * a scroll listener and a circular adapter. bindPresenterData then applies size, background,
 * margins and snapping settings from the presenter, and either fills the carousel or scrolls it.
 * Scroll states are reported back to the presenter, and taps on entry cells reach it through the
 * Interactor callbacks. The presenter's hasNewDiscoverUsers flag is read and cleared here.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.words.R;
import com.meldelix.words2.common.recyclerview.MarginDecoration;
import com.meldelix.words2.ui.discover.CustomLinearLayoutManager;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words2.ui.discover.celldata.DiscoverEntryCell;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

public class DiscoverViewHolder extends ViewHolder<DiscoverViewHolder.Presenter> implements DiscoverEntryCell.Interactor {

    @BindView(R.id.discover_recyclerview)
    SnappingRecyclerView                    mRecyclerView;

    @BindView(R.id.discover_layout)
    ViewGroup mLayout;

    @BindView(R.id.progress_bar_discover_container)
    View mLoadingView;
    RecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * Set at each idle state to whether that scroll included a drag. The idle branch tests it
     * before the update, so it sees the value left by the previous settled scroll.
     */
    boolean                                 mScrollEventUserInvoked;

    /**
     * False until the first bind with a non-empty user list. After that, a rebind without new
     * users only scrolls and does not rebuild the adapter.
     */
    private boolean mHasBoundToPresenter;

    CustomLinearLayoutManager               mLayoutManager;

    public DiscoverViewHolder(ViewGroup parentView) {
        super(parentView, com.meldelix.wwf2.free.R.layout.discover_new_gamelist_cell);
        mLayoutManager = new CustomLinearLayoutManager(parentView.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // A drag marks the current scroll as user driven and notifies the presenter at once. The
        // idle state decides between resuming autoscroll and reporting the last visible position.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            //does the user have his finger on the screen
            private boolean userInvoked = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //a manual scroll that ended on the first item hands control back to autoscrolling
                        if (mScrollEventUserInvoked && mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                            mPresenter.scrollingStateAutoscroll();
                        }
                        //otherwise report the last visible item after an automatic scroll
                        else {
                            if (!mScrollEventUserInvoked) {
                                // This line is reached only when the flag is false, so false is
                                // always the value passed.
                                mPresenter.scrollingStateIdle(mScrollEventUserInvoked, mLayoutManager.findLastVisibleItemPosition());
                            }
                        }

                        // Copied only after the checks above. The listener's own flag is then
                        // reset for the next scroll.
                        mScrollEventUserInvoked = userInvoked;
                        userInvoked = false;
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        userInvoked = true;
                        mPresenter.scrollingStateTouchScroll();
                        break;
                }
            }
        });

        // The adapter is created once per holder and made circular before it is attached. Later
        // binds only replace its presenters.
        mRecyclerViewAdapter = new RecyclerViewAdapter();
        mRecyclerViewAdapter.setCircular(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @Override
    public void bindPresenterData(DiscoverViewHolder.Presenter newPresenterData) {
        super.bindPresenterData(newPresenterData);

        // Everything from here on reads mPresenter rather than the argument.
        mLayout.setBackgroundResource(mPresenter.getBackgroundResource());

        //setup the layout size based on the presenters value
        ViewGroup.LayoutParams layoutParams = mLayout.getLayoutParams();
        // The height is set in pixels on the layout params. Calling setLayoutParams afterwards
        // applies the change.
        layoutParams.height = mPresenter.getLayoutHeight();
        mLayout.setLayoutParams(layoutParams);

        //without cell margins, shift the list left by half a cell width
        if (!mPresenter.shouldAddCellMargins()) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
            // Example: a cell width of 300 gives a left margin of -150, so the first cell starts
            // half off screen.
            mlp.setMargins(-mPresenter.getDiscoverEntryCellWidth()/2, 0, 0, 0);
        }

        // Paging, snap mode and scroll bounds are applied again on every bind, before the data is
        // set up.
        mRecyclerView.setPageSize(mPresenter.getPageSize());
        mRecyclerView.setSnapMode(mPresenter.getSnapMode());
        mRecyclerView.setLeftScrollMargin(mPresenter.getLeftScrollMargin());
        mRecyclerView.setRightScrollMargin(mPresenter.getRightScrollMargin());

        setupForDiscoverUsers(mPresenter.getDiscoverUsers());
    }

    private void setupForDiscoverUsers(List<DiscoverUser> discoverUsers) {
        // An empty list shows the loading view and leaves the adapter and scroll position as they
        // were.
        boolean shouldDisplayLoadingView = ListUtils.isEmpty(discoverUsers);
        mLoadingView.setVisibility(shouldDisplayLoadingView ? View.VISIBLE : View.GONE);

        if (!shouldDisplayLoadingView) {
            int discoverRecyclerViewScrollPosition = mPresenter.getIndex();
            //if we have already setup this viewholder
            if (mHasBoundToPresenter && !mPresenter.hasNewDiscoverUsers()) {
                //but this presenter requested to advance its page, otherwise reflect the current indices
                if (mPresenter.shouldAdvancePage() && mRecyclerViewAdapter != null && mRecyclerViewAdapter.getItemCount() != 0) {
                    // An empty adapter is skipped, since there is nothing to scroll to.
                    mRecyclerView.smoothScrollToPosition(mPresenter.getIndex());
                }
            }
            // first bind, or presenter has new discover users
            else {
                //the margin decoration is only added on the first bind
                if (!mHasBoundToPresenter && mPresenter.shouldAddCellMargins()) {
                    // Item decorations stack, so adding this again on later binds would widen the
                    // spacing each time.
                    mRecyclerView.addItemDecoration(new MarginDecoration(mPresenter.getLeftMarginDecoration(), 0, 0, 0));
                }

                //consume the event that we have setup
                mHasBoundToPresenter = true;

                //we are confirming that we are going to use the current state
                mPresenter.setHasNewDiscoverUsers(false);

                //go ahead and setup the adapter
                setupAdapterData(discoverUsers);

                //this needs to be set before the scrollingStateIdle is called
                mRecyclerView.scrollToPosition(discoverRecyclerViewScrollPosition);

                // Gives the presenter the last visible position right after the jump, together
                // with the flag from the last settled scroll.
                mPresenter.scrollingStateIdle(mScrollEventUserInvoked, mLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    /**
     * Wraps each non-null user in a DiscoverEntryCell of the presenter's cell width, with this
     * holder as its interactor. The adapter's presenters are then replaced in one call. Null
     * entries are dropped, so a position in the adapter can differ from the same user's position
     * in the list.
     */
    private void setupAdapterData(List<DiscoverUser> discoverUsers) {
        int cellWidth = mPresenter.getDiscoverEntryCellWidth();
        List<RecyclerViewPresenter> viewPresenters = new ArrayList<>();
        for (int i=0; i<discoverUsers.size(); i++) {
            DiscoverUser discoverUser = null;
            if (i < discoverUsers.size()) {
                discoverUser = discoverUsers.get(i);
            }

            if (discoverUser != null) {
                DiscoverEntryCell discoverEntryCell = new DiscoverEntryCell();
                discoverEntryCell.setWidth(cellWidth);
                discoverEntryCell.setDiscoverUser(discoverUser);
                discoverEntryCell.setInteractor(this);

                viewPresenters.add(discoverEntryCell);
            }
        }

        mRecyclerViewAdapter.setPresenters(viewPresenters);
    }

    /**
     * Both callbacks forward a tap from any entry cell to the presenter, together with the tapped
     * user.
     */
    @Override
    public void onDiscoverCellPlayerProfileSelected(DiscoverUser discoverUser) {
        mPresenter.onDiscoverViewProfileClicked(discoverUser);
    }

    @Override
    public void onDiscoverCellPlayerCTASelected(DiscoverUser discoverUser) {
        mPresenter.onDiscoverViewCTAClicked(discoverUser);
    }
}
