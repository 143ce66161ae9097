/*
 * Row view for one SMS invite contact: it fills the name, number and checkbox from a Presenter and
 * reports checkbox clicks back to that Presenter.
 */
package com.meldelix.words2.smsinvite;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class SmsInviteContactViewHolder extends ViewHolder<SmsInviteContactViewHolder.Presenter> {
    // View References
    @BindView(R.id.sms_invite_listitem_name)
    protected TextView mNameTextView;

    @BindView(R.id.sms_invite_listitem_number)
    protected TextView mNumberTextView;

    @BindView(R.id.sms_invite_listitem_check)
    protected CheckBox mCheckbox;

    public SmsInviteContactViewHolder(ViewGroup parent) {
        super(parent, R.layout.sms_invite_list_item);
    }

    /**
     * Runs when the checkbox is clicked, not when its checked state changes. The Presenter decides
     * what selection follows.
     */
    @OnClick(R.id.sms_invite_listitem_check)
    public void onCheckedChanged() {
        mPresenter.onCellClicked();
    }

    @Override
    public void bindPresenterData(SmsInviteContactViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        mNameTextView.setText(presenter.getName());
        mNumberTextView.setText(presenter.getNumber());
        // The checkbox shows the Presenter's flag on every bind, so a rebind replaces whatever
        // state a click toggled on screen.
        mCheckbox.setChecked(presenter.isSelected());
    }

    // Presenter
    public interface Presenter {
        String getName();

        String getNumber();

        boolean isSelected();

        void onCellClicked();
    }
}
