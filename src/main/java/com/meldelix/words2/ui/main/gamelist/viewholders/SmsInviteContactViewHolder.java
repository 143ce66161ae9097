/*
 * Shows one contact in the SMS invite list. bindPresenterData copies the presenter's name, number
 * and selection state into two text views and a checkbox. A click on the checkbox is handed back
 * to the presenter through onCellClicked.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words.R;

public class SmsInviteContactViewHolder extends ViewHolder<SmsInviteContactViewHolder.Presenter> {
    /**
     * One contact of the SMS invite list and whether it is selected.
     */
    public interface Presenter {
        String getName();

        String getNumber();

        boolean isSelected();

        void onCellClicked();
    }

    @BindView(R.id.sms_invite_listitem_name)
    protected TextView mNameTextView;
    @BindView(R.id.sms_invite_listitem_number)
    protected TextView mNumberTextView;
    @BindView(R.id.sms_invite_listitem_check)
    protected CheckBox mCheckbox;

    public SmsInviteContactViewHolder(ViewGroup container) {
        super(container, com.meldelix.wwf2.free.R.layout.sms_invite_list_item);
    }

    @Override
    public void bindPresenterData(SmsInviteContactViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        mNameTextView.setText(presenter.getName());
        mNumberTextView.setText(presenter.getNumber());
        mCheckbox.setChecked(presenter.isSelected());
    }

    @OnClick(R.id.sms_invite_listitem_check)
    public void onCheckedChanged() {
        // Relies on bindPresenter having stored a presenter before any click arrives.
        mPresenter.onCellClicked();
    }
}
