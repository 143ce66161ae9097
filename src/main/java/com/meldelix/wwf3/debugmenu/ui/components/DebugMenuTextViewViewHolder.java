/*
 * Recycler row that shows one line of text from its presenter, inflating debug_menu_textview
 * inside the given parent. Binding first lets the base W3ViewHolder handle the presenter and then
 * copies getText() into the TextView, so the text is refreshed each time the row is bound.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

public class DebugMenuTextViewViewHolder extends W3ViewHolder<DebugMenuTextViewViewHolder$Presenter> {

    /**
     * Filled by DebugMenuTextViewViewHolder_ViewBinding from the textview id.
     */
    @BindView(R.id.textview)
    TextView mTextView;

    public DebugMenuTextViewViewHolder(ViewGroup parent) {
        super(parent, R.layout.debug_menu_textview);
    }

    @Override
    public void bindPresenterData(DebugMenuTextViewViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        setText(presenter.getText());
    }

    private void setText(String text) {
        mTextView.setText(text);
    }

}
