/*
 * Base for debug menu rows made of one button: it keeps the label that the view holder reads
 * through getText and leaves the tap action to onButtonClicked.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.content.Context;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

/**
 * Debug menu row showing one button. Subclasses say what a tap does.
 */
public abstract class DebugMenuButtonPresenter extends RecyclerViewPresenter<Void> implements DebugMenuButtonViewHolder.Presenter {

    /**
     * The application context, set before any subclass constructor body runs.
     */
    protected Context mContext;

    private String text;

    /**
     * Leaves the button text null until setText is called.
     */
    public DebugMenuButtonPresenter() {
        super(DebugMenuButtonViewHolder.class);
        // Copies the superclass's context into this class's own mContext, which hides the
        // inherited field. Subclasses read this copy.
        mContext = super.mContext;
        mShowOverlayWhenOffline = false;
    }

    public DebugMenuButtonPresenter(int textResId) {
        // Runs the no-argument constructor first so mContext is set before the string resource is
        // looked up; without it getString would be called on null.
        this();
        this.text = mContext.getString(textResId);
    }

    @Override
    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
        // Asks the bound cell to refresh so the new text shows at once.
        updateCellSafe();
    }

    @Override
    public abstract void onButtonClicked();
}
