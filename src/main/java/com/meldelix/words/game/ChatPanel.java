/*
 * Builds the view for one chat list row. The row is either your message, their message or a
 * date/time header, depending on the type passed to the constructor. All three layouts are read
 * through the same textChatMessage text view, which receives either message text or a formatted
 * local date.
 */
package com.meldelix.words.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.gwf.DateTimeHelper;
import com.meldelix.words.R;

public class ChatPanel {

    private View mView;
    private TextView mMessage;

    public static final int YOUR_CHAT = 1;
    public static final int THEIR_CHAT = 2;
    public static final int DATE_TIME = 3;
    private int mType;

    /**
     * type must be YOUR_CHAT, THEIR_CHAT or DATE_TIME; any other value leaves mView null, so the
     * findViewById call below fails.
     */
    public ChatPanel(Context context, int type) {
        mType = type;
        RelativeLayout frame = new RelativeLayout(context);
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (mType) {
        case 1:
            // Inflating into frame attaches the layout to it and returns frame, so mView is the
            // wrapping RelativeLayout.
            mView = inflater.inflate(R.layout.your_chat_message, frame);
            break;

        case 2:
            mView = inflater.inflate(R.layout.their_chat_message, frame);
            break;

        case 3:
            mView = inflater.inflate(R.layout.chat_date_time, frame);
            break;
        }

        mMessage = (TextView) mView.findViewById(R.id.textChatMessage);
    }

    public void setMessage(String text) {
        mMessage.setText(text);
    }

    public View getView() {
        return mView;
    }

    public int getType() {
        return mType;
    }

    /**
     * A UTC timestamp of zero or less leaves the text unchanged; otherwise it is shown converted
     * to local date and time.
     */
    public void setStartDate(long gmtDateAndTime) {
        if (gmtDateAndTime > 0) {
            DateTimeHelper.DateAndTime dateAndTime = DateTimeHelper.getLocalDateFromUTC(gmtDateAndTime);
            mMessage.setText(dateAndTime.dateAndTimeAsString(false));
        }
    }
}
