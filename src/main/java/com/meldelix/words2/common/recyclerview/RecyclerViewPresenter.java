/*
 * Base class for the presenter behind one list cell. It names the view holder class to build,
 * holds display state (margins, title, icon, span size, overlay flags) and links back to the
 * adapter that shows it. setAdapter starts a fresh subscription set, and onDetachedFromAdapter
 * drops the adapter and unsubscribes. View holders report binding and recycling, and the resulting
 * bound count drives the onBecameVisible and onHidden hooks, which onViewActive and onViewPaused
 * can replay while bound. updateCellSafe reports data changes to the adapter on the UI thread, and
 * only while the cell is visible.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class RecyclerViewPresenter<T> implements ViewHolder.LifecyclePresenter, ViewHolder.MarginPresenter, ViewHolder.OverlayPresenter {

    private final Class<? extends ViewHolder> viewHolderClass;
    /**
     * Created for each attached adapter and null before the first attach and after detach;
     * registerSubscription and deregisterSubscription do nothing while it is null.
     */
    protected CompositeSubscription subscriptions;
    protected final Context mContext;
    protected RecyclerViewAdapter adapter;

    /**
     * Held weakly so this presenter does not keep the interactor alive; getInteractor returns null
     * once the interactor has been collected.
     */
    protected WeakReference<T> mInteractor;
    protected int mIconResource;
    protected int leftMargin;
    protected int topMargin;
    protected int rightMargin;
    protected int bottomMargin;
    protected String mTitle;
    protected String mSubtitle;
    protected RecyclerViewPresenter.PositionType positionType;
    /**
     * Number of view holders currently bound to this presenter; a value above zero means the cell
     * is visible.
     */
    protected int boundCount;

    /**
     * The amount of cells that this cell will appear to encompass
     */
    private int spanSize = 4;

    /**
     * Subclasses turn this off to keep the cell undimmed while offline.
     */
    protected boolean mShowOverlayWhenOffline = true;
    private boolean showOverlay = false;

    protected boolean clickable = true;

    public RecyclerViewPresenter() {
        this(DefaultViewHolder.class);
    }

    public RecyclerViewPresenter(Class<? extends ViewHolder> viewHolderClass) {
        this.viewHolderClass = viewHolderClass;
        mContext = Words2Application.getInstance();
    }

    public final void setAdapter(RecyclerViewAdapter adapter) {
        // Attaching the same adapter again does nothing, so the hook and the new subscription set
        // run once per distinct adapter.
        if (this.adapter != adapter) {
            subscriptions = new CompositeSubscription();
            this.adapter = adapter;
            onAttachedToAdapter();
        }
    }

    // Called after the presenter has been attached to a new adapter.
    protected void onAttachedToAdapter() {
    }

    public RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    // At some point our presenter won't be connected to an adapter anymore, so clean up.
    public void onDetachedFromAdapter() {
        adapter = null;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    public void setPositionType(RecyclerViewPresenter.PositionType positionType) {
        this.positionType = positionType;
    }

    public PositionType getPositionType() {
        return positionType;
    }

    /**
     * @returns a resource representing the color that this should be
     * identified by
     *
     * By default, we use transparent, which we assume means that
     * we should highlight this cell with the default view color.
     */
    public int getIdentificationColor() {
        return R.color.transparent;
    }

    // Post a data change to the adapter on the UI thread, only while the cell is visible
    public void updateCellSafe() {
        if (isVisible()) {
            // Skipped while no view holder is bound, so hidden cells cause no adapter updates.
            UIUtils.runOnUIThread(this::notifyAdapterDataChanged);
        }
    }

    // Propogate the update to the adapter
    private void notifyAdapterDataChanged() {
        if (adapter != null) {
            adapter.handleDataChange(this);
        }
    }

    public void setIconResource(int iconResource) {
        this.mIconResource = iconResource;
    }

    public void setMargins(int left, int top, int right, int bottom){
        leftMargin = left;
        topMargin = top;
        rightMargin = right;
        bottomMargin = bottom;
    }

    @Override
    public int getLeftMargin() {
        return leftMargin;
    }

    @Override
    public int getTopMargin() {
        return topMargin;
    }

    @Override
    public int getRightMargin() {
        return rightMargin;
    }

    @Override
    public int getBottomMargin() {
        return bottomMargin;
    }

    public boolean isVisible() {
        return boundCount > 0;
    }

    @Override
    public void onBindToNewViewHolder() {
        ++boundCount;
        // Only the first binding fires onBecameVisible. A second holder bound to the same
        // presenter, taking the count from 1 to 2, fires nothing.
        if (boundCount == 1) {
            onBecameVisible();
        }
    }

    @Override
    public void onRecycled() {
        --boundCount;
        // onHidden fires only when the last bound holder is recycled: a count going from 2 to 1
        // fires nothing, from 1 to 0 fires.
        if (boundCount == 0) {
            onHidden();
        }
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setShowOverlayWhenOffline(boolean showOverlayWhenOffline) {
        this.mShowOverlayWhenOffline = showOverlayWhenOffline;
    }

    public void setShowOverlay(boolean showOverlay) {
        this.showOverlay = showOverlay;
    }

    @Override
    public boolean shouldShowOverlay() {
        // An explicit overlay always shows; otherwise the overlay shows only when the offline flag
        // is on and there is no connection.
        return this.showOverlay || (this.mShowOverlayWhenOffline && !Words2Application.getInstance().getConnectivityManager().isConnected());
    }

    @Override
    public int getOverlayColor() {
        return mContext.getResources().getColor(R.color.recycler_view_offline_overlay);
    }

    public Class<? extends ViewHolder> getViewHolderClass() {
        return viewHolderClass;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setTitleResource(int titleResourceId) {
        this.mTitle = mContext.getString(titleResourceId);
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }

    public void setInteractor(T interactor) {
        this.mInteractor = new WeakReference<>(interactor);
    }

    protected T getInteractor() {
        // Null when the cell is not clickable, when no interactor was set, or when it has been
        // collected, so callers must check for null.
        return clickable && mInteractor != null ? mInteractor.get() : null;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public int getSpanSize() {
        return spanSize;
    }

    protected void onBecameVisible() {
    }

    protected void onHidden() {
    }

    public final void onViewActive() {
        // Lets a caller replay onBecameVisible without a new binding; unbound cells ignore it.
        if (isVisible()) {
            onBecameVisible();
        }
    }

    public final void onViewPaused() {
        if (isVisible()) {
            onHidden();
        }
    }

    protected void registerSubscription(Subscription s) {
        // A subscription registered before attach or after detach is not tracked, and so is not
        // unsubscribed on the next detach.
        if (subscriptions != null) {
            subscriptions.add(s);
        }
    }
    protected void deregisterSubscription(Subscription s) {
        if (subscriptions != null) {
            subscriptions.remove(s);
        }
    }

    public int getEstimatedHeight() {
        // Returns -1 unless a subclass overrides it.
        return -1;
    }

    public enum PositionType {
        Unknown,
        Top,
        Middle,
        Bottom,
        Standalone
    }

    public boolean isItemTheSame(RecyclerViewPresenter item2) {
        // Compares by identity, so by default two presenters are the same item only if they are
        // the same object.
        return item2 == this;
    }

}
