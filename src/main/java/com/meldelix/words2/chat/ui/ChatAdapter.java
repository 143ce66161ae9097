/*
 * Turns a list of ChatPanelData into chat list rows of five kinds: user and opponent message
 * bubbles, cross-promo sticker rows, date separators and a typing indicator. getView inflates or
 * reuses a row layout by panel type and caches its child views in a ViewHolder tag. It then passes
 * binding to configureChatMessagePanel, setTimestamp or startTypingAnimation. Message rows can
 * show a stamp under the bubble, built by buildGameStampText and cached per game and time, that
 * names the latest move of the linked game before the message. expandedPosition remembers which
 * row a click opened, and clicks and long clicks go out through a ChatAdapterListener.
 */
package com.meldelix.words2.chat.ui;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.MoveGameSimulation;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Each row's layout depends only on its ChatPanelType, and a recycled row of another type is
 * cleared and inflated again in place.
 */
public class ChatAdapter extends BaseAdapter {
  /**
   * When false, message rows never get the underlined, clickable game stamp; they fall back to the
   * plain date and time stamp or to no stamp.
   */
  private boolean isUsingZConversation = false;
  /**
   * Position of the row whose stamp was opened by a click; -1 means none.
   */
  private int expandedPosition = -1;
  protected final Context context;
  protected List<ChatPanelData> panelDataList;
  protected LayoutInflater inflater;
  /**
   * When true, text bubbles escape their text, mark web links as HTML and make them clickable.
   */
  private boolean linksEnabled;
  private ChatAdapterListener listener;
  /**
   * Maps game id followed by Date.toString() of the message time to the built stamp text; emptied
   * only by resetChatContextCache.
   */
  private HashMap<String, String> gameStampCache;

  /**
   * Every call into this listener is skipped when the listener passed to the constructor is null.
   */
  public interface ChatAdapterListener {
    void onChatMessageClicked(long gameId);
    void onChatGameStampClicked(long gameId);
    void onChatMessageLongClicked(View view, int position);
    void onChatMessageXpromoImageClicked(String installLink);
  }

  /**
   * The list is kept by reference, so a caller that changes it must call notifyDataSetChanged.
   * Links start disabled.
   */
  public ChatAdapter(Context context, List<ChatPanelData> panelDataList, ChatAdapterListener listener) {
    this.context = context;
    this.panelDataList = panelDataList;
    this.inflater = LayoutInflater.from(this.context);
    linksEnabled = false;
    this.listener = listener;
    this.gameStampCache = new HashMap<String, String>();
  }

  @Override
  public int getCount() {
    // A null list shows as zero rows.
    return panelDataList == null ? 0 : panelDataList.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The enum ordinal serves as the view type, so it always falls in 0 to getViewTypeCount() - 1,
    // as BaseAdapter requires.
    return panelDataList.get(position).getChatPanelType().ordinal();
  }

  @Override
  public int getViewTypeCount() {
    return ChatPanelType.values().length;
  }

