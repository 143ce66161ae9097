/*
 * Presenter that gives TextDescriptionViewHolder a text value and its alignment. The alignment
 * defaults to LEFT and is fixed at construction.
 */
package com.meldelix.words2.common.recyclerview;

import com.meldelix.words2.base.uistring.UIString;

public class TextDescriptionPresenter extends RecyclerViewPresenter<Void> implements TextDescriptionViewHolder.Presenter {

    private TextDescriptionViewHolder.Alignment alignment = TextDescriptionViewHolder.Alignment.LEFT;

    private UIString text;

    public TextDescriptionPresenter() {
        super(TextDescriptionViewHolder.class);
    }

    public TextDescriptionPresenter(TextDescriptionViewHolder.Alignment alignment) {
        super(TextDescriptionViewHolder.class);
        this.alignment = alignment;
    }

    /**
     * Protected, so only subclasses and this package can set the text; until then getText returns
     * null.
     */
    protected void setText(UIString text) {
        this.text = text;
    }

    @Override
    public UIString getText() {
        return text;
    }

    @Override
    public TextDescriptionViewHolder.Alignment getTextAlignment() {
        return alignment;
    }
}
