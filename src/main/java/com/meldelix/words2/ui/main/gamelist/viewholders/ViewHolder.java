/*
 * Base RecyclerView holder that inflates its layout, binds annotated views with ButterKnife and
 * attaches a presenter of type T. bindPresenter is the entry point: it notifies a lifecycle
 * presenter that is new to this holder, lets the subclass fill views through bindPresenterData,
 * then applies overlay and margin behaviour according to the extra interfaces the presenter
 * implements. onRecycled notifies the presenter, drops it and hides any overlay.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class ViewHolder<T> extends RecyclerView.ViewHolder {

    /** Presenter told when it is bound to a new holder and when its holder is recycled. */
    public interface LifecyclePresenter {
        void onBindToNewViewHolder();

        void onRecycled();
    }

    /** Presenter that sets the item's margins, in pixels. */
    public interface MarginPresenter {
        int getLeftMargin();

        int getTopMargin();

        int getRightMargin();

        int getBottomMargin();
    }

    /** Presenter that may cover the cell with a colored overlay that swallows clicks. */
    public interface OverlayPresenter {
        boolean shouldShowOverlay();

        @ColorInt
        int getOverlayColor();
    }

    /** Click listener of a cell: hands each click to doClick. */
    public abstract static class CellClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            doClick(v);
        }

        protected abstract void doClick(View v);
    }

    /**
     * Created on first need and kept for the holder's lifetime; it is hidden rather than removed
     * when not wanted.
     */
    protected View mOverlay;
    public T mPresenter;

    public ViewHolder(ViewGroup container, @LayoutRes int viewID) {
        // Inflated with attachToRoot false so the container does not add the view itself; bind
        // runs only after super has stored the inflated view as itemView, which it binds against.
        super(LayoutInflater.from(container.getContext()).inflate(viewID, container, false));
        bind();
    }

    protected void bind() {
        ButterKnife.bind(this, itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void bindPresenter(T presenter) {
        // Identity check: passing the presenter already held does not fire onBindToNewViewHolder a
        // second time.
        if (mPresenter != presenter && presenter instanceof ViewHolder.LifecyclePresenter) {
            ((ViewHolder.LifecyclePresenter) presenter).onBindToNewViewHolder();
        }
        mPresenter = presenter;
        bindPresenterData(mPresenter);
        // A presenter without the overlay interface still hides an overlay left by an earlier
        // presenter, because the holder is reused.
        if (presenter instanceof ViewHolder.OverlayPresenter) {
            setupOverlay((ViewHolder.OverlayPresenter)presenter);
        } else if (mOverlay != null) {
            mOverlay.setVisibility(View.GONE);
        }
        setupMarginPresenter(mPresenter);
    }

    private void setupMarginPresenter(T presenter) {
        // Margins are applied only when the parent gave MarginLayoutParams; otherwise the
        // presenter's values are ignored.
        if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)itemView.getLayoutParams();
            if (presenter instanceof ViewHolder.MarginPresenter) {
                ViewHolder.MarginPresenter marginPresenter = (ViewHolder.MarginPresenter)presenter;
                layoutParams.bottomMargin = marginPresenter.getBottomMargin();
                layoutParams.topMargin = marginPresenter.getTopMargin();
                layoutParams.rightMargin = marginPresenter.getRightMargin();
                layoutParams.leftMargin = marginPresenter.getLeftMargin();
            } else {
                layoutParams.bottomMargin = 0;
                layoutParams.topMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.leftMargin = 0;
            }
            // Reassigning the params makes the view request a new layout, so the changed margins
            // take effect.
            itemView.setLayoutParams(layoutParams);
        }
    }

    @CallSuper
    public void bindPresenterData(T presenter) {}

    protected void setupOverlay(ViewHolder.OverlayPresenter mPresenter) {
        if (mPresenter.shouldShowOverlay()) {
            createOverlay();
            displayOverlay(mPresenter.getOverlayColor());
        } else {
            if (mOverlay != null) {
                mOverlay.setVisibility(View.GONE);
            }
        }
    }

    private void createOverlay() {
        // Only a ViewGroup item can host the overlay. For a plain View item, mOverlay stays null
        // and displayOverlay does nothing.
        if (mOverlay == null && itemView instanceof ViewGroup) {
            mOverlay = new View(itemView.getContext());
            ((ViewGroup) itemView).addView(mOverlay);
            // Setting any listener makes the overlay clickable, and that is what keeps touches
            // from reaching the cell's views below it.
            mOverlay.setOnClickListener(new CellClickListener() {
                @Override
                protected void doClick(View v) {
                    // the overlay swallows clicks on the cell
                }
            });
        }
    }

    protected int getOverlayHeight(ViewGroup container) {
        return container.getMeasuredHeight();
    }

    protected void displayOverlay(@ColorInt int color) {
        if (mOverlay != null) {
            // don't display the overlay while it is being set up
            mOverlay.setVisibility(View.GONE);

            mOverlay.setBackgroundColor(color);
            ViewGroup.LayoutParams layoutParams = mOverlay.getLayoutParams();
            ViewGroup overlayParent = (ViewGroup)mOverlay.getParent();

            // Measures the parent with zero specs, which means UNSPECIFIED mode with size 0, so
            // that its measured height is available even before layout.
            overlayParent.measure(0, 0);

            // Subclasses may override getOverlayHeight; by default the overlay covers the parent's
            // full measured height.
            layoutParams.height = getOverlayHeight(overlayParent);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mOverlay.setLayoutParams(layoutParams);
            mOverlay.setVisibility(View.VISIBLE);
        }
    }

    @CallSuper
    public void onRecycled() {
        if (mPresenter != null) {
            if (mPresenter instanceof ViewHolder.LifecyclePresenter) {
                ((ViewHolder.LifecyclePresenter) mPresenter).onRecycled();
            }
        }
        mPresenter = null;
        if (mOverlay != null) {
            mOverlay.setVisibility(View.GONE);
        }
    }
}
