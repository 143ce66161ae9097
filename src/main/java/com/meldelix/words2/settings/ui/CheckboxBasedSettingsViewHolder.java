/*
 * Row for one on/off setting: bindPresenterData copies the title and checked state from a
 * Presenter into the views, and taps on the checkbox or the title go to that presenter. The
 * generated ViewBinding fills the view fields, and the presenter decides what a tap changes; the
 * row stores no setting value of its own.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class CheckboxBasedSettingsViewHolder extends ViewHolder<CheckboxBasedSettingsViewHolder.Presenter>
{
    @BindView(R.id.settings_checkbox)
    CheckBox mCheckbox;

    @BindView(R.id.settings_toggle_title)
    TextView mToggleTitle;

    @BindView(R.id.settings_toggle_subtitle)
    TextView mToggleSubtitle;

    @BindView(R.id.toggle_layout)
    ViewGroup mRootLayout;

    public CheckboxBasedSettingsViewHolder(ViewGroup viewGroup)
    {
        super(viewGroup, R.layout.settings_notification_item_row);
    }

    @Override
    public void bindPresenterData(CheckboxBasedSettingsViewHolder.Presenter presenter)
    {
        super.bindPresenterData(presenter);

        // The presenter's background is applied only on tablets; on other devices the layout keeps
        // its own.
        if (Words2Application.getInstance().isTablet())
        {
            mRootLayout.setBackgroundResource(presenter.getBackgroundResource());
        }

        // The subtitle is hidden on every bind, so this row only ever shows a title.
        mToggleSubtitle.setVisibility(View.GONE);
        mToggleTitle.setText(mPresenter.getTitleString());
        mCheckbox.setChecked(presenter.isChecked());
    }

    @OnClick(R.id.settings_checkbox)
    public void onCheckBoxClicked()
    {
        // With no presenter bound, a tap does nothing.
        if (mPresenter != null)
        {
            mPresenter.onCheckBoxClicked();
        }
    }

    @OnClick(R.id.settings_toggle_title)
    public void onCellClicked()
    {
        if (mPresenter != null)
        {
            mPresenter.onCellClicked();
        }
    }

    public abstract interface Presenter
    {
      public abstract void onCheckBoxClicked();

      public abstract void onCellClicked();

      public abstract int getBackgroundResource();

      public abstract String getTitleString();

      public abstract boolean isChecked();
    }
}
