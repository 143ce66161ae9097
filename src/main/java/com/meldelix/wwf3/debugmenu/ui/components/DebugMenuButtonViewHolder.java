/*
 * Shows one debug menu button: bindPresenterData copies the presenter's label onto the button, and
 * the click binding routes taps back through onButtonClicked to the presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

/**
 * Row holding a single button, using the debug_menu_button layout. Taps go to the presenter.
 */
public class DebugMenuButtonViewHolder extends W3ViewHolder<DebugMenuButtonViewHolder.Presenter> {
    public interface Presenter {
        /**
         * Returns the button's label; null shows an empty button
         */
        String getText();

        /**
         * A callback for when the button is tapped
         */
        void onButtonClicked();
    }

    /**
     * Filled in by DebugMenuButtonViewHolder_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.debug_menu_button)
    Button mButton;

    public DebugMenuButtonViewHolder(ViewGroup parent) {
        super(parent, R.layout.debug_menu_button);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // The label is read again on every bind, so a recycled row shows the current presenter's
        // text rather than the previous one's.
        mButton.setText(presenter.getText());
    }

    @OnClick(R.id.debug_menu_button)
    void onButtonClicked() {
        // Taps that arrive while no presenter is bound are dropped.
        if (mPresenter != null) {
            mPresenter.onButtonClicked();
        }
    }
}
