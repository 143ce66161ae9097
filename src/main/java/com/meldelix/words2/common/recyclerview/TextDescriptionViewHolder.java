/*
 * Binds a UIString and an alignment from its presenter to the one TextView of its layout. The view
 * is found by id in the constructor rather than by field binding. Null values fall back to empty
 * text and left alignment.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.words2.base.uistring.UIString;
import com.meldelix.wwf2.free.R;

/**
 * A cell of plain descriptive text, aligned as its presenter says.
 */
public class TextDescriptionViewHolder extends ViewHolder<TextDescriptionViewHolder.Presenter> {

    public enum Alignment {
        LEFT(Gravity.START),
        CENTER(Gravity.CENTER_HORIZONTAL),
        RIGHT(Gravity.END);

        /**
         * A Gravity constant that bindPresenterData combines with vertical centring.
         */
        public final int gravity;

        Alignment(int gravity) {
            this.gravity = gravity;
        }
    }

    public interface Presenter {
        UIString getText();

        Alignment getTextAlignment();
    }

    private final TextView mTextView;

    public TextDescriptionViewHolder(ViewGroup parent) {
        super(parent, R.layout.text_description_cell);
        // Assigned after the super constructor, so the final field keeps this value.
        mTextView = itemView.findViewById(R.id.text_description_cell_text);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        UIString text = presenter.getText();
        // A null UIString clears the text instead of leaving the previous binding's text.
        mTextView.setText(text == null ? null : text.getString(getContext()));
        // Example: null alignment gives LEFT, so the gravity becomes START | CENTER_VERTICAL.
        Alignment alignment = presenter.getTextAlignment() == null ? Alignment.LEFT : presenter.getTextAlignment();
        mTextView.setGravity(alignment.gravity | Gravity.CENTER_VERTICAL);
    }
}
