/*
 * Shows one debug menu checkbox: bindPresenterData sets its label and state from the presenter,
 * and the click binding reports the state after each tap back to the presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

/**
 * Row holding a labelled checkbox, using the debug_menu_checkbox layout.
 */
public class DebugMenuCheckboxViewHolder extends W3ViewHolder<DebugMenuCheckboxViewHolder.Presenter> {
    public interface Presenter {
        /**
         * Returns the checkbox label
         */
        String getText();

        /**
         * Returns the state to show
         */
        boolean isChecked();

        /**
         * A callback with the new state after a tap
         */
        void onCheckboxClicked(boolean isChecked);
    }

    /**
     * Set by DebugMenuCheckboxViewHolder_ViewBinding and cleared by its unbind.
     */
    @BindView(R.id.debug_menu_checkbox)
    CheckBox mCheckbox;

    public DebugMenuCheckboxViewHolder(ViewGroup parent) {
        super(parent, R.layout.debug_menu_checkbox);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        mCheckbox.setText(presenter.getText());
        // setChecked is applied on every bind, so a recycled row drops whatever state the previous
        // presenter left on the widget.
        mCheckbox.setChecked(presenter.isChecked());
    }

    @OnClick(R.id.debug_menu_checkbox)
    void onCheckboxClicked() {
        // The checkbox has already toggled itself when the click arrives.
        if (mPresenter != null) {
            mPresenter.onCheckboxClicked(mCheckbox.isChecked());
        }
    }
}
