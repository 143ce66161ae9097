package com.meldelix.words2.chat.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf2.free.R;

import java.util.Date;

/**
 * Base class for the RecyclerView ViewHolders in the Chat section.
 * This class is in charge of binding the data and is the base status for the received and sent
 * messages view.
 */
public abstract class BaseChatViewHolder extends ViewHolder<BaseChatViewHolder.Presenter> {

    /** Text message view. */
    @BindView(R.id.chat_view_list_item_message) TextView mMessage;
    /** Image view for image text messages. */
    @BindView(R.id.chat_view_list_item_image) ImageView mImage;
    /** Date stamp shown at the top of each message. May be visibility GONE but never null. */
    @BindView(R.id.chat_section_entry_gamestamp) TextView mGameStamp;

    BaseChatViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    /**
     * Every branch below sets the stamp's state itself, because recycled holders keep whatever the
     * previous item left on the views.
     */
    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        // Only the top padding changes. The other sides are read back so the layout's values are
        // kept.
        int leftPadding = itemView.getPaddingLeft();
        int rightPadding   = itemView.getPaddingRight();
        int bottomPadding = itemView.getPaddingBottom();
        int topPadding = presenter.shouldAdjustPadding() ? Words2UXMetrics.adjustedTopPadding : Words2UXMetrics.defaultTopPadding;
        itemView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

        ChatPanelData panel = presenter.getChatPanelData();
        long gwfGameId = panel.getGWFGameId();

        // Configure the game stamp's view
        if (Words2Config.isChatContextEnabled()) {
            // A linked, underlined stamp needs both a reachable game and the conversation feature.
            // Otherwise the stamp falls through to the date branches.
            if (mPresenter.canGoToGame(gwfGameId)
                    && mPresenter.isUsingZConversation()) {
                // Underline the stamp since it links to the game
                mGameStamp.setPaintFlags(mGameStamp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                mGameStamp.setText(mPresenter.getGameStampStringForGameId(gwfGameId, panel.getDate(), getContext()));
                mGameStamp.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.chat_gamestamp_text_size));
                mGameStamp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onChatGameStampClicked();
                    }
                });
                mGameStamp.setVisibility(panel.getShowGameStamp() ? View.VISIBLE: View.GONE);
            } else if (mPresenter.isPreviousItemDateTime()) {
                // The previous item already shows a date, so this stamp is hidden and cleared
                // rather than repeating it.
                mGameStamp.setText("");
                mGameStamp.setVisibility(View.GONE);
                mGameStamp.setOnClickListener(null);
            } else {
                //Note: Make sure its not underlined, since it could be re-used
                mGameStamp.setPaintFlags(mGameStamp.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);

                // The chat_view_list_item_timestamp string takes the long date and then the time
                // as its two arguments.
                Date date = panel.getDate();
                String formattedDate = getContext().getString(
                        R.string.chat_view_list_item_timestamp,
                        Words2UXChatActivity.longDateFormat.format(date),
                        Words2UXChatActivity.timeFormat.format(date)
                );
                mGameStamp.setText(formattedDate);
                // The timestamp and the game stamp use different text sizes. Each branch sets its
                // own, since the view is reused.
                mGameStamp.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.chat_timestamp_text_size));
                mGameStamp.setVisibility(panel.getShowGameStamp() ? View.VISIBLE: View.GONE);
                mGameStamp.setOnClickListener(null);
            }
        }
    }

    @OnClick({R.id.chat_view_list_item_message, R.id.chat_view_list_item_image})
    void onChatItemClicked() {
        mPresenter.onChatItemClicked();
    }

    @OnLongClick({R.id.chat_view_list_item_message, R.id.chat_view_list_item_image})
    boolean onChatItemLongClicked() {
        mPresenter.onChatItemLongClicked();
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    @OnClick(R.id.chat_section_entry_gamestamp)
    void onChatGameStampClicked() {
        mPresenter.onChatGameStampClicked();
    }

    /**
     * Presenter interface for the chat view holders.
     */
    public interface Presenter {

        /**
         * @return gets the resource id associated with a panel background
         */
        int getPanelResource();

        /**
         * @return gets the color of the text
         */
        int getTextColor();
        /**
         * Gets the chat panel data.
         */
        ChatPanelData getChatPanelData();

        /**
         * Checks if the conversation feature is enabled.
         *
         * @return Whether the z conversation feature is enabled.
         */
        boolean isUsingZConversation();

        /**
         * Checks if the previous message was date time or not.
         *
         * @return whether the previous message was date time
         */
        boolean isPreviousItemDateTime();

        /**
         * Checks if the message can move to the game
         */
        boolean canGoToGame(long gwfGameId);

        /**
         * Gets the stamp text for an item.
         *
         * @param gameId ID of game where chat item occurred.
         * @param when   Timestamp when chat item occurred.
         * @param ctx    Context for getting string resources.
         *
         * @return Text to appear on the stamp.
         */
        String getGameStampStringForGameId(long gameId, Date when, Context ctx);

        /**
         * Informs presenter that the user clicked a chat item
         * */
        void onChatItemClicked();

        /**
         * Informs presenter that the user long clicked a chat item
         * */
        void onChatItemLongClicked();

        /**
         * Informs presenter that the user clicked a chat game stamp
         * */
        void onChatGameStampClicked();

        /**
         * Check if links inside message are enabled
         *
         * @return true is links are enabled, false otherwise
         */
        boolean linksEnabled();

        /**
         * Checks if the item's top padding should be adjusted.
         *
         * @return true if the adjusted top padding is used, false otherwise
         */
        boolean shouldAdjustPadding();
    }
}
