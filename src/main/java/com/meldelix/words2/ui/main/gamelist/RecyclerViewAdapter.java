/*
 * Keeps presenters in a list and maps each position to one of them, wrapping with modulo in
 * circular mode. View types come from the presenters' holder classes in the order they are first
 * seen. onCreateViewHolder turns a type back into a class and builds the holder through its cached
 * (ViewGroup) constructor, and binding passes the holder to the presenter at that position. middle
 * is computed only in setPresenters, so it reflects the circular flag in force at that time.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

/**
 * Adapter whose items are presenters. Each presenter names its ViewHolder class; the adapter turns
 * those classes into view types and builds the holders by reflection through their public
 * (ViewGroup) constructor. In circular mode the list repeats without end.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Its iterators read a snapshot, so a presenter can change the list during the loops below
     * without a ConcurrentModificationException.
     */
    protected final List<RecyclerViewPresenter> presenters = new CopyOnWriteArrayList<>();
    /**
     * This map and classesByViewType are inverses that grow together. Types are never removed, so
     * their size is the number of distinct holder classes seen.
     */
    protected final Map<Class, Integer> viewHolderTypes = new HashMap<>();
    protected final Map<Integer, Class> classesByViewType = new HashMap<>();
    /**
     * getConstructor runs once per holder class; later creations reuse the cached constructor.
     */
    protected final Map<Class, Constructor> constructorCache = new HashMap<>();
    protected boolean circular;
    private int middle;

    @Inject
    public RecyclerViewAdapter() {
    }

    public void setCircular(boolean circular) {
        // Only sets the flag; middle is not recomputed until the next setPresenters.
        this.circular = circular;
    }

    /**
     * Replaces the presenters and redraws the list. The old presenters that are not in the new
     * list are paused.
     */
    public void setPresenters(List<? extends RecyclerViewPresenter> newPresenters) {
        for (RecyclerViewPresenter oldPresenter : presenters) {
            // contains uses equals. A null list pauses every old presenter and leaves the adapter
            // empty.
            if (newPresenters == null || !newPresenters.contains(oldPresenter)) {
                oldPresenter.onViewPaused();
            }
        }
        presenters.clear();
        if (newPresenters != null) {
            for (RecyclerViewPresenter presenter : newPresenters) {
                presenters.add(presenter);
                presenter.setAdapter(this);
            }
        }
        // In circular mode the middle is the largest multiple of the list size not above
        // MAX_VALUE / 2, so scrolling to it shows the first presenter with room on both sides.
        if (presenters.isEmpty()) {
            middle = 0;
        } else if (circular) {
            // With 4 presenters, MAX_VALUE / 2 is 1073741823, whose remainder by 4 is 3, so middle
            // is 1073741820 and getPresenter maps it to index 0.
            middle = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % presenters.size();
        } else {
            // For example, 5 presenters give 2, the centre index.
            middle = presenters.size() / 2;
        }
        notifyDataSetChanged();
    }

    public int getMiddle() {
        return middle;
    }

    public RecyclerViewPresenter getPresenter(int position) {
        // In circular mode, positions wrap: with 4 presenters, position 1073741821 maps to index
        // 1. With an empty list the modulo would divide by zero, but getItemCount then reports 0,
        // so RecyclerView never asks.
        return presenters.get(circular ? position % presenters.size() : position);
    }

    /**
     * Returns -1 when the presenter is absent. In circular mode this is the list index, not an
     * adapter position.
     */
    public int getIndexOfPresenter(RecyclerViewPresenter presenter) {
        return presenters.indexOf(presenter);
    }

    /**
     * Removes totalItemCount items starting at the given presenter, when it is in the list.
     */
    public void removeItem(RecyclerViewPresenter presenter, int totalItemCount) {
        // For example, with 5 presenters, starting at index 3 with totalItemCount 4 removes 2
        // presenters and notifies removal of positions 3 and 4.
        int index = presenters.indexOf(presenter);
        if (index == -1) {
            return;
        }
        int removed = 0;
        // Stops at the end of the list, so removed can be smaller than totalItemCount; each
        // removed presenter is paused.
        while (removed < totalItemCount && index < presenters.size()) {
            presenters.remove(index).onViewPaused();
            removed++;
        }
        notifyItemRangeRemoved(index, removed);
    }

    public void handleDataChange(RecyclerViewPresenter presenter) {
        // Changes for presenters not in the list are ignored.
        int index = presenters.indexOf(presenter);
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    public void handleDataChange(List<? extends RecyclerViewPresenter> changedPresenters) {
        for (RecyclerViewPresenter presenter : changedPresenters) {
            handleDataChange(presenter);
        }
    }

    /**
     * Passes the lifecycle call to every current presenter in list order; onViewPaused below does
     * the same for pausing.
     */
    public void onViewActive() {
        for (RecyclerViewPresenter presenter : presenters) {
            presenter.onViewActive();
        }
    }

    public void onViewPaused() {
        for (RecyclerViewPresenter presenter : presenters) {
            presenter.onViewPaused();
        }
    }

    @Override
    public int getItemViewType(int position) {
        Class viewHolderClass = getPresenter(position).getViewHolderClass();
        Integer type = viewHolderTypes.get(viewHolderClass);
        if (type == null) {
            // Types are handed out in order of first appearance: the first holder class seen gets
            // 0, the next new class gets 1, and so on.
            type = viewHolderTypes.size();
            viewHolderTypes.put(viewHolderClass, type);
            classesByViewType.put(type, viewHolderClass);
        }
        return type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type was registered by getItemViewType, which RecyclerView calls before it creates a
        // holder of that type.
        Class viewHolderClass = classesByViewType.get(viewType);
        try {
            Constructor constructor = constructorCache.get(viewHolderClass);
            if (constructor == null) {
                // Finds only a public constructor taking exactly one ViewGroup; a holder class
                // without one fails here.
                constructor = viewHolderClass.getConstructor(ViewGroup.class);
                constructorCache.put(viewHolderClass, constructor);
            }
            return (ViewHolder) constructor.newInstance(parent);
        } catch (Exception e) {
            // Any reflection failure, including a constructor that throws, is reported and null is
            // returned.
            Words2Application.getInstance().caughtException(e);
            return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        getPresenter(position).bindViewHolder(holder);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // After the base adapter's handling, the holder gets its own onRecycled call.
        holder.onRecycled();
    }

    @Override
    public int getItemCount() {
        if (presenters.isEmpty()) {
            return 0;
        }
        // In circular mode MAX_VALUE makes the list effectively endless; an empty list reports 0
        // in both modes.
        return circular ? Integer.MAX_VALUE : presenters.size();
    }
}
