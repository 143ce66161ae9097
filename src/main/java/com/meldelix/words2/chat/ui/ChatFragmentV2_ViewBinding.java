/*
 * Wires a chat fragment to its layout: the constructor looks up each required child of a root view
 * by resource id, stores it in the fragment's fields, and attaches listeners that forward clicks,
 * editor actions, focus changes, text edits and grid item taps to the fragment's handler methods.
 * Every lookup goes through a static wrapper at the bottom. Each wrapper either calls
 * ButterKnife's Utils while timing the call with SafeDK's StartTimeStats, or returns a generated
 * placeholder when SafeDK reports the "butterknife" SDK as disabled. unbind() reverses the
 * constructor: it nulls the fragment's fields and detaches every listener, and it may run only
 * once per binding.
 */
package com.meldelix.words2.chat.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.wwf2.free.R;

/**
 * Unbinder for ChatFragmentV2: one instance binds one fragment to one view hierarchy, and unbind()
 * releases that pairing.
 */
public class ChatFragmentV2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() checks it to reject a second call and then
   * sets it to null.
   */
  private ChatFragmentV2 target;

  /**
   * This field and the other view fields below keep each view that received a listener, so
   * unbind() can detach exactly those listeners even after the fragment's own fields are nulled.
   */
  private View viewChatSend;

  private View viewChatMessage;

  /**
   * Kept because a TextView can hold many watchers and removeTextChangedListener needs this same
   * instance to remove it.
   */
  private TextWatcher viewChatMessageTextWatcher;

  private View viewRematchButton;

  private View viewStickerButton;

  private View viewStickersKeyboard;

  private View viewBannerClose;

  private View viewStickersFtueLayoutClose;

  private View viewStickersFtueInstructionClose;

  private View viewTabletSecurityMenu;

  private View viewAvatar;

  private View viewHeaderClose;

  private View viewHeaderBack;

  /**
   * Must run on the UI thread because it touches views. With the SDK enabled, a missing id or a
   * view of the wrong class makes ButterKnife throw IllegalStateException, and the quoted
   * description string is used in that message. Bindings already made by then stay on the
   * fragment.
   */
  @UiThread
  public ChatFragmentV2_ViewBinding(final ChatFragmentV2 target, View source) {
    this.target = target;

    // Scratch variable reused for every view that both fills a field and gets a listener. Each
    // block reassigns it before use.
    View view;
    target.mHeader = (HeaderWithBack) findRequiredHeaderWithBack(source, R.id.chat_header, "field 'mHeader'", HeaderWithBack.class);
    target.mChatRecyclerView = (RecyclerView) findRequiredRecyclerView(source, R.id.chat_recycler_view, "field 'mChatRecyclerView'", RecyclerView.class);
    // Found as a plain View first, so the same reference can be cast for the field and also kept
    // in viewChatSend for listener removal.
    view = findRequiredView(source, R.id.chat_view_send, "field 'mSendButton' and method 'sendChat'");
    target.mSendButton = (Button) castViewToButton(view, R.id.chat_view_send, "field 'mSendButton'", Button.class);
    viewChatSend = view;
    // ButterKnife's debouncing listener drops a click that arrives before its previous click has
    // been released, so a quick double tap calls sendChat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendChat();
      }
    });
    // This single EditText carries five bindings: a field, a click listener, an editor-action
    // listener, a focus listener and a text watcher. unbind() must undo all four listeners.
    view = findRequiredView(source, R.id.chat_view_message, "field 'mTypedMessage', method 'onChatEditViewClicked', method 'onEditorActionChatMessage', method 'onFocusChangeChatMessage', and method 'handleChatAfterTextChange'");
    target.mTypedMessage = (EditText) castViewToEditText(view, R.id.chat_view_message, "field 'mTypedMessage'", EditText.class);
    viewChatMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChatEditViewClicked();
      }
    });
    // Editor actions exist only on TextView, while view is typed as View. With the SDK disabled,
    // findRequiredView returns a plain View, so this guard skips the call.
    if (view instanceof TextView) {
      ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          // The boolean from the fragment is passed back to the framework and tells it whether the
          // IME action was consumed.
          return target.onEditorActionChatMessage(actionId, event);
        }
      });
    }
    // Fires both when focus is gained and when it is lost, but hasFocus is not passed on, so the
    // fragment's handler has to read the focus state itself if it needs it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeChatMessage();
      }
    });
    // Only afterTextChanged forwards anything; the other two callbacks are empty. Under the
    // TextWatcher contract, an edit the handler makes to s calls this watcher again.
    viewChatMessageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.handleChatAfterTextChange(s);
      }
    };
    // addTextChangedListener appends rather than replaces, which is why the watcher instance was
    // kept for removal.
    if (view instanceof TextView) {
      ((TextView) view).addTextChangedListener(viewChatMessageTextWatcher);
    }
    // Each of these single-line bindings only fills a field and attaches no listener, so unbind()
    // merely nulls it.
    target.mInvitationMessage = (TextView) findRequiredTextView(source, R.id.chat_invitation_message, "field 'mInvitationMessage'", TextView.class);
    // chat_rematch_button is the FrameLayout container; the clickable Button below uses the
    // separate id rematch_button.
    target.mRematchButtonView = (FrameLayout) findRequiredFrameLayout(source, R.id.chat_rematch_button, "field 'mRematchButtonView'", FrameLayout.class);
    view = findRequiredView(source, R.id.rematch_button, "field 'mRematchButton' and method 'rematchButtonClicked'");
    target.mRematchButton = (Button) castViewToButton(view, R.id.rematch_button, "field 'mRematchButton'", Button.class);
    viewRematchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rematchButtonClicked();
      }
    });
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    target.mChatFooter = findRequiredView(source, R.id.chat_view_footer_chat, "field 'mChatFooter'");
    target.mLayoutProgress = (ViewGroup) findRequiredViewGroup(source, R.id.layout_chat_loading, "field 'mLayoutProgress'", ViewGroup.class);
    // Uses the wrapper that, when the SDK is disabled, generates a Words2ProgressView placeholder
    // instead of a generic one.
    target.mProgress = (Words2ProgressView) findRequiredProgressView(source, R.id.progressbar_chat_loading, "field 'mProgress'", Words2ProgressView.class);
    view = findRequiredView(source, R.id.button_sticker, "field 'mViewStickersIcon' and method 'onStickersButtonClicked'");
    target.mViewStickersIcon = (ImageView) castViewToImageView(view, R.id.button_sticker, "field 'mViewStickersIcon'", ImageView.class);
    viewStickerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStickersButtonClicked();
      }
    });
    // The item listener forwards only position; the clicked child view and row id are dropped. For
    // example, a tap on the third sticker calls onStickerItemClicked(2).
    view = findRequiredView(source, R.id.view_stickers_keyboard, "field 'mViewStickersKeyboard' and method 'onStickerItemClicked'");
    target.mViewStickersKeyboard = (GridView) castViewToGridView(view, R.id.view_stickers_keyboard, "field 'mViewStickersKeyboard'", GridView.class);
    viewStickersKeyboard = view;
    // Guards the AdapterView-only setOnItemClickListener; a disabled-SDK placeholder is a plain
    // View and is skipped here.
    if (view instanceof AdapterView) {
      ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
          target.onStickerItemClicked(position);
        }
      });
    }
    target.mViewStickersContainer = (LinearLayout) findRequiredLinearLayout(source, R.id.view_stickers_container, "field 'mViewStickersContainer'", LinearLayout.class);
    target.mBannerLayout = (ViewGroup) findRequiredViewGroup(source, R.id.z_chat_banner_layout, "field 'mBannerLayout'", ViewGroup.class);
    // The field is typed View, so no castView step is needed.
    view = findRequiredView(source, R.id.z_chat_banner_close, "field 'mBannerClose' and method 'onZChatBannerCloseClicked'");
    target.mBannerClose = view;
    viewBannerClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZChatBannerCloseClicked();
      }
    });
    target.mBannerText = (TextView) findRequiredTextView(source, R.id.z_chat_banner_text, "field 'mBannerText'", TextView.class);
    target.mGWFBanner = findRequiredView(source, R.id.gwf_banner, "field 'mGWFBanner'");
    target.mStickersFTUELayout = findRequiredView(source, R.id.stickers_ftue_layout, "field 'mStickersFTUELayout'");
    // This close view and the instruction close view below both call onStickersFTUEClose, so
    // either dismisses through the same handler.
    view = findRequiredView(source, R.id.stickers_ftue_layout_close, "field 'mStickersFTUELayoutClose' and method 'onStickersFTUEClose'");
    target.mStickersFTUELayoutClose = view;
    viewStickersFtueLayoutClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStickersFTUEClose();
      }
    });
    target.mStickersFTUEInstructionLayout = findRequiredView(source, R.id.stickers_ftue_instruction_layout, "field 'mStickersFTUEInstructionLayout'");
    target.mStickersFTUEInstructionText = (TextView) findRequiredTextView(source, R.id.stickers_ftue_instruction_text, "field 'mStickersFTUEInstructionText'", TextView.class);
    view = findRequiredView(source, R.id.stickers_ftue_instruction_close, "field 'mStickersFTUEInstructionClose' and method 'onStickersFTUEClose'");
    target.mStickersFTUEInstructionClose = view;
    viewStickersFtueInstructionClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStickersFTUEClose();
      }
    });
    // These views are stored as plain Views with no listeners. unbind() only nulls the fields for
    // them.
    target.mStickersFTUEInstructionArrow = findRequiredView(source, R.id.stickers_ftue_instruction_arrow, "field 'mStickersFTUEInstructionArrow'");
    target.mStickersFtueTextIntroducing = findRequiredView(source, R.id.stickers_ftue_text_introducing, "field 'mStickersFtueTextIntroducing'");
    target.mStickersFtueImageCenter = findRequiredView(source, R.id.stickers_ftue_image_center, "field 'mStickersFtueImageCenter'");
    target.mStickersFtueImageLeft = findRequiredView(source, R.id.stickers_ftue_image_left, "field 'mStickersFtueImageLeft'");
    target.mStickersFtueImageRight = findRequiredView(source, R.id.stickers_ftue_image_right, "field 'mStickersFtueImageRight'");
    target.mStickersFtueTextNow = findRequiredView(source, R.id.stickers_ftue_text_now, "field 'mStickersFtueTextNow'");
    target.mChatOverlay = findRequiredView(source, R.id.chat_overlay, "field 'mChatOverlay'");
    target.mTextChannelIsClosed = findRequiredView(source, R.id.chat_channel_closed, "field 'mTextChannelIsClosed'");
    // The tablet security menu bar and the header close button further down both route to
    // handleShowSecurityMenuDialog.
    view = findRequiredView(source, R.id.tablet_security_menu_bar, "field 'mTabletSecurityMenu' and method 'handleShowSecurityMenuDialog'");
    target.mTabletSecurityMenu = view;
    viewTabletSecurityMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleShowSecurityMenuDialog();
      }
    });
    // Listener only: the avatar is never stored on the fragment, so unbind() clears just its
    // listener through viewAvatar.
    view = findRequiredView(source, R.id.avatarview, "method 'onAvatarClicked'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClicked();
      }
    });
    // Reuses the security-menu handler rather than a close handler; only the description string
    // names the method.
    view = findRequiredView(source, R.id.button_headerwithback_close, "method 'handleShowSecurityMenuDialog'");
    viewHeaderClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleShowSecurityMenuDialog();
      }
    });
    // The header's back button id is looked up from the same root, so the header layout must be
    // inflated inside source.
    view = findRequiredView(source, R.id.button_headerwithback_back, "method 'onBackButtonClicked'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });

    // The animations are loaded after every view lookup, using the root view's context.
    // loadAnimation throws Resources.NotFoundException if an anim resource is missing.
    Context context = source.getContext();
    // Each load returns a new Animation instance, so every binding gives the fragment its own
    // slide-up and slide-down objects.
    target.mProgressSlideUp = AnimationUtils.loadAnimation(context, R.anim.pull_up_from_bottom);
    target.mProgressSlideDown = AnimationUtils.loadAnimation(context, R.anim.push_out_to_bottom);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the check above.
    this.target = null;

    // Nulls every view field the constructor assigned, so the fragment no longer holds references
    // to the bound views.
    target.mHeader = null;
    target.mChatRecyclerView = null;
    target.mSendButton = null;
    target.mTypedMessage = null;
    target.mInvitationMessage = null;
    target.mRematchButtonView = null;
    target.mRematchButton = null;
    target.mChatFooter = null;
    target.mLayoutProgress = null;
    target.mProgress = null;
    target.mViewStickersIcon = null;
    target.mViewStickersKeyboard = null;
    target.mViewStickersContainer = null;
    target.mBannerLayout = null;
    target.mBannerClose = null;
    target.mBannerText = null;
    target.mGWFBanner = null;
    target.mStickersFTUELayout = null;
    target.mStickersFTUELayoutClose = null;
    target.mStickersFTUEInstructionLayout = null;
    target.mStickersFTUEInstructionText = null;
    target.mStickersFTUEInstructionClose = null;
    target.mStickersFTUEInstructionArrow = null;
    target.mStickersFtueTextIntroducing = null;
    target.mStickersFtueImageCenter = null;
    target.mStickersFtueImageLeft = null;
    target.mStickersFtueImageRight = null;
    target.mStickersFtueTextNow = null;
    target.mChatOverlay = null;
    target.mTextChannelIsClosed = null;
    target.mTabletSecurityMenu = null;

    // Listener removal follows the binding order, and each view field is nulled right after its
    // listeners are removed.
    viewChatSend.setOnClickListener(null);
    viewChatSend = null;
    viewChatMessage.setOnClickListener(null);
    // Same instanceof guards as in the constructor, so a placeholder View is skipped here too
    // instead of failing the cast.
    if (viewChatMessage instanceof TextView) {
      ((TextView) viewChatMessage).setOnEditorActionListener(null);
    }
    viewChatMessage.setOnFocusChangeListener(null);
    if (viewChatMessage instanceof TextView) {
      ((TextView) viewChatMessage).removeTextChangedListener(viewChatMessageTextWatcher);
    }
    // The watcher reference is dropped only after removeTextChangedListener has used it; reversing
    // these lines would leave the watcher attached.
    viewChatMessageTextWatcher = null;
    viewChatMessage = null;
    viewRematchButton.setOnClickListener(null);
    viewRematchButton = null;
    viewStickerButton.setOnClickListener(null);
    viewStickerButton = null;
    // The sticker grid had an item listener, not a click listener, so only that listener is
    // cleared.
    if (viewStickersKeyboard instanceof AdapterView) {
      ((AdapterView<?>) viewStickersKeyboard).setOnItemClickListener(null);
    }
    viewStickersKeyboard = null;
    viewBannerClose.setOnClickListener(null);
    viewBannerClose = null;
    viewStickersFtueLayoutClose.setOnClickListener(null);
    viewStickersFtueLayoutClose = null;
    viewStickersFtueInstructionClose.setOnClickListener(null);
    viewStickersFtueInstructionClose = null;
    viewTabletSecurityMenu.setOnClickListener(null);
    viewTabletSecurityMenu = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    // The header close and back views received only listeners, so their fields here are the only
    // references this class holds.
    viewHeaderClose.setOnClickListener(null);
    viewHeaderClose = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }

  // SafeDK wrappers around ButterKnife's Utils: they return a placeholder object when the SDK is disabled
  // and measure the call time otherwise.
  public static Object findRequiredRecyclerView(View source, int id, String name, Class cls) {
    // Logs the descriptor of the wrapped ButterKnife method on every call, before the enabled
    // check, so disabled calls are logged too.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When disabled, no lookup happens and no exception is thrown for a missing id; the caller
    // gets a generated RecyclerView-typed object.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    }
    // Timing brackets only the ButterKnife call. startMeasure takes the SDK name and the method
    // descriptor, while stopMeasure takes just the descriptor.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // findRequiredViewAsType finds the view by id and casts it to cls, throwing
    // IllegalStateException if the view is missing or of the wrong class.
    Object obj = Utils.findRequiredViewAsType(source, id, name, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * Unlike the findRequired wrappers, this takes a view already found and only checks its class.
   * source here is that child view, not the root.
   */
  public static Object castViewToButton(View source, int id, String name, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // castView throws IllegalStateException, naming the field from name, when the view is not an
    // instance of cls.
    Object obj = Utils.castView(source, id, name, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * Used only for the chat message field. The constructor passes the view previously returned by
   * findRequiredView.
   */
  public static Object castViewToEditText(View source, int id, String name, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (EditText) DexBridge.generateEmptyObject("Landroid/widget/EditText;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.castView(source, id, name, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * Same wrapper shape; the disabled branch generates an object of the app's HeaderWithBack class.
   */
  public static Object findRequiredHeaderWithBack(View source, int id, String name, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (HeaderWithBack) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/header/HeaderWithBack;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(source, id, name, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * Shared by the progress layout and the banner layout lookups, which both need a ViewGroup.
   */
  public static Object findRequiredViewGroup(View source, int id, String name, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(source, id, name, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * The placeholder here is the app's Words2ProgressView type, matching the cast in the
   * constructor.
   */
  public static Object findRequiredProgressView(View source, int id, String name, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Words2ProgressView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Words2ProgressView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(source, id, name, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * Casts the sticker button, which was already looked up, to ImageView.
   */
  public static Object castViewToImageView(View source, int id, String name, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.castView(source, id, name, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * Casts the sticker keyboard to GridView for the field, while the constructor keeps the uncast
   * view for the AdapterView listener.
   */
  public static Object castViewToGridView(View source, int id, String name, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (GridView) DexBridge.generateEmptyObject("Landroid/widget/GridView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.castView(source, id, name, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * Used for the sticker container, which must be a LinearLayout or the lookup throws when the SDK
   * is enabled.
   */
  public static Object findRequiredLinearLayout(View source, int id, String name, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(source, id, name, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * Shared by the invitation, banner and FTUE instruction text lookups.
   */
  public static Object findRequiredTextView(View source, int id, String name, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(source, id, name, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * Used only for the rematch container view.
   */
  public static Object findRequiredFrameLayout(View source, int id, String name, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(source, id, name, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * The one wrapper returning View. The constructor uses it for every binding that attaches a
   * listener or is stored untyped.
   */
  public static View findRequiredView(View source, int id, String name) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // The disabled branch builds a new plain View from SafeDK's application context, detached from
    // source. The constructor's instanceof checks then skip the TextView and AdapterView listeners
    // for it.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // ButterKnife throws IllegalStateException with name in the message when no view with id
    // exists under source.
    View view = Utils.findRequiredView(source, id, name);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
