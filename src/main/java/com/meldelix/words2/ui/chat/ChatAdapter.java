/*
 * Turns a list of ChatPanelData entries into ListView rows of four kinds: messages from the user,
 * messages from the other player, date-time separators and a typing indicator. getView reuses a
 * recycled row only when its ChatViewHolder tag has the same panel type; otherwise it inflates the
 * matching layout into a RelativeLayout and then binds the row by type. Message rows show either a
 * downloaded sticker or text, and when chat context is enabled a tap toggles that entry's stamp,
 * using expandedPosition to collapse the previously expanded one before notifyDataSetChanged
 * rebinds. The stamp is either a game summary built by replaying earlier moves through
 * GameLogicCallbacks and cached per game and date, or a plain timestamp. Typing rows run looping,
 * staggered animators that are kept in a view tag, canceled on detach and restarted on attach.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.GameLogicCallbacks.MoveSimulationResult;
import com.meldelix.words2.ui.chat.ChatFragment.ChatPanelData;
import com.meldelix.words2.ui.chat.ChatFragment.ChatPanelType;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.ChatViewHolder;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChatAdapter extends BaseAdapter {
    /**
     * Callbacks raised from row listeners; each receives the game id or the row view and its
     * position as captured when the row was last bound.
     */
    public interface ChatAdapterListener {
        public void onChatGameStampClicked(long gwfGameId);
        public void onChatMessageLongClicked(android.view.View view, int viewPosition);
        public void onChatMessageClicked(final long gwfGameId);
    }

    protected LayoutInflater inflater;
    protected final Context context;
    /**
     * Both formatters are built once, when the class loads, from the application context, so every
     * row uses the date and time formats in effect at that moment.
     */
    private static final java.text.DateFormat dateFormat = DateFormat.getLongDateFormat(Words2Application.getInstance().getApplicationContext());
    private static final java.text.DateFormat timeFormat = DateFormat.getTimeFormat(Words2Application.getInstance().getApplicationContext());
    /**
     * The list passed to the constructor is stored as is, so positions used by getView and by the
     * click handlers index straight into the caller's list.
     */
    protected List<ChatPanelData> chatPanelData;
    private boolean linksEnabled;
    private boolean usingZConversation = false;
    ChatAdapterListener chatListener;
    /**
     * Position of the entry whose stamp was last toggled open by a tap, or -1 when none is open.
     */
    int expandedPosition = -1;

    /**
     * Maps game id plus chat date to an already built game stamp string; it is replaced wholesale
     * by resetChatContextCache.
     */
    private HashMap<String, String> gameStampCache;

    public ChatAdapter(Context context, List<ChatPanelData> chatPanelData, ChatAdapterListener chatListener) {
        this.context = context;
        this.chatPanelData = chatPanelData;
        this.inflater = LayoutInflater.from(this.context);
        this.linksEnabled = false;
        this.chatListener = chatListener;
        gameStampCache = new HashMap<String, String>();
    }

    @Override
    public int getCount() {
        // A null list counts as empty so the ListView shows no rows instead of failing.
        return this.chatPanelData == null ? 0 : this.chatPanelData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ordinals run from 0 to values().length - 1, which fits the range that getViewTypeCount
        // declares.
        return this.chatPanelData.get(position).getChatPanelType().ordinal();
    }

    @Override
    public int getViewTypeCount() {
        return ChatPanelType.values().length;
    }

    @Override
    public ChatPanelData getItem(int position) {
        // Returns null for an empty list or a position past the end instead of throwing.
        return !ListUtils.isEmpty(chatPanelData) && position < chatPanelData.size() ? chatPanelData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when entries are inserted or removed.
        return position;
    }

    @Override
    public android.view.View getView(int viewPosition, android.view.View convertView, android.view.ViewGroup parent) {
        final ChatPanelType chatPanelType = chatPanelData.get(viewPosition).getChatPanelType();
        // True when the row above has the same panel type; for message rows this means consecutive
        // messages from the same side, which get tighter top padding.
        boolean isPrevious = viewPosition > 0 && chatPanelData.get(viewPosition - 1).getChatPanelType() == chatPanelType;
        ChatViewHolder holder;
        boolean newRowView = false;
        if(convertView != null) {
            holder = (ChatViewHolder)convertView.getTag();
            // A recycled row built for another type must be rebuilt, because its holder points at
            // views from a different layout.
            newRowView = holder.panelType != chatPanelType;
        }
        else {
            newRowView = true;
            holder = null;
        }

        // The rebuild keeps the existing container and holder when there is one and only swaps the
        // inflated content.
        if(newRowView) {
            RelativeLayout chatContainer;
            if (convertView == null)
                chatContainer = new RelativeLayout(this.context);
            else
                chatContainer = (RelativeLayout) convertView;

            if (holder == null) {
                holder = new ChatViewHolder(this, (byte) 0);
            }

            // Clears the previous layout so the newly inflated one does not stack on top of it
            // inside a reused container.
            chatContainer.removeAllViews();
            android.view.View rowView;
            switch (chatPanelType) {
                case YourChat:
                    // Inflating with a root attaches the layout to that root and returns the root,
                    // so rowView is chatContainer itself and the holder tag and returned view both
                    // belong to the container.
                    rowView = this.inflater.inflate(R.layout.chat_section_entry_right, chatContainer);
                    holder.messageText = (TextView) rowView.findViewById(R.id.chat_view_list_item_message);
                    holder.stickerImage = (ImageView) rowView.findViewById(R.id.chat_view_list_item_image);
                    // Fields that this layout lacks are set to null so later binding cannot touch
                    // views left from a previously inflated type.
                    holder.timestampText = null;
                    holder.gameStampText = (TextView) rowView.findViewById(R.id.chat_section_entry_gamestamp);
                    holder.typingDots = null;
                    holder.panelType = ChatPanelType.YourChat;
                    break;
                case TheirChat:
                    rowView = this.inflater.inflate(R.layout.chat_section_entry_left, chatContainer);
                    holder.messageText = (TextView) rowView.findViewById(R.id.chat_view_list_item_message);
                    holder.stickerImage = (ImageView) rowView.findViewById(R.id.chat_view_list_item_image);
                    holder.timestampText = null;
                    holder.gameStampText = (TextView) rowView.findViewById(R.id.chat_section_entry_gamestamp);
                    holder.typingDots = null;
                    holder.panelType = ChatPanelType.TheirChat;
                    break;
                case DateTime:
                    rowView = this.inflater.inflate(R.layout.chat_section_entry_timestamp, chatContainer);
                    holder.messageText = null;
                    holder.stickerImage = null;
                    holder.timestampText = (TextView) rowView.findViewById(R.id.chat_view_list_item_timestamp_timestamp);
                    holder.typingDots = null;
                    holder.panelType = ChatPanelType.DateTime;
                    break;
                case Typing:
                    rowView = this.inflater.inflate(R.layout.chat_view_typing_dots, chatContainer);
                    holder.messageText = null;
                    holder.stickerImage = null;
                    holder.timestampText = null;
                    holder.typingDots = (ViewGroup) rowView.findViewById(R.id.chat_view_list_item_typing_dots);
                    holder.panelType = ChatPanelType.Typing;
                    break;
                default:
                    // Any panel type without a case here fails fast, so a new ChatPanelType
                    // constant needs its own layout branch.
                    throw new IllegalArgumentException("Unexpected " + ChatPanelType.class.getSimpleName() + " '" + chatPanelType + "'.");
            }

            rowView.setTag(holder);

            convertView = rowView;
        }

        switch (chatPanelType) {
            case TheirChat:
            case YourChat:
                // The type check repeats what the case labels already ensure; the result only
                // picks the top padding in configureChatMessagePanel.
                boolean groupedWithPrevious = isPrevious && (chatPanelType == ChatPanelType.YourChat|| chatPanelType == ChatPanelType.TheirChat);
                configureChatMessagePanel(chatPanelType, convertView, viewPosition, groupedWithPrevious);
                break;
            case DateTime:
                // The separator text fills the timestamp string resource with the long date and
                // then the time of this entry.
                Date date = this.chatPanelData.get(viewPosition).getDate();
                ChatViewHolder tag = (ChatViewHolder)convertView.getTag();
                String timestamp = this.context.getString(R.string.chat_view_list_item_timestamp,
                        ChatAdapter.dateFormat.format(date),
                        ChatAdapter.timeFormat.format(date));
                tag.timestampText.setText(timestamp);

                break;
            case Typing:
                // Each bind of a Typing row replaces the infinite animators on its dots.
                ChatAdapter.startTypingAnimation(convertView);
                break;
        }

        return convertView;
    }

    /**
     * Binds one message row: padding, sticker or text content, click and long-press handlers, and
     * the stamp line under the message, reading everything from chatPanelData at viewPosition.
     */
    protected void configureChatMessagePanel(final ChatPanelType type, final android.view.View view, final int viewPosition, boolean groupedWithPrevious) {
        final ChatViewHolder holder = (ChatViewHolder) view.getTag();
        // Rows grouped with the previous message use Words2UXMetrics.e_3 as top padding and others
        // use i_4; only the top padding changes and the other three sides are kept.
        int verticalChatBubblePadding = groupedWithPrevious ? Words2UXMetrics.e_3 : Words2UXMetrics.i_4;
        view.setPadding(view.getPaddingLeft(), verticalChatBubblePadding, view.getPaddingRight(), view.getPaddingBottom());
        if (chatPanelData != null && chatPanelData.size() >= viewPosition) {
            ChatPanelData data = chatPanelData.get(viewPosition);
            if (data != null) {
                final long gwfGameId = chatPanelData.get(viewPosition).getGWFGameId();
                String stickerUrl = chatPanelData.get(viewPosition).getStickerUrl();
                // The sticker image is shown only when the entry has a sticker URL and
                // StickersManager reports it as local; a sticker that is not yet local falls
                // through to the text branch with a placeholder.
                if (!TextUtils.isEmpty(stickerUrl) && StickersManager.getInstance().isStickerLocal(stickerUrl)) {
                    //there is a sticker available for this message and it's image has been downloaded
                    holder.stickerImage.setImageDrawable(StickersManager.getInstance().getSelectorForStickerUrl(stickerUrl));
                    holder.stickerImage.setVisibility(android.view.View.VISIBLE);
                    //add listeners (long press for delete)
                    if (Words2Config.isChatContextEnabled()) {
                        // Tapping toggles the stamp: with expandedPosition -1, tapping row 3 opens
                        // it and sets 3; tapping row 5 then closes 3, opens 5 and sets 5; tapping
                        // 5 again closes it and resets to -1.
                        holder.stickerImage.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // The size check skips a stale expandedPosition that lies beyond a
                                // list that has shrunk since it was set.
                                if (viewPosition != expandedPosition && expandedPosition != -1 && expandedPosition < chatPanelData.size()) {
                                    chatPanelData.get(expandedPosition).toggleShowGameStamp();
                                }
                                chatPanelData.get(viewPosition).toggleShowGameStamp();

                                if (expandedPosition == viewPosition) {
                                    expandedPosition = -1;
                                } else {
                                    expandedPosition = viewPosition;
                                }
                                // Rebinding every visible row is what applies the new
                                // getShowGameStamp values to the stamp views.
                                notifyDataSetChanged();

                                if (chatListener != null) {
                                    chatListener.onChatMessageClicked(gwfGameId);
                                }
                            }
                        });
                    }
                    if (Words2Config.isDeleteMessagesEnabled()) {
                        // Long press first closes any open stamp, then hands the row view and
                        // position to the listener; returning true consumes the gesture so no tap
                        // follows it.
                        holder.stickerImage.setOnLongClickListener(new android.view.View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(android.view.View v) {
                                if (chatListener != null) {
                                    if (expandedPosition != -1 && expandedPosition < chatPanelData.size()) {
                                        chatPanelData.get(expandedPosition).toggleShowGameStamp();
                                        notifyDataSetChanged();
                                        expandedPosition = -1;
                                    }
                                    chatListener.onChatMessageLongClicked(view, viewPosition);
                                }
                                return true;
                            }
                        });
                    }
                    // Sticker and text share the row, so the text view is hidden whenever the
                    // sticker is shown.
                    holder.messageText.setVisibility(android.view.View.GONE);
                } else {
                    // The text branch hides the sticker image so a recycled row does not keep
                    // showing an earlier sticker.
                    holder.stickerImage.setVisibility(android.view.View.GONE);
                    holder.messageText.setVisibility(android.view.View.VISIBLE);

                    //add listeners (long press for delete)
                    if (Words2Config.isChatContextEnabled()) {
                        holder.messageText.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                if (viewPosition != expandedPosition && expandedPosition != -1 && expandedPosition < chatPanelData.size()) {
                                    chatPanelData.get(expandedPosition).toggleShowGameStamp();
                                }
                                chatPanelData.get(viewPosition).toggleShowGameStamp();

                                if (expandedPosition == viewPosition) {
                                    expandedPosition = -1;
                                } else {
                                    expandedPosition = viewPosition;
                                }
                                notifyDataSetChanged();

                                if (chatListener != null) {
                                    chatListener.onChatMessageClicked(gwfGameId);
                                }
                            }
                        });
                    }
                    if (Words2Config.isDeleteMessagesEnabled()) {
                        holder.messageText.setOnLongClickListener(new android.view.View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(android.view.View v) {
                                if (chatListener != null) {
                                    if (expandedPosition != -1 && expandedPosition < chatPanelData.size()) {
                                        chatPanelData.get(expandedPosition).toggleShowGameStamp();
                                        notifyDataSetChanged();
                                        expandedPosition = -1;
                                    }
                                    chatListener.onChatMessageLongClicked(view, viewPosition);
                                }
                                return true;
                            }
                        });
                    }

                    /*
                    a sticker whose image is not available locally is shown as a placeholder
                    message; otherwise the chat message text is used
                     */
                    String message;
                    // Reuses the same sticker test as the branch above; inside this branch it is
                    // true only for a sticker URL whose image is not local yet.
                    if (!TextUtils.isEmpty(stickerUrl) && !StickersManager.getInstance().isStickerLocal(stickerUrl)) {
                        message = context.getResources().getString(R.string.stickers_no_image);
                    } else {
                        message = chatPanelData.get(viewPosition).getChatMessage();
                    }

                    if (linksEnabled) {
                        // The message is HTML-encoded before link markers are added, so markup
                        // typed by a user is shown as text while only the added links render; a
                        // null message stays null instead of being encoded.
                        message = UIUtils.parseAndAddMarkersForWebLinks(message == null ? null : TextUtils.htmlEncode(message));
                        holder.messageText.setText(Html.fromHtml(message));
                    } else {
                        holder.messageText.setText(message);
                    }

                    // Text colour is a colour state list chosen by side: the right colour for the
                    // user's own messages and the left one for the other player's.
                    holder.messageText.setTextColor(context.getResources().getColorStateList(type == ChatPanelType.YourChat ? R.color.chat_text_right_color : R.color.chat_text_left_color));


                    // The state-list bubble drawables are used only while message deletion is
                    // enabled, which is also when the long-press handlers are attached; otherwise
                    // the plain bubbles are used.
                    int chatRight = R.drawable.chat_bubble_right_states;
                    int chatLeft = R.drawable.chat_bubble_left_states;

                    if (!Words2Config.isDeleteMessagesEnabled()) {
                        chatRight = R.drawable.chat_bubble_right;
                        chatLeft = R.drawable.chat_bubble_left;
                    }
                    // Any type other than YourChat gets the left bubble.
                    UIUtils.setBackground(holder.messageText, context.getResources().getDrawable(type != ChatPanelType.YourChat ? chatLeft : chatRight));
                    if (linksEnabled) {
                        // The movement method makes the spans produced by Html.fromHtml respond to
                        // taps; it is set only when links are enabled.
                        holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }

                // The stamp line has three outcomes: an underlined, clickable game summary for an
                // active game while usingZConversation is set; a hidden, empty stamp right after a
                // DateTime separator; or otherwise a plain timestamp.
                if(Words2Config.isChatContextEnabled()) {
                    if (ChatAdapter.hasActiveGame(gwfGameId) && usingZConversation) {
                        //underline game stamp
                        holder.gameStampText.setPaintFlags(holder.gameStampText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        //set text and size
                        holder.gameStampText.setText((CharSequence) buildGameStamp(gwfGameId, chatPanelData.get(viewPosition).getDate()));
                        // The text size is read as a dimension in pixels, so it is applied with
                        // COMPLEX_UNIT_PX and not converted a second time.
                        holder.gameStampText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.chat_gamestamp_text_size));
                        //check the chat panel data to see if the game stamp should be visible
                        holder.gameStampText.setVisibility(chatPanelData.get(viewPosition).getShowGameStamp() ? android.view.View.VISIBLE : android.view.View.GONE);
                        //add listener next
                        holder.gameStampText.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                if (chatListener != null) {
                                    chatListener.onChatGameStampClicked(gwfGameId);
                                }
                            }
                        });
                        //done with active game stamp
                    } else if (viewPosition > 0 && chatPanelData.get(viewPosition - 1).getChatPanelType() == ChatPanelType.DateTime) {
                        // A separator directly above already shows the time, so the stamp is
                        // emptied, hidden and made inert.
                        holder.gameStampText.setText("");
                        holder.gameStampText.setVisibility(android.view.View.GONE);
                        holder.gameStampText.setOnClickListener(null);
                    } else {
                        //remove the underline from the timestamp when there is no active game
                        holder.gameStampText.setPaintFlags(holder.gameStampText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                        //now we can set the text of the timestamp instead
                        Date date = chatPanelData.get(viewPosition).getDate();
                        String timestamp = context.getString(R.string.chat_view_list_item_timestamp,
                                ChatAdapter.dateFormat.format(date),
                                ChatAdapter.timeFormat.format(date));
                        holder.gameStampText.setText(timestamp);
                        //set text size
                        holder.gameStampText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.chat_timestamp_text_size));
                        //set to see if its specified as visible
                        holder.gameStampText.setVisibility(chatPanelData.get(viewPosition).getShowGameStamp() ? android.view.View.VISIBLE : android.view.View.GONE);
                        //removing the game listener
                        holder.gameStampText.setOnClickListener(null);
                    }
                }
            }
        }
    }

    /**
     * Starts the three-dot typing animation on a Typing row's dots, replacing any animators a
     * previous bind left running on the same view.
     */
    private static void startTypingAnimation(android.view.View view) {
        ChatViewHolder holder = (ChatViewHolder)view.getTag();

        android.view.View circleOne = holder.typingDots.findViewById(R.id.circle_one);
        android.view.View circleTwo = holder.typingDots.findViewById(R.id.circle_two);
        android.view.View circleThree = holder.typingDots.findViewById(R.id.circle_three);
        android.view.View[] circleViews = {circleOne, circleTwo, circleThree};

        // The running animators are kept in a keyed tag on the dots group, which lets a later bind
        // and the attach listener find them.
        Object previous = holder.typingDots.getTag(R.id.chat_view_list_item_typing_dots);
        if (previous instanceof ObjectAnimator[]) {
            for (ObjectAnimator animator : (ObjectAnimator[]) previous) {
                animator.cancel();
            }
        } else {
            // The attach listener is registered only on the first bind, when no animator array
            // exists yet, so repeated binds never stack listeners on the same view.
            holder.typingDots.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    Object running = v.getTag(R.id.chat_view_list_item_typing_dots);
                    if (running instanceof ObjectAnimator[]) {
                        for (ObjectAnimator animator : (ObjectAnimator[]) running) {
                            // Canceled animators report not started, so reattaching the row
                            // resumes the loop; ones still running are left alone.
                            if (!animator.isStarted()) {
                                animator.start();
                            }
                        }
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    Object running = v.getTag(R.id.chat_view_list_item_typing_dots);
                    if (running instanceof ObjectAnimator[]) {
                        for (ObjectAnimator animator : (ObjectAnimator[]) running) {
                            // Canceling on detach stops the infinite animators once the row leaves
                            // the window.
                            animator.cancel();
                        }
                    }
                }
            });
        }

        // Scale keyframes over the 1000 ms cycle: size 1.0 at the start, 1.3 at fraction 0.167
        // (about 167 ms), back to 1.0 at 0.2 (200 ms), then held until the end.
        Keyframe kfZeroHundredAlpha = Keyframe.ofFloat(0.0f, 1.0f);
        Keyframe kfThirtyAlpha = Keyframe.ofFloat(0.167f, 1.3f);
        Keyframe kfThirtyFiveAlpha = Keyframe.ofFloat(0.2f, 1.0f);
        Keyframe kfOneHundredAlpha = Keyframe.ofFloat(1.0f, 1.0f);
        PropertyValuesHolder circleScaleX = PropertyValuesHolder.ofKeyframe("scaleX", kfZeroHundredAlpha, kfThirtyAlpha, kfThirtyFiveAlpha, kfOneHundredAlpha);
        PropertyValuesHolder circleScaleY = PropertyValuesHolder.ofKeyframe("scaleY", kfZeroHundredAlpha, kfThirtyAlpha, kfThirtyFiveAlpha, kfOneHundredAlpha);

        // Alpha keyframes: 0.5 at the start, 0.7 at about 67 ms, 1.0 at 167 ms, held to 433 ms,
        // then fading back to 0.5 at 1000 ms.
        Keyframe kfZeroSeventyAlpha = Keyframe.ofFloat(0.0f, 0.5f);
        Keyframe kfTenAlpha = Keyframe.ofFloat(0.067f, 0.7f);
        Keyframe kfThirtyAlpha2 = Keyframe.ofFloat(0.167f, 1.0f);
        Keyframe kfSeventyFiveAlpha = Keyframe.ofFloat(0.433f, 1.0f);
        Keyframe kfOneHundredAlpha2 = Keyframe.ofFloat(1.0f, 0.5f);

        PropertyValuesHolder circleAlpha = PropertyValuesHolder.ofKeyframe("alpha", kfZeroSeventyAlpha, kfTenAlpha, kfThirtyAlpha2, kfSeventyFiveAlpha, kfOneHundredAlpha2);

        // Each dot gets three animators sharing the same keyframe holders, one each for scaleX,
        // scaleY and alpha.
        ObjectAnimator[] scaleAnimationX = new ObjectAnimator[3];
        ObjectAnimator[] scaleAnimationY = new ObjectAnimator[3];
        ObjectAnimator[] alphaAnimation = new ObjectAnimator[3];
        for(int i = 0; i < 3; i++) {
            scaleAnimationX[i] = ObjectAnimator.ofPropertyValuesHolder(circleViews[i],
                    circleScaleX);
            scaleAnimationX[i].setDuration(1000);
            // INFINITE with RESTART loops every cycle from the first keyframe until the animator
            // is canceled.
            scaleAnimationX[i].setRepeatCount(android.animation.ValueAnimator.INFINITE);
            scaleAnimationX[i].setRepeatMode(android.animation.ValueAnimator.RESTART);

            scaleAnimationY[i] = ObjectAnimator.ofPropertyValuesHolder(circleViews[i],
                    circleScaleY);
            scaleAnimationY[i].setDuration(1000);
            scaleAnimationY[i].setRepeatCount(android.animation.ValueAnimator.INFINITE);
            scaleAnimationY[i].setRepeatMode(android.animation.ValueAnimator.RESTART);

            alphaAnimation[i] = ObjectAnimator.ofPropertyValuesHolder(circleViews[i],
                    circleAlpha);
            alphaAnimation[i].setDuration(1000);
            alphaAnimation[i].setRepeatCount(android.animation.ValueAnimator.INFINITE);
            alphaAnimation[i].setRepeatMode(android.animation.ValueAnimator.RESTART);
        }

        // The start delay applies only to the first start, so the second dot stays 233 ms behind
        // the first and the third 466 ms behind for every later cycle.
        long waitTime = 233;
        scaleAnimationX[1].setStartDelay(waitTime);
        scaleAnimationY[1].setStartDelay(waitTime);
        alphaAnimation[1].setStartDelay(waitTime);

        waitTime = 466;
        scaleAnimationX[2].setStartDelay(waitTime);
        scaleAnimationY[2].setStartDelay(waitTime);
        alphaAnimation[2].setStartDelay(waitTime);

        for(int i = 0; i < 3; i++) {
            scaleAnimationX[i].start();
            scaleAnimationY[i].start();
            alphaAnimation[i].start();
        }
        // Stored in dot order, each dot's scaleX, scaleY and alpha animators together, after
        // starting, so the next bind and the attach listener can find them.
        holder.typingDots.setTag(R.id.chat_view_list_item_typing_dots, new ObjectAnimator[] {
                scaleAnimationX[0], scaleAnimationY[0], alphaAnimation[0],
                scaleAnimationX[1], scaleAnimationY[1], alphaAnimation[1],
                scaleAnimationX[2], scaleAnimationY[2], alphaAnimation[2]});
    }

    public void setEnableLinks(boolean enabled) {
        // Affects only rows bound after this call; no rebind is requested here.
        this.linksEnabled = enabled;
    }

    //helper to build game stamp
    private String buildGameStamp(long gwfGameId, Date chatDate) {
        // The key joins the game id with the date's toString, so the same game on a different
        // message date gets its own entry.
        String key = String.valueOf(gwfGameId).concat(chatDate.toString());
        if(gameStampCache.containsKey(key)) {
            return gameStampCache.get(key);
        }

        String lastMoverName = "";
        long lastMoverUserId = -1;
        long myUserId;
        boolean myGame = false;

        Game game;
        List<Move> moveList = null;

        // Loading the game, its moves and user names may throw; any exception returns the
        // no-moves-yet text without caching it.
        try {
            game = WFApplication.getInstance().getGameCenter().getGame(gwfGameId);
            List<Move> allMoves = WFApplication.getInstance().getLocalStorage().getMoves(gwfGameId);
            //only the moves made before the chat message
            moveList = new ArrayList<Move>();
            for (Move move : allMoves) {
                // Only moves created strictly before the chat date count, so the stamp shows the
                // game as the sender saw it.
                if (move.getCreatedAt().before(chatDate)) {
                    moveList.add(move);
                }
            }

            myUserId = Words2Application.getInstance().getUserCenter().getUserId();
            // True only when the game was created by the current user.
            myGame = game != null && game.getCreatedByUserId() == myUserId;

            if(moveList.size() > 0) {
                // The last mover is taken from the final entry of the filtered list in the order
                // storage returned it.
                lastMoverUserId = moveList.get(moveList.size() - 1).getUserId();
                lastMoverName = Words2Application.getInstance().getUserCenter().getUser(lastMoverUserId).getDisplayName();

            }
        } catch (Exception ex) {
            //moves or users could not be loaded
            return context.getResources().getString(R.string.chat_game_stamp_message_no_moves_yet);
        }

        MoveSimulationResult moveResult = null;
        if(game != null) {
            // The two player id arguments are ordered by creator: when the other player created
            // the game the opponent id comes first and the user's id second, otherwise the user's
            // id comes first; moveResult stays null when no game was found.
            if(game.getCreatedByUserId() != myUserId) {
                moveResult =
                GameLogicCallbacks.simulateEntireGame(myUserId, game.getGameLanguage().toLanguageCode(),
                        game.getGameBoardMode(), game.getCreatedByUserId(), game.getOpponentId(),
                        myUserId, game.getRandomSeed(), moveList);
            } else {
                moveResult =
                GameLogicCallbacks.simulateEntireGame(myUserId, game.getGameLanguage().toLanguageCode(),
                        game.getGameBoardMode(), game.getCreatedByUserId(), myUserId,
                        game.getOpponentId(), game.getRandomSeed(), moveList);
            }

        }

        //check if the last mover is me or them
        if(lastMoverUserId == myUserId) {
            lastMoverName = context.getResources().getString(R.string.chat_game_stamp_message_you);
        }

        StringBuilder gameStamp = new StringBuilder();

        if(moveResult != null) {
            //check last move
            if(moveResult.lastWord.equals("Swapped") || moveResult.lastWord.equals("Passed")) {
                gameStamp.append(context.getResources().getString(R.string.chat_game_stamp_message_swapped, lastMoverName, moveResult.lastWord));
            } else {
                gameStamp.append(context.getResources().getString(R.string.chat_game_stamp_message_played, lastMoverName, moveResult.lastWord, moveResult.lastPlayedScore));
            }
        } else {
            //no moves played yet
            if(myGame) {
                gameStamp.append(context.getResources().getString(R.string.chat_game_stamp_message_no_moves_yet));
            } else {

                // The creator's display name falls back to the they string when
                // UserNotFoundException is thrown.
                String displayName = null;
                try {
                    displayName = WFApplication.getInstance().getUserCenter().getUser(game.getCreatedByUserId()).getDisplayName();
                } catch (UserNotFoundException e) {
                    displayName = context.getResources().getString(R.string.chat_game_stamp_message_they);
                }
                gameStamp.append(context.getResources().getString(R.string.chat_game_stamp_message_no_moves_yet_them, displayName));
            }
        }


        //add additional sentence
        if(ChatAdapter.hasActiveGame(gwfGameId)) {
            // The extra sentence depends on whether the game is active at build time, and the
            // cached string keeps it until resetChatContextCache.
            gameStamp.append(context.getResources().getString(R.string.chat_game_stamp_message_goto_game));
        }

        //cache key value pair
        gameStampCache.put(key, gameStamp.toString());
        return gameStamp.toString();
    }

    private static boolean hasActiveGame(long gwfGameId) {
        // Delegates to the game center's check of its games list for this id.
        return Words2Application.getInstance().getGameCenter().hasActiveGameInGamesList(gwfGameId);
    }

    public void setIsUsingZConversation(boolean isZconversation) {
        // Gates the underlined, clickable game summary in configureChatMessagePanel.
        this.usingZConversation = isZconversation;
    }

    public void resetChatContextCache() {
        // Drops all cached stamps and forgets the open entry; it neither resets the entries' show
        // flags nor triggers a rebind.
        gameStampCache = new HashMap<String, String>();
        expandedPosition = -1;
    }
}
