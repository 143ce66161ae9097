/*
 * Base for debug menu rows with a checkbox: it keeps the label and checked state that the view
 * holder shows, and records each tap's new state before forwarding it to onCheckboxChanged.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.content.Context;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

/**
 * Debug menu row with a labelled checkbox. Subclasses set the starting state with
 * setDefaultChecked and store each change in onCheckboxChanged.
 */
public abstract class DebugMenuCheckboxPresenter extends RecyclerViewPresenter<Void> implements DebugMenuCheckboxViewHolder.Presenter {

    /**
     * Copied from the superclass's field of the same name, which this one hides.
     */
    protected Context mContext;

    private String text;
    /**
     * Updated both by setDefaultChecked and by taps, so a rebind after recycling shows the last
     * state.
     */
    private boolean checked;

    /**
     * Leaves the label null until setText is called, and the box unchecked.
     */
    public DebugMenuCheckboxPresenter() {
        super(DebugMenuCheckboxViewHolder.class);
        mContext = super.mContext;
        mShowOverlayWhenOffline = false;
    }

    public DebugMenuCheckboxPresenter(int textResId) {
        // The no-argument constructor must run first so mContext is set before getString is
        // called.
        this();
        this.text = mContext.getString(textResId);
    }

    @Override
    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
        updateCellSafe();
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    /**
     * Sets the state shown without reporting it through onCheckboxChanged.
     */
    public void setDefaultChecked(boolean checked) {
        this.checked = checked;
        updateCellSafe();
    }

    @Override
    public void onCheckboxClicked(boolean isChecked) {
        // The state is stored before the subclass hears of it, so isChecked already returns the
        // new value inside onCheckboxChanged. No cell refresh is asked for here, since the widget
        // has already toggled itself.
        this.checked = isChecked;
        onCheckboxChanged(isChecked);
    }

    public abstract void onCheckboxChanged(boolean isChecked);
}