  @Override
  public ChatPanelData getItem(int position) {
    // An empty list or a position past the end gives null instead of throwing.
    if (!ListUtils.isEmpty(panelDataList) && position < panelDataList.size()) {
      return panelDataList.get(position);
    }
    return null;
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so they are not stable when rows are inserted or removed.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder = null;

    ChatPanelType panelType = panelDataList.get(position).getChatPanelType();
    // Consecutive OPPONENT or USER messages get the tighter "continued" top padding.
    final boolean sameTypeAsPrevious = position > 0 && (panelDataList.get(position - 1).getChatPanelType() == panelType);

    boolean rebuild;
    View rv = convertView;

    // A recycled row always carries the ViewHolder set as its tag below, so the cast holds.
    if (rv != null) {
      viewHolder = (ViewHolder)rv.getTag();
      // A recycled row of another type keeps its container and holder, but its children are
      // replaced.
      rebuild = (viewHolder.panelType != panelType);
    } else {
      rebuild = true;
    }

    if (rebuild) {

      // The recycled RelativeLayout is reused as the root. inflate with a root attaches the layout
      // to it and returns that root, so rv ends up being the container.
      RelativeLayout theConvertView = convertView == null ? new RelativeLayout(context) : (RelativeLayout)convertView;
      if (viewHolder == null) {
        viewHolder = new ViewHolder();
      }
      // Removing old children first keeps a previous layout from sitting under the new one.
      theConvertView.removeAllViews();

      switch (panelType) {
        case USER:
          rv = inflater.inflate(R.layout.chat_section_entry_right, theConvertView);
          viewHolder.messageView = (TextView) rv.findViewById(R.id.chat_view_list_item_message);
          viewHolder.imageView = (ImageView)rv.findViewById(R.id.chat_view_list_item_image);
          viewHolder.timestampView = null;
          viewHolder.gameStampView = (TextView) rv.findViewById(R.id.chat_section_entry_gamestamp);
          viewHolder.typingDots = null;
          viewHolder.panelType = ChatPanelType.USER;
          break;

        case OPPONENT:
          rv = inflater.inflate(R.layout.chat_section_entry_left, theConvertView);
          viewHolder.messageView = (TextView) rv.findViewById(R.id.chat_view_list_item_message);
          viewHolder.imageView = (ImageView)rv.findViewById(R.id.chat_view_list_item_image);
          viewHolder.timestampView = null;
          viewHolder.gameStampView = (TextView) rv.findViewById(R.id.chat_section_entry_gamestamp);
          viewHolder.typingDots = null;
          viewHolder.panelType = ChatPanelType.OPPONENT;
          break;

        case DATE:
          rv = inflater.inflate(R.layout.chat_section_entry_timestamp, theConvertView);
          viewHolder.messageView = null;
          viewHolder.imageView = null;
          viewHolder.timestampView = (TextView)rv.findViewById(R.id.chat_view_list_item_timestamp_timestamp);
          viewHolder.typingDots = null;
          viewHolder.panelType = ChatPanelType.DATE;
          break;

        case TYPING:
          rv = inflater.inflate(R.layout.chat_view_typing_dots, theConvertView);
          viewHolder.messageView = null;
          viewHolder.imageView = null;
          viewHolder.timestampView = null;
          viewHolder.typingDots = (ViewGroup) rv.findViewById(R.id.chat_view_list_item_typing_dots);
          viewHolder.panelType = ChatPanelType.TYPING;
          break;

        case XPROMO:
          rv = inflater.inflate(R.layout.chat_section_entry_middle, theConvertView);
          viewHolder.messageView = (TextView) rv.findViewById(R.id.chat_view_list_item_message);
          viewHolder.imageView = (ImageView)rv.findViewById(R.id.chat_view_list_item_image);
          viewHolder.timestampView = null;
          viewHolder.gameStampView = (TextView) rv.findViewById(R.id.chat_section_entry_gamestamp);
          viewHolder.typingDots = null;
          viewHolder.panelType = ChatPanelType.XPROMO;
          break;

        default:
          // Any panel type not listed above fails at once rather than returning a row with no
          // holder fields set.
          throw new IllegalArgumentException("Unexpected " + ChatPanelType.class.getSimpleName() + " '" + panelType + "'.");
      }
      // Rows that are not rebuilt keep the tag from their earlier build, and the bind steps below
      // read it.
      rv.setTag(viewHolder);
    }

    // XPROMO rows always get full padding, even after another XPROMO row.
    final boolean showAsContinued = sameTypeAsPrevious && (panelType == ChatPanelType.USER || panelType == ChatPanelType.OPPONENT);
    switch (panelType) {
      case USER:
      case OPPONENT:
      case XPROMO:
        configureChatMessagePanel(panelType, rv, position, showAsContinued);
        break;

      case DATE:
        // Date separator rows show only the formatted date and time of their data.
        setTimestamp(rv, panelDataList.get(position).getDate());
        break;

      case TYPING:
        // The animation starts on every bind, replacing the one a recycled view was running.
        startTypingAnimation(rv);
        break;

      default:
        break;
    }
    return rv;
  }

  private class ViewHolder {
    /**
     * An empty or null URL starts no load, and the image view keeps whatever it showed before.
     */
    void loadStickerImage(String stickerUrlString) {
      if (!TextUtils.isEmpty(stickerUrlString)) {
        Words2Application.getInstance().getImageLoader().loadImageFromURL(stickerUrlString, imageListener);
      }
    }

    /**
     * There is one listener per holder, so cancelStickerLoad can cancel exactly the load this row
     * started by passing the same object.
     */
    W2ImageLoadingListener imageListener = new W2ImageLoadingListener() {
      @Override
      public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The bitmap goes into the holder's current imageView, which is the one bound when the
        // load finishes.
        imageView.setImageBitmap(loadedImage);
      }
    };

