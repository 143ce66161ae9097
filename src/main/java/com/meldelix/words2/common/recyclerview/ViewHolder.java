/*
 * Base class of list cells. A holder inflates or takes its item view, binds its views through
 * ButterKnife and keeps the presenter it currently shows. bindPresenter is the entry point: it
 * fires the lifecycle callback, then bindPresenterData, then the overlay, then the margins. It
 * resets every optional feature when the presenter lacks it, because a holder is reused.
 * onRecycled reverses the binding, so the next bindPresenter counts as a new presenter.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;

/**
 * Base holder of the current (androidx) list cells: inflates a layout, binds its views with
 * ButterKnife and applies the presenter's overlay and margins. Ported from the older
 * ui.main.gamelist.viewholders.ViewHolder; adds the view lifecycle listener the adapter hands over.
 */
public abstract class ViewHolder<T> extends RecyclerView.ViewHolder {

    /** Presenter told when it is bound to a new holder and when its holder is recycled. */
    public interface LifecyclePresenter {
        /**
         * Called from bindPresenter before its data is bound, only when the presenter differs from
         * the one the holder last held.
         */
        void onBindToNewViewHolder();

        /**
         * Called from the holder's onRecycled while mPresenter still refers to this presenter.
         */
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

    /**
     * Created on the first overlay request and then reused; it stays null when no presenter has
     * asked for an overlay.
     */
    protected View mOverlay;
    public T mPresenter;
    /**
     * Set by the adapter after construction, so it is null inside the constructors and inside
     * bind.
     */
    protected ViewLifecycleListener mViewLifecycleListener;

    public ViewHolder(ViewGroup container, @LayoutRes int viewID) {
        // attachToRoot is false: RecyclerView attaches the item itself.
        super(LayoutInflater.from(container.getContext()).inflate(viewID, container, false));
        // This runs in the super constructor, before a subclass's own field initializers, so a
        // subclass field with an initializer would overwrite what ButterKnife set.
        bind();
    }

    /** For holders that build their item view themselves. */
    public ViewHolder(View itemView) {
        super(itemView);
        bind();
    }

    /**
     * Subclasses can override this to bind their views in another way.
     */
    protected void bind() {
        ButterKnife.bind(this, itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** The adapter calls this right after creating the holder; subclasses may build child adapters here. */
    public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
        mViewLifecycleListener = viewLifecycleListener;
    }

    public ViewLifecycleListener getViewLifecycleListener() {
        return mViewLifecycleListener;
    }

    public T getPresenter() {
        return mPresenter;
    }

    public void bindPresenter(T presenter) {
        // The lifecycle callback fires only when the presenter object changes.
        if (mPresenter != presenter && presenter instanceof LifecyclePresenter) {
            ((LifecyclePresenter) presenter).onBindToNewViewHolder();
        }
        mPresenter = presenter;
        // Data is bound before the overlay and margins, so those two steps see the views as this
        // presenter set them.
        bindPresenterData(mPresenter);
        if (presenter instanceof OverlayPresenter) {
            setupOverlay((OverlayPresenter) presenter);
        } else if (mOverlay != null) {
            mOverlay.setVisibility(View.GONE);
        }
        setupMarginPresenter(mPresenter);
    }

    private void setupMarginPresenter(T presenter) {
        // RecyclerView.LayoutParams extend MarginLayoutParams, so this applies in a RecyclerView;
        // other params leave the margins untouched.
        if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            if (presenter instanceof MarginPresenter) {
                MarginPresenter marginPresenter = (MarginPresenter) presenter;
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
            // Set again so the view requests a new layout with the changed margins.
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Subclasses override this to fill their views and must call super.
     */
    @CallSuper
    public void bindPresenterData(T presenter) {}

    protected void setupOverlay(OverlayPresenter presenter) {
        if (presenter.shouldShowOverlay()) {
            createOverlay();
            displayOverlay(presenter.getOverlayColor());
        } else if (mOverlay != null) {
            mOverlay.setVisibility(View.GONE);
        }
    }

    private void createOverlay() {
        // Created at most once, and only if the item view can hold children.
        if (mOverlay == null && itemView instanceof ViewGroup) {
            // It is added as the last child, so it is drawn after the other children.
            mOverlay = new View(itemView.getContext());
            ((ViewGroup) itemView).addView(mOverlay);
            // the overlay swallows clicks on the cell
            mOverlay.setOnClickListener(v -> { });
        }
    }

    /** Subclasses can override this to cover less than the parent's full measured height. */
    protected int getOverlayHeight(ViewGroup container) {
        // Called after the parent has been measured with unspecified specs, so this is the
        // parent's unconstrained content height.
        return container.getMeasuredHeight();
    }

    protected void displayOverlay(@ColorInt int color) {
        if (mOverlay != null) {
            // Hidden while the parent is measured, so its own old height is not counted in the
            // parent's measured height.
            mOverlay.setVisibility(View.GONE);
            mOverlay.setBackgroundColor(color);
            // Not null, because addView gave the overlay default layout params from its parent.
            ViewGroup.LayoutParams layoutParams = mOverlay.getLayoutParams();
            // The parent is the item view, because createOverlay is the only place the overlay is
            // added.
            ViewGroup overlayParent = (ViewGroup) mOverlay.getParent();
            // UNSPECIFIED specs, so a height is available before the next layout pass.
            overlayParent.measure(0, 0);
            layoutParams.height = getOverlayHeight(overlayParent);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mOverlay.setLayoutParams(layoutParams);
            mOverlay.setVisibility(View.VISIBLE);
        }
    }

    @CallSuper
    public void onRecycled() {
        if (mPresenter instanceof LifecyclePresenter) {
            ((LifecyclePresenter) mPresenter).onRecycled();
        }
        // Cleared so that bindPresenter treats the next presenter as new.
        mPresenter = null;
        if (mOverlay != null) {
            // Hidden so the next presenter starts without an overlay unless it asks for one.
            mOverlay.setVisibility(View.GONE);
        }
    }
}
