/*
 * Shows a list of presenters in a RecyclerView, where each presenter names the view holder class
 * that displays it. View types are handed out lazily per view holder class, and holders are built
 * by reflection through a constructor taking a ViewGroup. Lifecycle events from the
 * ViewLifecycleListener are forwarded to every presenter on the main thread, and DESTROYED
 * detaches them all and ends the subscription. Replacing the list detaches presenters that are not
 * carried over, then either dispatches a DiffUtil result or refreshes everything. Removal and
 * change calls find a presenter either here or in the adapter of one of this adapter's presenters,
 * and notify whichever adapter owns it.
 */
package com.meldelix.words2.base.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment.LifecycleState;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.toybox.utils.ListUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder>
{
    private static final String TAG = RecyclerViewAdapter.class.getSimpleName();
    /**
     * A copy-on-write list lets the for-each loops in replacePresenters, removeAllItems and
     * setListClickable iterate over a snapshot, so changes to the list during a loop do not throw.
     */
    protected final List<RecyclerViewPresenter> presenters = new CopyOnWriteArrayList<>();
    private boolean useDiffUtil;
    /**
     * Together with classesByViewType this is a two-way map between view holder class and view
     * type, filled by getItemViewType; onCreateViewHolder can only resolve types that
     * getItemViewType has already handed out.
     */
    protected Map<Class, Integer> viewHolderTypes = new HashMap<>();
    protected Map<Integer, Class> classesByViewType = new HashMap<>();
    protected boolean circular;
    protected Map<Class, Constructor> constructorCache = new HashMap<>();
    /**
     * Suggested starting position, recomputed on every replacePresenters call and read through
     * getMiddle.
     */
    private int middle;

    private ViewLifecycleListener viewLifecycleListener;
    private Subscription lifecycleSubscription;

    @Inject
    public RecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        if (viewLifecycleListener == null) {
            throw new IllegalStateException("RecyclerViewAdapter requires a ViewLifecycleListener");
        }
        this.viewLifecycleListener = viewLifecycleListener;
        // The subscription is kept so that the DESTROYED case can unsubscribe itself.
        lifecycleSubscription = this.viewLifecycleListener.observeLifecycle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lifecycleState -> {
                    handleLifecycleState(lifecycleState);
                });
    }

    private void handleLifecycleState(LifecycleState lifecycleState) {
        switch (lifecycleState) {
            case HIDDEN :
                onViewPaused();
                break;
            case VISIBLE :
                onViewActive();
                break;
            case DESTROYED :
                // On destroy each presenter is only detached, without the onViewPaused call that
                // detachPresenter adds.
                if (!ListUtils.isEmpty(presenters)) {
                    int count = presenters.size();
                    for (int index = 0 ; index < count ; index++) {
                        presenters.get(index).onDetachedFromAdapter();
                    }
                }
                lifecycleSubscription.unsubscribe();
                break;
        }
    }

    public void setUseDiffUtil(boolean useDiffUtil) {
        this.useDiffUtil = useDiffUtil;
    }

    public void setCircular(boolean circular) {
        this.circular = circular;
    }

    public <T extends RecyclerViewPresenter> void addPresenter(T presenter) {
        this.presenters.add(presenter);
        presenter.setAdapter(this);
    }

    public <T extends RecyclerViewPresenter> void setPresenters(List<T> presenters) {
        // The diff must be computed before replacePresenters, because the callback holds
        // this.presenters itself, which replacePresenters clears and refills; dispatching
        // afterwards makes the notifications describe the new contents.
        if (useDiffUtil) {
            List<RecyclerViewPresenter> presenterList = new ArrayList<RecyclerViewPresenter>(presenters);
            RecyclerViewAdapterDiffCallback diffCallback = new RecyclerViewAdapterDiffCallback(
                    this.presenters, presenterList);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
            replacePresenters(presenters);
            diffResult.dispatchUpdatesTo(this);
        } else {
            replacePresenters(presenters);
            notifyDataSetChanged();
        }
    }

    private <T extends RecyclerViewPresenter> void replacePresenters(List<T> newPresenters) {

        // Iterate through the old presenters to make sure they can be detached. If running the
        // old list against the new list, those presenters that exist on both lists shouldn't be
        // detached.
        if (!ListUtils.isEmpty(presenters)) {
            // Matching uses contains, so equals decides whether an old presenter counts as carried
            // over and stays attached.
            boolean checkForMatches = !ListUtils.isEmpty(newPresenters);
            for (RecyclerViewPresenter oldPresenter : presenters) {
                if (checkForMatches && newPresenters.contains(oldPresenter)) {
                    // Do not detach - this presenter will be carried over to the new list
                } else {
                    detachPresenter(oldPresenter);
                }
            }
        }

        // Every new presenter, carried over or not, goes back through addPresenter and so has this
        // adapter set on it again.
        presenters.clear();
        if (!ListUtils.isEmpty(newPresenters)) {
            final int count = newPresenters.size();
            for (int index = 0; index < count; index++) {
                addPresenter(newPresenters.get(index));
            }
        }
        if (presenters.size() == 0) {
            middle = 0;
        } else if (circular) {
            // Since % binds tighter than -, this subtracts the remainder to land on a multiple of
            // the list size near the midpoint of the circular range, so the middle maps to index
            // 0. Example with 5 presenters: 1073741823 % 5 = 3, giving 1073741820.
            middle = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % presenters.size();
        } else {
            // Non-circular lists use the middle index, e.g. 5 presenters give 2.
            middle = presenters.size() / 2;
        }
    }

    public int getMiddle() {
        return this.middle;
    }

    public RecyclerViewPresenter getPresenter(int position) {
        // In circular mode the adapter position wraps by modulo, e.g. position 7 of 5 presenters
        // gives index 2; the list must not be empty here, or the modulo divides by zero.
        return presenters.get(circular ? position % presenters.size() : position);
    }

    private static void detachPresenter(RecyclerViewPresenter presenter) {
        presenter.onViewPaused();
        presenter.onDetachedFromAdapter();
    }

    /**
     * Works on the adapter that owns the presenter, which may be nested. Example: presenter at
     * index 3 removes indexes 3 and 2 and notifies the range starting at 2 with count 2; at index
     * 0 only that item goes.
     */
    public void removeItemAndPrevious(RecyclerViewPresenter presenter) {
        Position position = findPosition(presenter);
        if (position != null) {
            int startIndex;
            int removalCount;
            final int itemIndex = position.index;
            // Remove the item from the list
            position.adapter.presenters.remove(itemIndex);
            detachPresenter(presenter);

            // Removing the item does not shift the entries before it, so itemIndex - 1 still names
            // the preceding presenter.
            if (position.index > 0) {
                // Remove the item that preceded this item as well
                startIndex = itemIndex - 1;
                final RecyclerViewPresenter previousItemPresenter = position.adapter.presenters.remove(startIndex);
                detachPresenter(previousItemPresenter);
                removalCount = 2;
            } else {
                // Only one item was removed
                startIndex = itemIndex;
                removalCount = 1;
            }
            // Notify the list that the items have been removed
            position.adapter.notifyItemRangeRemoved(startIndex, removalCount);
        }
    }

    /**
     * Remove the given number of items, starting at the specified item
     * @param presenter the first item to remove
     * @param totalItemCount the number of items to remove
     */
    public void removeItem(RecyclerViewPresenter presenter, int totalItemCount) {
        Position position = findPosition(presenter);
        if (position != null) {
            final RecyclerViewAdapter adapter = position.adapter;
            RecyclerViewPresenter nextPresenter;
            int removedCount = 0;
            // Each pass removes at the same index because the rest of the list shifts down; once
            // the list ends, further passes do nothing. Example: size 5, start index 3,
            // totalItemCount 4 removes two items and notifies the range (3, 2).
            for (int itemIndex = 0; itemIndex < totalItemCount; itemIndex++) {
                if (position.index < adapter.presenters.size()) {
                    nextPresenter = adapter.presenters.remove(position.index);
                    detachPresenter(nextPresenter);
                    removedCount++;
                }
            }
            adapter.notifyItemRangeRemoved(position.index, removedCount);
        }
    }

    public void removeAllItems() {
        // The count is read before clearing; in circular mode it is Integer.MAX_VALUE, which is
        // what gets reported as removed.
        final int itemCount = getItemCount();
        for (RecyclerViewPresenter presenter : presenters) {
            detachPresenter(presenter);
        }
        presenters.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    public boolean containsItem(RecyclerViewPresenter presenter) {
        return getIndexOfPresenter(presenter) != -1;
    }

    public int getIndexOfPresenter(RecyclerViewPresenter presenter) {
        return presenters == null ? -1 : presenters.indexOf(presenter);
    }

    /**
     * Looks only one level deep: first this adapter, then the adapters returned by its own
     * presenters, returning the first match in list order, or null if none holds it.
     */
    private Position findPosition(RecyclerViewPresenter presenter) {
        // Is the presenter in this adapter?
        int index = getIndexOfPresenter(presenter);

        if (index != -1) {
            return new Position(this, index);
        }

        // See if the presenter is in an adapter that is carried by this adapter
        final int count = presenters == null ? 0 : presenters.size();
        RecyclerViewPresenter activePresenter;
        RecyclerViewAdapter adapter;
        for (int presenterIndex = 0 ; presenterIndex < count ; presenterIndex++) {
            activePresenter = presenters.get(presenterIndex);
            adapter = activePresenter.getAdapter();
            if (adapter != null) {
                index = adapter.getIndexOfPresenter(presenter);
                if (index != -1) {
                    return new Position(adapter, index);
                }
            }
        }
        return null;
    }

    public void handleDataChange(List<RecyclerViewPresenter> presenters) {
        int size = presenters.size();
        for (int index = 0 ; index < size ; index++) {
            handleDataChange(presenters.get(index));
        }
    }

    public void handleDataChange(RecyclerViewPresenter presenter) {
        Position position = findPosition(presenter);
        if (position != null) {
            // Notifying the owning adapter rather than this one keeps nested lists in step.
            position.adapter.notifyItemChanged(position.index);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Class presenterClass = getPresenter(position).getViewHolderClass();
        Integer type;
        if (viewHolderTypes.get(presenterClass) == null) {
            // A new class gets the current map size, so types run 0, 1, 2 in the order classes are
            // first seen; e.g. classes A, B, A yield 0, 1, 0.
            type = viewHolderTypes.size();

            viewHolderTypes.put(presenterClass, type);
            classesByViewType.put(type, presenterClass);
        } else {
            type = viewHolderTypes.get(presenterClass);
        }
        return type;
    }

    @Override
    public long getItemId(int position) {
        // No stable ids are given, so RecyclerView cannot match items by id.
        return RecyclerView.NO_ID;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class viewHolderClass = classesByViewType.get(viewType);
        Constructor cachedConstructor = constructorCache.get(viewHolderClass);
        if (cachedConstructor == null) {
            try {
                // getConstructor finds only public constructors, so each view holder class needs a
                // public one taking a single ViewGroup; the result is cached per class.
                cachedConstructor = viewHolderClass.getConstructor(new Class[]{ViewGroup.class});
                constructorCache.put(viewHolderClass, cachedConstructor);
            } catch (NoSuchMethodException e) {
                DLog.i(DLog.DEFAULT, TAG, "error getting constructor for ViewHolder class " + viewHolderClass.getSimpleName() + " " + e);

                Words2Application.getInstance().caughtException(e);
            }
        }
        // If the constructor lookup or the call fails, the error is logged and reported and null
        // is returned.
        ViewHolder holder = null;
        if (cachedConstructor != null) {
            try {
                holder = (ViewHolder)cachedConstructor.newInstance(new Object[]{parent});
                // Each holder gets the same lifecycle listener as the adapter, so it can follow
                // the view's lifecycle itself.
                holder.setViewLifecycleListener(viewLifecycleListener);
            } catch (Exception e) {
                DLog.i(DLog.DEFAULT, TAG, "error creating constructor for ViewHolder class " + viewHolderClass.getSimpleName() + " " + e.getCause());

                Words2Application.getInstance().caughtException(e);
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindPresenter(getPresenter(position));
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Lets the holder release its bound presenter state once RecyclerView recycles it.
        holder.onRecycled();
    }

    public void onViewActive() {
        if (!ListUtils.isEmpty(presenters)) {
            final int count = presenters.size();
            for (int index = 0; index < count; index++) {
                presenters.get(index).onViewActive();
            }
        }
    }

    public void onViewPaused() {
        if (!ListUtils.isEmpty(presenters)) {
            final int count = presenters.size();
            for (int index = 0; index < count; index++) {
                presenters.get(index).onViewPaused();
            }
        }
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(presenters)) {
            return 0;
        }
        if (circular) {
            // A circular list reports the largest int as its size so it seems endless;
            // getPresenter wraps positions back into the real list.
            return Integer.MAX_VALUE;
        }
        return presenters.size();
    }

    public void setListClickable(boolean clickable) {
        if (!ListUtils.isEmpty(presenters)) {
            for (RecyclerViewPresenter presenter : presenters) {
                // Applied to each presenter currently held; presenters added later keep their own
                // setting.
                presenter.setClickable(clickable);
            }
        }
    }

    public boolean isCircular() {
        return circular;
    }

    /**
     * The adapter holding a presenter and the presenter's index within it.
     */
    public class Position {
        final RecyclerViewAdapter adapter;
        final int index;
        Position(RecyclerViewAdapter adapter, int index) {
            this.adapter = adapter;
            this.index = index;
        }
    }
}
