/*
 * Binds one date row: the holder inflates the timestamp layout and, on each bind, asks its
 * Presenter for the text and puts it in the bound TextView.
 */
package com.meldelix.words2.chat.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

/**
 * Date row between messages sent on different days.
 */
public class DateTimeViewHolder extends ViewHolder<DateTimeViewHolder.Presenter> {

    public interface Presenter {
        String getDateTimeString();
    }

    @BindView(R.id.chat_view_list_item_timestamp_timestamp) TextView mTimeStamp;

    public DateTimeViewHolder(ViewGroup parent) {
        super(parent, R.layout.chat_section_entry_timestamp);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // Set on every bind, because a recycled holder keeps showing the previous row's date until
        // this line runs.
        mTimeStamp.setText(presenter.getDateTimeString());
    }
}
