/*
 * Binds a settings row with a checkbox to a presenter that supplies its title, checked state and
 * tablet background. Checkbox taps and row taps are forwarded back to that presenter. The subtitle
 * starts hidden on every bind and is shown only for an OptimizeAppSettingsPresenter while the
 * device has an active network.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.settings.presenter.Privacy.OptimizeAppSettingsPresenter;

public class CheckboxBasedSettingsViewHolder extends ViewHolder<CheckboxBasedSettingsViewHolder.Presenter> {

    public interface Presenter {
        int getBackgroundResource();
        String getTitleString();
        boolean isChecked();
        void onCheckBoxClicked();
        void onCellClicked();
    }

    @BindView(R.id.settings_checkbox) CheckBox mCheckbox;
    @BindView(R.id.settings_toggle_title) TextView mToggleTitle;
    @BindView(R.id.settings_toggle_subtitle) TextView mToggleSubtitle;
    @BindView(R.id.toggle_layout) FrameLayout mFrameLayout;


    public CheckboxBasedSettingsViewHolder(ViewGroup host) {
        super(host, com.meldelix.wwf2.free.R.layout.settings_notification_item_row);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // Only tablets take the presenter's background; phones keep the layout's own.
        if(Words2Application.getInstance().isTablet()) {
            mFrameLayout.setBackgroundResource(presenter.getBackgroundResource());
        }

        // Reset on each bind so a recycled row does not keep a subtitle that was shown for an
        // earlier presenter.
        mToggleSubtitle.setVisibility(View.INVISIBLE);
        mToggleTitle.setText(mPresenter.getTitleString());
        mCheckbox.setChecked(presenter.isChecked());

        // The two checks reduce to "network present and presenter named
        // OptimizeAppSettingsPresenter": offline with that presenter fails the outer test, and any
        // other presenter fails the inner one. Matching is by simple class name, so a subclass
        // with another name does not count.
        if(CurrentDevice.hasActiveNetwork(getContext()) ||
                !presenter.getClass().getSimpleName().equals((OptimizeAppSettingsPresenter.class.getSimpleName()))) {

            if(presenter.getClass().getSimpleName().equals(OptimizeAppSettingsPresenter.class.getSimpleName())){
                mToggleSubtitle.setVisibility(View.VISIBLE);
            }
        }
    }
    @OnClick(R.id.settings_checkbox)
    public void onCheckBoxClicked(){

        // Guards against clicks arriving before any presenter has been bound.
        if(mPresenter != null) {
            mPresenter.onCheckBoxClicked();
        }
    }
    @OnClick(R.id.toggle_layout)
    public void onCellClicked(){
        if(mPresenter != null) {
            mPresenter.onCellClicked();
        }
    }
}
