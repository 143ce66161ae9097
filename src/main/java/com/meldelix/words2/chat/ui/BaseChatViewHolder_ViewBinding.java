/*
 * Wires BaseChatViewHolder's three views and their click handlers from an inflated item view, and
 * undoes that in unbind. The constructor looks up each view by id, casts it into the holder's
 * field, keeps the raw view in a field of its own, and attaches listeners that call back into the
 * holder; unbind clears those fields and listeners. Every lookup and cast goes through the static
 * helpers at the bottom, which time the ButterKnife call with StartTimeStats and substitute empty
 * views when DexBridge reports "butterknife" disabled.
 */
package com.meldelix.words2.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class BaseChatViewHolder_ViewBinding implements Unbinder {
  private BaseChatViewHolder target;

  /**
   * Kept so unbind can remove the listeners set on it.
   */
  private View messageView;

  private View imageView;

  private View gameStampView;

  @UiThread
  public BaseChatViewHolder_ViewBinding(final BaseChatViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string goes into ButterKnife's error message if the id is absent from
    // source.
    view = findRequiredView(source, R.id.chat_view_list_item_message, "field 'mMessage', method 'onChatItemClicked', and method 'onChatItemLongClicked'");
    target.mMessage = (TextView) castTextView(view, R.id.chat_view_list_item_message, "field 'mMessage'", TextView.class);
    messageView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier one has been
    // handled, so a double tap reaches the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatItemClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Returns the holder's result, which BaseChatViewHolder always sets to true, so the long
        // press is consumed and no click follows it.
        return target.onChatItemLongClicked();
      }
    });
    // The image view gets the same handlers as the message view, so tapping either part of a
    // message reaches the presenter the same way.
    view = findRequiredView(source, R.id.chat_view_list_item_image, "field 'mImage', method 'onChatItemClicked', and method 'onChatItemLongClicked'");
    target.mImage = (ImageView) castImageView(view, R.id.chat_view_list_item_image, "field 'mImage'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatItemClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onChatItemLongClicked();
      }
    });
    view = findRequiredView(source, R.id.chat_section_entry_gamestamp, "field 'mGameStamp' and method 'onChatGameStampClicked'");
    target.mGameStamp = (TextView) castTextView(view, R.id.chat_section_entry_gamestamp, "field 'mGameStamp'", TextView.class);
    gameStampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatGameStampClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseChatViewHolder target = this.target;
    // A second unbind fails here, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;
    target.mImage = null;
    target.mGameStamp = null;

    // The anonymous listeners capture the holder, so clearing them lets it be collected once these
    // views outlive it.
    messageView.setOnClickListener(null);
    messageView.setOnLongClickListener(null);
    messageView = null;
    imageView.setOnClickListener(null);
    imageView.setOnLongClickListener(null);
    imageView = null;
    gameStampView.setOnClickListener(null);
    gameStampView = null;
  }

  // Tracked ButterKnife cast; yields an empty TextView when ButterKnife is disabled
  public static Object castTextView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When disabled, an empty TextView is returned in place of the source's view.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Throws if the view is not of type cls, naming the field given in who.
    Object result = Utils.castView(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Tracked ButterKnife cast; yields an empty ImageView when ButterKnife is disabled
  public static Object castImageView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Tracked ButterKnife lookup; yields a new empty View when ButterKnife is disabled
  public static View findRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Returns a detached View built from the application context, so the constructor's listeners
      // attach to a view that is never on screen.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
