/*
 * Holds the shared state and behaviour of a cell presenter in the game list's RecyclerView: view
 * holder class, margins, title, subtitle, icon, span size, offline overlay settings and an
 * optional weakly held interactor. Visibility is tracked by counting bound view holders. The first
 * bind fires onBecameVisible and the last recycle fires onHidden, both for subclasses to override.
 * updateCellSafe asks the attached adapter to rebind this presenter on the UI thread, and
 * onDestroy detaches the adapter so later updates do nothing.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

public abstract class RecyclerViewPresenter<T> implements ViewHolder.LifecyclePresenter, ViewHolder.MarginPresenter, ViewHolder.OverlayPresenter {
    public final Context context;

    /**
     * Held weakly, so the presenter never keeps its interactor alive; the caller must hold a
     * strong reference.
     */
    public WeakReference<T> interactor;
    public String title;
    public String subtitle;

    protected int leftMargin;
    protected int topMargin;
    protected int rightMargin;
    protected int bottomMargin;

    @DrawableRes
    protected int iconResource;

    /**
     * Span of 4 until setSpanSize changes it.
     */
    private int spanSize = 4;
    protected boolean clickable = true;
    public boolean showOverlayWhenOffline = true;

    /**
     * Number of view holders currently bound to this presenter; isVisible is true while it is
     * above 0.
     */
    protected int visibleCount;

    public RecyclerViewAdapter adapter;
    private final Class<? extends ViewHolder> viewHolderClass;

    public RecyclerViewPresenter() {
        this(DefaultViewHolder.class);
    }

    public RecyclerViewPresenter(Class<? extends ViewHolder> viewHolderClass) {
        this.viewHolderClass = viewHolderClass;
        this.context = Words2Application.getInstance();
    }

    public void setAdapter(RecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void bindViewHolder(ViewHolder viewHolder) {
        viewHolder.bindPresenter(this);
    }

    /**
     * Skips the work when nothing is bound, and re-checks adapter inside the runnable because
     * onDestroy may clear it before the runnable runs.
     */
    public void updateCellSafe() {
        if (isVisible()) {
            UIUtils.runOnUIThreadImmediate(new Runnable() {
                @Override
                public final void run() {
                    if (adapter != null) {
                        adapter.handleDataChange(RecyclerViewPresenter.this);
                    }
                }
            });
        }
    }

    public void setIconResource(@DrawableRes int iconId) {
        this.iconResource = iconId;
    }

    public void setMargins(int left, int top, int right, int bottom) {
        this.leftMargin = left;
        this.topMargin = top;
        this.rightMargin = right;
        this.bottomMargin = bottom;
    }

    @Override
    public int getLeftMargin() {
        return this.leftMargin;
    }

    @Override
    public int getTopMargin() {
        return this.topMargin;
    }

    @Override
    public int getRightMargin() {
        return this.rightMargin;
    }

    @Override
    public int getBottomMargin() {
        return this.bottomMargin;
    }


    public boolean isVisible() {
        return visibleCount > 0;
    }

    public void onBecameVisible() {
        // Implemented by sub-class.
    }

    protected void onHidden() {
        // Implemented by sub-class.
    }

    @Override
    public void onBindToNewViewHolder() {
        ++visibleCount;
        // Only the 0 to 1 step fires onBecameVisible, so binding a second holder does not restart
        // subclass work.
        if (visibleCount == 1) {
            onBecameVisible();
        }
    }

    @Override
    public void onRecycled() {
        --visibleCount;
        // Only reaching exactly 0 fires onHidden, so each recycle must pair with an earlier bind.
        if (visibleCount == 0) {
            onHidden();
        }
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setShowOverlayWhenOffline(boolean showOverlayWhenOffline) {
        this.showOverlayWhenOffline = showOverlayWhenOffline;
    }

    @Override
    public boolean shouldShowOverlay() {
        // Shown only when enabled and the connectivity manager reports no connection.
        return showOverlayWhenOffline && !Words2Application.getInstance().getConnectivityManager().isConnected();
    }

    @Override
    public int getOverlayColor() {
        Resources r = context.getResources();
        return r.getColor(R.color.recycler_view_offline_overlay);
    }

    public Class<? extends ViewHolder> getViewHolderClass() {
        return viewHolderClass;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleResource(@StringRes int stringRes) {
        this.title = context.getString(stringRes);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setInteractor(T interactor) {
        this.interactor = new WeakReference<>(interactor);
    }

    public T getInteractor() {
        // Null when the cell is not clickable, when no interactor was set, or when the weak
        // reference has been cleared.
        return clickable && interactor != null ? interactor.get() : null;
    }

    public void setSpanSize(int size) {
        this.spanSize = size;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void onDestroy() {
        // After this, updateCellSafe no longer reaches an adapter.
        adapter = null;
    }

    public void onViewActive() {
    }

    public void onViewPaused() {
    }
}
