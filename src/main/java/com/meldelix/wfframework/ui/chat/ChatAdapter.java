/*
 * Feeds a list with chat rows whose count, kinds and content all come from a ChatViewDataSource
 * set after construction. Each row kind has its own layout: two message-bubble layouts, each given
 * a bubble background override, and a date/time layout. getView inflates only when the list passes
 * no recycled view, but it binds text every time, so a recycled row always gets the content for
 * its new position. Without a data source the list reports zero rows.
 */
package com.meldelix.wfframework.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFrameworkResourceManager;
import com.meldelix.wfframework.ui.general.UIUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Generic ChatAdapter class.
 *
 */
public class ChatAdapter extends BaseAdapter {

    /**
     * Null until setDataSource. getCount checks for null, but the other row callbacks use it
     * directly; the list only calls them for positions below getCount, so they run only once a
     * source is set.
     */
    private ChatView.ChatViewDataSource mDataSource;
    private final Context mContext;

    public ChatAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only swaps the reference. The list does not redraw until the caller notifies it, for example
     * with notifyDataSetChanged.
     */
    public void setDataSource(ChatView.ChatViewDataSource dataSource) {
        mDataSource = dataSource;
    }

    public ChatView.ChatViewDataSource getDataSource() {
        return mDataSource;
    }

    @Override
    public int getCount() {
        return (null == mDataSource) ? 0 : mDataSource.getNumberOfChatPanels();
    }

    @Override
    public int getItemViewType(int position) {
        // Ordinals run from 0 to values().length - 1, which matches getViewTypeCount. This lets
        // the list hand back recycled views only to rows of the same kind.
        return mDataSource.getChatPanelType(position).ordinal();
    }

    @Override
    public int getViewTypeCount() {
        return (ChatView.ChatPanelType.values().length);
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed as objects; getView pulls each row's content from the data source
        // by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than particular messages.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ChatView.ChatPanelType type = mDataSource.getChatPanelType(position);
        // If our list View has something, we shall recycle it
        if (null == convertView) {
            // Inflating with a root attaches the layout to this new RelativeLayout and returns
            // that wrapper. convertView is therefore the wrapper, and findViewById later searches
            // the inflated children.
            LayoutInflater inflater = LayoutInflater.from(mContext);
            RelativeLayout layout = new RelativeLayout(mContext);

            // Only these three types inflate anything; any other type gets no layout.
            switch(type) {
                case YourChat:
                    convertView = inflater.inflate(R.layout.wffwk_your_chat_message, layout);
                    UIUtils.overrideBackgroundDrawable(mContext, convertView, R.id.text_chat_message,
                            WFFrameworkResourceManager.ChatResourceKey.ChatBubblePlayer1);
                    break;
                case TheirChat:
                    convertView = inflater.inflate(R.layout.wffwk_their_chat_message, layout);
                    UIUtils.overrideBackgroundDrawable(mContext, convertView, R.id.text_chat_message,
                            WFFrameworkResourceManager.ChatResourceKey.ChatBubblePlayer2);
                    break;
                case DateTime:
                    convertView = inflater.inflate(R.layout.wffwk_chat_date_time, layout);
                    break;
                default: break;
            }
        }

        // Do the binding here depending on what the view is made up of
        switch (type) {
            case YourChat:
            case TheirChat:
                // Both bubble layouts carry a text_chat_message view, so one binder serves both
                // sides.
                configureChatMessagePanel(convertView, mDataSource.getChatMessage(position));
                break;
            case DateTime:
                // The date/time layout reuses the text_chat_message id for its label.
                configureDateTimePanel(convertView, mDataSource.getChatDate(position));
                break;
            default: break;
        }

        return convertView;
    }

    private void configureChatMessagePanel(View view, String chatMessage) {
        if (null != view) {
            TextView message = (TextView) view.findViewById(R.id.text_chat_message);
            message.setText(chatMessage);
        }
    }

    private void configureDateTimePanel(View view, Date date) {
        // A null date returns without setting text, so a recycled row keeps whatever it showed
        // before.
        if (null != view && null != date) {
            // The pattern gives an abbreviated month name, a two-digit day, a four-digit year and
            // an unpadded 12-hour time with an AM/PM marker, using the default locale. A new
            // formatter is built on every bind.
            SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy h:mm a");
            TextView message = (TextView) view.findViewById(R.id.text_chat_message);
            message.setText(df.format(date));
        }
    }

}
