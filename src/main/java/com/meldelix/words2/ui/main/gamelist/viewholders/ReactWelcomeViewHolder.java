/*
 * Shows a welcome cell with two texts from the presenter. Taps on the cell go to onCellClicked and
 * are ignored while no presenter is set.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;

public class ReactWelcomeViewHolder extends ClickableViewHolder<ReactWelcomeViewHolder.Presenter> {
    public interface Presenter {
        String getMessageCustomGreeting();

        String getMessageWelcome();

        void onCellClicked();
    }


    @BindView(R.id.text_welcome_banner)
    TextView mTextWelcome;

    @BindView(R.id.text_welcome_greeting)
    TextView mTextGreeting;

    public ReactWelcomeViewHolder(ViewGroup parentView) {
        super(parentView, com.meldelix.wwf2.free.R.layout.react_cell_welcome);
    }

    @Override
    public void bindPresenterData(ReactWelcomeViewHolder.Presenter newPresenterData) {
        super.bindPresenterData(newPresenterData);
        // The custom greeting fills the banner view, and the welcome message fills the greeting
        // view.
        mTextWelcome.setText(newPresenterData.getMessageCustomGreeting());
        mTextGreeting.setText(newPresenterData.getMessageWelcome());
    }

    @Override
    public void onContainerClicked() {
        if (mPresenter != null) {
            mPresenter.onCellClicked();
        }
    }
}
