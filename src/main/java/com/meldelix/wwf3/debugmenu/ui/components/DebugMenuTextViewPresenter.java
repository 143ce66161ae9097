/*
 * Holds one line of text for a debug-menu recycler row and is tied to DebugMenuTextViewViewHolder
 * by the class passed to the base presenter. The no-argument constructor leaves text null until
 * setText is called.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

public class DebugMenuTextViewPresenter extends RecyclerViewPresenter<Void> implements DebugMenuTextViewViewHolder$Presenter {

    private String text;

    public DebugMenuTextViewPresenter(String text) {
        super(DebugMenuTextViewViewHolder.class);
        this.text = text;
    }
    public DebugMenuTextViewPresenter() {
        super(DebugMenuTextViewViewHolder.class);
    }

    @Override
    public String getText() {
        return this.text;
    }

    /**
     * The field is assigned before updateCellSafe runs, so any rebind that call triggers reads the
     * new value through getText.
     */
    public void setText(String text) {
        this.text = text;
        updateCellSafe();
    }
}