    /**
     * Called before each message bind, so a slow load started for a recycled row's earlier item
     * cannot overwrite this item's image.
     */
    void cancelStickerLoad() {
      Words2Application.getInstance().getImageLoader().cancelDisplayTask(imageListener);
    }

    TextView messageView;
    TextView timestampView;
    TextView gameStampView;
    ViewGroup typingDots;
    ObjectAnimator[] typingAnimators;
    ImageView imageView;
    ChatPanelType panelType;
  }

  /**
   * Binds an OPPONENT, USER or XPROMO row. XPROMO shows a sticker image and the message together. OPPONENT
   * and USER show either a local sticker or a text bubble. Listeners are set again on each bind
   * because they capture position and views are recycled.
   */
  protected void configureChatMessagePanel(final ChatPanelType panelType, final View panelView, final int position, final boolean showAsContinued) {
    final ViewHolder viewHolder = (ViewHolder) panelView.getTag();
    int paddingLeft = panelView.getPaddingLeft();
    int paddingRight = panelView.getPaddingRight();
    // Left, right and bottom padding stay unchanged. The top padding is the shorter continued
    // value for a second message in a row from the same side.
    panelView.setPadding(paddingLeft, showAsContinued ? Words2UXMetrics.chatContinuedMessagePadding : Words2UXMetrics.chatMessagePadding, paddingRight, panelView.getPaddingBottom());
    // bad data check
    if (panelDataList != null && panelDataList.size() >= position && panelDataList.get(position) != null) {
      // Cancelling here comes before any new load or drawable is set.
      viewHolder.cancelStickerLoad();
      ChatPanelData data = panelDataList.get(position);
      final long gwfGameId = data.getGWFGameId();
      final String stickerUrlString = data.getStickerUrl();
      if (panelType == ChatPanelType.XPROMO) {
        // Cross-promo rows always show both the loaded sticker and the message text.
        viewHolder.loadStickerImage(stickerUrlString);
        final String messageString = data.getChatMessage();
        viewHolder.messageView.setText(messageString);
        if (Words2Config.isDeleteMessagesEnabled()) {
          viewHolder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
              if(listener != null){
                hideExpandedGameStamp();
                listener.onChatMessageLongClicked(panelView, position);
              }
              return true;
            }
          });
        }

        // zSenderZid and stickerId are final copies, because the click listener below runs after
        // this bind returns.
        final String installLinkUrl = data.getInstallLinkUrl();
        final long zSenderZid = data.getZSenderZid();
        String tempStickerId = null;
        // The sticker id is the last path segment, for example "a/b/c" gives "c". Java's split
        // drops trailing empty strings, so "a/b/" gives "b".
        if (!TextUtils.isEmpty(stickerUrlString)) {
          String[] stickerUrl = stickerUrlString.split("/");
          if (stickerUrl != null && stickerUrl.length > 0) {
            tempStickerId = stickerUrl[stickerUrl.length - 1];
          }
        }
        final String stickerId = tempStickerId;
        if (!TextUtils.isEmpty(installLinkUrl)) {
          viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              try {
                // The click is counted only when the current user did not send the message. If no
                // user is found, counting is skipped, but the install link is still passed to the
                // listener.
                if (Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId() != zSenderZid) {
                  Words2ZTrackHelper.getInstance().countChatXpromoMessageClick(zSenderZid, stickerId);
                }
              } catch (UserNotFoundException e) {
              }
              if (listener != null) {
                listener.onChatMessageXpromoImageClicked(installLinkUrl);
              }
            }
          });
        }
      } else {
        // A local sticker is shown from the stickers manager's drawable, and the text bubble is
        // hidden.
        if (!TextUtils.isEmpty(stickerUrlString) && W2ComponentProvider.get().provideStickersManager().isStickerLocal(stickerUrlString)) {
          viewHolder.imageView.setImageDrawable(W2ComponentProvider.get().provideStickersManager().getSelectorForStickerUrl(stickerUrlString));
          viewHolder.imageView.setVisibility(View.VISIBLE);
          /*******Configure Click Listeners for the Sticker*******/
          if (Words2Config.isChatContextEnabled()) {
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // The stamp is toggled first, and then notifyDataSetChanged rebinds every row so
                // that each row's stamp visibility follows its data's flag.
                toggleGameStamp(position);
                notifyDataSetChanged();
                if (listener != null) {
                  listener.onChatMessageClicked(gwfGameId);
                }
              }
            });
          }

          if (Words2Config.isDeleteMessagesEnabled()) {
            viewHolder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
              @Override
              public boolean onLongClick(View v) {
                if (listener != null) {
                  // Any open stamp is closed before the listener handles the long click on this
                  // row.
                  hideExpandedGameStamp();
                  listener.onChatMessageLongClicked(panelView, position);
                }
                return true;
              }
            });
          }
          viewHolder.messageView.setVisibility(View.GONE);
        } else {
          viewHolder.imageView.setVisibility(View.GONE);
          viewHolder.messageView.setVisibility(View.VISIBLE);
          /********Configure Click Listeners for the chat bubble********/
          if (Words2Config.isChatContextEnabled()) {
            viewHolder.messageView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                toggleGameStamp(position);
                notifyDataSetChanged();
                if (listener != null) {
                  listener.onChatMessageClicked(gwfGameId);
                }
              }
            });
          }

          if (Words2Config.isDeleteMessagesEnabled()) {
            viewHolder.messageView.setOnLongClickListener(new View.OnLongClickListener() {
              @Override
              public boolean onLongClick(View v) {
                if(listener != null){
                  hideExpandedGameStamp();
                  listener.onChatMessageLongClicked(panelView, position);
                }
                return true;
              }
            });
          }

          // Show a placeholder text if the sticker is not available locally.
          final String messageString;
          // A sticker URL that is not stored locally shows a fixed placeholder string instead of
          // the message text.
          if (!TextUtils.isEmpty(stickerUrlString) && !W2ComponentProvider.get().provideStickersManager().isStickerLocal(stickerUrlString)) {
            messageString = this.context.getResources().getString(R.string.stickers_no_image);
          } else {
            messageString = data.getChatMessage();
          }
          if(linksEnabled){
            // The text is escaped, then web links are wrapped as HTML markers, so only those are
            // read as markup. The LinkMovementMethod set below makes them clickable.
            String linkifyText = UIUtils.parseAndAddMarkersForWebLinks(TextUtils.htmlEncode(messageString));
            viewHolder.messageView.setText(Html.fromHtml(linkifyText));
          } else {
            viewHolder.messageView.setText(messageString);
          }

          // The text color and bubble drawable are chosen by side: right for USER, left otherwise.
          // With message deletion enabled, the "_states" bubble variants are used.
          viewHolder.messageView.setTextColor(this.context.getResources().getColorStateList(panelType == ChatPanelType.USER ? R.color.chat_text_right_color : R.color.chat_text_left_color));
          final int chatBubbleRight = Words2Config.isDeleteMessagesEnabled() ? R.drawable.chat_bubble_right_states : R.drawable.chat_bubble_right;
          final int chatBubbleLeft = Words2Config.isDeleteMessagesEnabled() ? R.drawable.chat_bubble_left_states : R.drawable.chat_bubble_left;
          final Drawable background = panelType == ChatPanelType.USER ? this.context.getResources().getDrawable(chatBubbleRight) :
                  this.context.getResources().getDrawable(chatBubbleLeft);
          UIUtils.setBackground(viewHolder.messageView, background);
          if(linksEnabled) {
            // The movement method is needed for the HTML links set above to respond to taps.
            viewHolder.messageView.setMovementMethod(LinkMovementMethod.getInstance());
          }
        }
      }

      //bind gamestamp
      if (Words2Config.isChatContextEnabled()) {
        // The game summary needs both a game still in the active games list and
        // isUsingZConversation. The underline is added here and removed in the plain branch,
        // because recycled views keep their paint flags.
        if (hasActiveGame(gwfGameId) && isUsingZConversation) {
          viewHolder.gameStampView.setPaintFlags(viewHolder.gameStampView.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
          Date gameStampTime = data.getDate();
          viewHolder.gameStampView.setText(buildGameStampText(gwfGameId, gameStampTime));
          viewHolder.gameStampView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.chat_gamestamp_text_size));
          // Visibility follows the data's flag, which toggleGameStamp and hideExpandedGameStamp
          // flip.
          viewHolder.gameStampView.setVisibility(data.getShowGameStamp() ? View.VISIBLE : View.GONE);
          //allow gamestamp to jump into game on click
          viewHolder.gameStampView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (listener != null) {
                listener.onChatGameStampClicked(gwfGameId);
              }
            }
          });
        } else if (position > 0 && panelDataList.get(position - 1).getChatPanelType() == ChatPanelType.DATE) {
          viewHolder.gameStampView.setText("");
          viewHolder.gameStampView.setVisibility(View.GONE);
          viewHolder.gameStampView.setOnClickListener(null);
        } else {
          // A recycled view may still have the underline and click listener from the game-summary
          // form, so both are cleared here.
          viewHolder.gameStampView.setPaintFlags(viewHolder.gameStampView.getPaintFlags() & ~android.graphics.Paint.UNDERLINE_TEXT_FLAG);
          Date messageDate = data.getDate();
          String timestamp = context.getString(R.string.chat_view_list_item_timestamp, Words2UXChatActivity.longDateFormat.format(messageDate), Words2UXChatActivity.timeFormat.format(messageDate));
          viewHolder.gameStampView.setText(timestamp);
          viewHolder.gameStampView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.chat_timestamp_text_size));
          viewHolder.gameStampView.setVisibility(data.getShowGameStamp() ? View.VISIBLE : View.GONE);
          viewHolder.gameStampView.setOnClickListener(null);
        }
      }
    }
  }

  /**
   * Uses the same format string and the activity's long date and time formats as the plain message
   * stamp.
   */
  private void setTimestamp(View panelView, Date messageDate) {
    ViewHolder viewHolder = (ViewHolder) panelView.getTag();
    String timestamp = context.getString(R.string.chat_view_list_item_timestamp, Words2UXChatActivity.longDateFormat.format(messageDate), Words2UXChatActivity.timeFormat.format(messageDate));
    viewHolder.timestampView.setText(timestamp);
  }

  /**
   * Runs on every bind of a typing row. Any animators the recycled holder still runs are cancelled
   * first, or old and new animators would drive the same dots.
   */
  private void startTypingAnimation(View panelView) {
    ViewHolder viewHolder = (ViewHolder)panelView.getTag();
    if (viewHolder.typingAnimators != null) {
      for (ObjectAnimator animator : viewHolder.typingAnimators) {
        animator.cancel();
      }
    }
    View[] circles = new View[]{
        viewHolder.typingDots.findViewById(R.id.circle_one),
        viewHolder.typingDots.findViewById(R.id.circle_two),
        viewHolder.typingDots.findViewById(R.id.circle_three),
    };

    // Start offset in milliseconds between dots: the dots begin at 0, 233 and 466 ms.
    int STAGGER_DELAY = 233;

    // Keyframe fractions are of the 1000 ms cycle: scale is 1 at 0 ms, 1.3 at 167 ms, back to 1 at
    // 200 ms, and held at 1 until 1000 ms.
    Keyframe ks = Keyframe.ofFloat(0.f, 1f);
    Keyframe kgs = Keyframe.ofFloat(.167f,  1.3f);
    Keyframe ke = Keyframe.ofFloat(.2f,      1f);
    Keyframe kp = Keyframe.ofFloat(1f,       1f);
    PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe("scaleX", ks, kgs, ke, kp);
    PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe("scaleY", ks, kgs, ke, kp);

    // Alpha is 0.5 at 0 ms, 0.7 at 67 ms and 1 at 167 ms. It holds at 1 until 433 ms and fades
    // back to 0.5 at 1000 ms.
    Keyframe a_ks = Keyframe.ofFloat(0.f,    .5f);
    Keyframe a_gs = Keyframe.ofFloat(.067f,  .7f);
    Keyframe a_ge = Keyframe.ofFloat(.167f,   1f);
    Keyframe a_be = Keyframe.ofFloat(.433f,   1f);
    Keyframe a_ke = Keyframe.ofFloat(1f,     .5f);
    PropertyValuesHolder pvha = PropertyValuesHolder.ofKeyframe("alpha", a_ks, a_gs, a_ge, a_be, a_ke);

    // Each of the three dots gets its own scaleX, scaleY and alpha animator, all sharing the
    // holders above.
    ObjectAnimator[] scaleXAnimators = new ObjectAnimator[3];
    ObjectAnimator[] scaleYAnimators = new ObjectAnimator[3];
    ObjectAnimator[] alphaAnimators = new ObjectAnimator[3];
    for(int x = 0; x < 3; ++x) {
      scaleXAnimators[x] = ObjectAnimator.ofPropertyValuesHolder(circles[x], pvhX);
      scaleXAnimators[x].setDuration(1000);
      scaleXAnimators[x].setRepeatCount(ValueAnimator.INFINITE);
      scaleXAnimators[x].setRepeatMode(ValueAnimator.RESTART);

      scaleYAnimators[x] = ObjectAnimator.ofPropertyValuesHolder(circles[x], pvhY);
      scaleYAnimators[x].setDuration(1000);
      scaleYAnimators[x].setRepeatCount(ValueAnimator.INFINITE);
      scaleYAnimators[x].setRepeatMode(ValueAnimator.RESTART);

      alphaAnimators[x] = ObjectAnimator.ofPropertyValuesHolder(circles[x], pvha);
      alphaAnimators[x].setDuration(1000);
      alphaAnimators[x].setRepeatCount(ValueAnimator.INFINITE);
      alphaAnimators[x].setRepeatMode(ValueAnimator.RESTART);
    }
    // A start delay applies only before the first run, not to repeats. The 233 ms offsets
    // therefore stay fixed while the dots loop forever.
    scaleXAnimators[1].setStartDelay(STAGGER_DELAY);
    scaleYAnimators[1].setStartDelay(STAGGER_DELAY);
    alphaAnimators[1].setStartDelay(STAGGER_DELAY);

    scaleXAnimators[2].setStartDelay(STAGGER_DELAY * 2);
    scaleYAnimators[2].setStartDelay(STAGGER_DELAY * 2);
    alphaAnimators[2].setStartDelay(STAGGER_DELAY * 2);

    for(int x = 0; x < scaleXAnimators.length; ++x) {
      scaleXAnimators[x].start();
      scaleYAnimators[x].start();
      alphaAnimators[x].start();
    }
    // All nine animators are stored so that the next bind of this holder can cancel them.
    viewHolder.typingAnimators = new ObjectAnimator[]{
        scaleXAnimators[0], scaleYAnimators[0], alphaAnimators[0],
        scaleXAnimators[1], scaleYAnimators[1], alphaAnimators[1],
        scaleXAnimators[2], scaleYAnimators[2], alphaAnimators[2]};
  }

  public void setEnableLinks(boolean enableLinks) {
    // Only rows bound after this call are affected.
    linksEnabled = enableLinks;
  }


  /**
   * Example: expandedPosition is 2 and row 5 is clicked. Row 2's flag flips off, row 5's flips on,
   * and expandedPosition becomes 5. Clicking row 5 again flips only row 5 and sets -1. The size
   * check skips an old position past the end of a shrunken list.
   */
  private void toggleGameStamp(int position) {
    if (position != expandedPosition && expandedPosition != -1 && expandedPosition < panelDataList.size()) {
      panelDataList.get(expandedPosition).toggleShowGameStamp();
    }
    panelDataList.get(position).toggleShowGameStamp();
    if (expandedPosition == position) {
      expandedPosition = -1;
    } else {
      expandedPosition = position;
    }
  }

  /**
   * Nothing happens when no row is open. Otherwise that row's flag flips back and all rows are
   * rebound.
   */
  private void hideExpandedGameStamp() {
    if (expandedPosition != -1 && expandedPosition < panelDataList.size()) {
      panelDataList.get(expandedPosition).toggleShowGameStamp();
      notifyDataSetChanged();
      expandedPosition = -1;
    }
  }

  private String buildGameStampText(final long gameId, final Date gameStampTime) {
    // Date.toString() only goes down to whole seconds, so messages in the same game and the same
    // second share one cached text.
    if (gameStampCache.containsKey(String.valueOf(gameId) + gameStampTime.toString())) {
      return gameStampCache.get(String.valueOf(gameId) + gameStampTime.toString());
    } else {
      long playerId = -1;
      String playerName = "";

      Game game = null;
      boolean isOwnGame = false;
      int latestMoveIndex = -1;


      // An exception while loading the game, its moves or a player name returns the generic "no
      // moves yet" text, and nothing is cached.
      try {
        game = Words2Application.getInstance().getGameCenter().getGame(gameId);
        //Find most recent move in the game before chat bubble was sent
        List<Move> allMoves = W2ComponentProvider.get().provideMoveRepository().getMoves(gameId);
        List<Move> movesBefore = new ArrayList<Move>();
        // Only moves created strictly before the message time count. latestMoveIndex ends as the
        // index in allMoves of the same move that is last in movesBefore.
        for (int i = 0; i < allMoves.size(); i++) {
          Move move = allMoves.get(i);
          if (move.getCreatedAt().before(gameStampTime)) {
            movesBefore.add(move);
            latestMoveIndex = i;
          }
        }

        long currentPlayerId = Words2Application.getInstance().getUserCenter().getUserId();
        // A null game counts as not the user's own game.
        isOwnGame = (game != null && game.getCreatedByUserId() == currentPlayerId);

        if (movesBefore.size() > 0) {
          Move latestMove = movesBefore.get(movesBefore.size() - 1);
          playerId = latestMove.getUserId();
          playerName = Words2Application.getInstance().getUserCenter().getUser(playerId).getDisplayName();
        }

        // With no earlier move, playerId stays -1 and the name stays empty, unless that matched
        // the user id. A move by the current user shows the "you" string instead of a display
        // name.
        if (playerId == currentPlayerId) {
          playerName = context.getResources().getString(R.string.chat_game_stamp_message_you);
        }
      } catch (Exception e) {
        return context.getResources().getString(R.string.chat_game_stamp_message_no_moves_yet);
      }


      String wordString = null;
      int points = 0;
      try {
        // The word and points come from the simulation entry of the latest move before
        // gameStampTime; both lists are in move order.
        List<MoveGameSimulation> moveGameSimulationList = W2ComponentProvider.get().provideMoveRepository().getMovesForGameSimulation(gameId);
        // latestMoveIndex is reused as an index into the simulation list. If it is negative or out
        // of range, wordString stays null and the no-moves text is built.
        if (moveGameSimulationList != null && latestMoveIndex >= 0 && latestMoveIndex < moveGameSimulationList.size()) {
          final MoveGameSimulation latestMove = moveGameSimulationList.get(latestMoveIndex);
          wordString = latestMove.wordPlayed();
          points = latestMove.points();
        }

      } catch (GameNotFoundException e) {
        wordString = null;
      }

      StringBuilder gameStampText = new StringBuilder();
      if (wordString != null) {
        // The literal words "Swapped" and "Passed" use the format without points; any other word
        // uses the played format with its points.
        if (wordString.equals("Swapped") || wordString.equals("Passed")) {
          gameStampText.append(context.getResources().getString(R.string.chat_game_stamp_message_swapped, playerName, wordString));
        } else {
          gameStampText.append(context.getResources().getString(R.string.chat_game_stamp_message_played, playerName, wordString, points));
        }
      } else {
        // With no word, the user's own game says "no moves yet". Otherwise the text names the
        // creator, and the generic "they" string is kept if the lookup fails.
        if (isOwnGame) {
          gameStampText.append(context.getResources().getString(R.string.chat_game_stamp_message_no_moves_yet));
        } else {
          String creatorPlayerName = context.getResources().getString(R.string.chat_game_stamp_message_they);

          try {
            creatorPlayerName = Words2Application.getInstance().getUserCenter().getUser(game.getCreatedByUserId()).getDisplayName();
          } catch (UserNotFoundException e) {
          }

          gameStampText.append(context.getResources().getString(R.string.chat_game_stamp_message_no_moves_yet_them, creatorPlayerName));
        }
      }

      // The go-to-game suffix is added only while the game is in the active games list.
      if (hasActiveGame(gameId)) {
        gameStampText.append(context.getResources().getString(R.string.chat_game_stamp_message_goto_game));
      }

      // Both the success and no-moves paths reach here and are cached; only the exception return
      // above skips the cache.
      gameStampCache.put(String.valueOf(gameId) + gameStampTime.toString(), gameStampText.toString());
      return gameStampText.toString();
    }
  }

  private boolean hasActiveGame(long gameId) {
    // Checked on every message bind, both for stamp choice and inside buildGameStampText.
    return Words2Application.getInstance().getGameCenter().hasActiveGameInGamesList(gameId);
  }

  public void setIsUsingZConversation(boolean isUsingZConversation) {
    // Only rows bound after this call are affected.
    this.isUsingZConversation = isUsingZConversation;
  }

  /**
   * Forgets cached texts and the open row, but leaves each row's show-stamp flag as it is.
   */
  public void resetChatContextCache() {
    gameStampCache = new HashMap<String, String>();
    expandedPosition = -1;
  }
}
