/*
 * Adapts two presenter lists for DiffUtil: sizes come straight from the lists, identity is decided
 * by each old presenter's isItemTheSame against the new one, and contents always count as changed
 * with no payload, so every matched item is reported as fully changed.
 */
package com.meldelix.words2.base.recyclerview;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public class RecyclerViewAdapterDiffCallback extends DiffUtil.Callback
{
    /**
     * Both lists are held by reference, not copied; the adapter passes its live list as the old
     * one, so calculateDiff must run before that list is changed.
     */
    List<RecyclerViewPresenter> oldPresenters;
    List<RecyclerViewPresenter> newPresenters;

    public RecyclerViewAdapterDiffCallback(List<RecyclerViewPresenter> oldList,
                                           List<RecyclerViewPresenter> newList)
    {
        oldPresenters = oldList;
        newPresenters = newList;
    }

    @Override
    public int getOldListSize() {
        return oldPresenters.size();
    }

    @Override
    public int getNewListSize() {
        return newPresenters.size();
    }

    @Override
    public boolean areItemsTheSame(int oldIndexPosition, int newIndexPosition) {
        return oldPresenters.get(oldIndexPosition).isItemTheSame(newPresenters.get(newIndexPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return false; // contents are always treated as changed
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return null;
    }
}
