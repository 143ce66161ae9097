/*
 * Wires a SecurityMenuDialogView's widget fields and button click handlers to views in its layout,
 * and clears them again on unbind. The constructor finds each view by resource id. It goes through
 * static wrappers that run ButterKnife's lookup and cast helpers behind SafeDK's enable check and
 * timing. It then stores the results in the target's fields and attaches debouncing click
 * listeners that call the target's handler methods. The five clickable views are also kept in this
 * binding's own fields, so unbind can detach their listeners after nulling the target's fields. A
 * binding can be unbound once; a second call throws.
 */
package com.meldelix.words2.securitymenu.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class SecurityMenuDialogView_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields get filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SecurityMenuDialogView target;

  /**
   * This field and the four below hold the views that carry click listeners, so unbind can remove
   * them later; the cancel button has no field on the target, so cancelView is its only reference
   * here.
   */
  private View clearConversationView;

  private View reportUserView;

  private View blockUserView;

  private View muteUserView;

  private View cancelView;

  @UiThread
  public SecurityMenuDialogView_ViewBinding(SecurityMenuDialogView target) {
    // The lookup root is the dialog window's whole view tree, so the dialog's content view must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityMenuDialogView_ViewBinding(final SecurityMenuDialogView target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View, so the same reference can
    // both be cast into the typed field and receive the listener.
    View view;
    // Required lookups fail with a message built from the "who" string when the id is absent, so
    // that string only serves error reporting.
    target.mLayout = (ViewGroup) safedkFindRequiredViewGroup(source, R.id.security_menu_dialog_container, "field 'mLayout'", ViewGroup.class);
    target.mMessageTextView = (TextView) safedkFindRequiredTextView(source, R.id.textview_security_menu_dialog_message, "field 'mMessageTextView'", TextView.class);
    // Fetched with plain findViewById and no wrapper, so a layout without this divider leaves the
    // field null instead of failing.
    target.mClearConversationDivider = source.findViewById(R.id.divider_clear_conversation);
    view = safedkFindRequiredView(source, R.id.button_security_menu_dialog_clear_conversation, "field 'mClearConversation' and method 'onClearConversationSelected'");
    target.mClearConversation = (Button) safedkCastButton(view, R.id.button_security_menu_dialog_clear_conversation, "field 'mClearConversation'", Button.class);
    clearConversationView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until its posted re-enable runs
    // on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearConversationSelected();
      }
    });
    view = safedkFindRequiredView(source, R.id.button_security_menu_dialog_report, "field 'mReportUser' and method 'onReportUserSelected'");
    target.mReportUser = (Button) safedkCastButton(view, R.id.button_security_menu_dialog_report, "field 'mReportUser'", Button.class);
    reportUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportUserSelected();
      }
    });
    view = safedkFindRequiredView(source, R.id.button_security_menu_dialog_block, "field 'mBlockUser' and method 'onBlockUserSelected'");
    target.mBlockUser = (Button) safedkCastButton(view, R.id.button_security_menu_dialog_block, "field 'mBlockUser'", Button.class);
    blockUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlockUserSelected();
      }
    });
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.mProgress = safedkFindRequiredView(source, R.id.security_menu_dialog_progress, "field 'mProgress'");
    // Optional lookup: if the layout has no such container the field stays null rather than
    // failing, so users of mMuteUserContainer must allow for null.
    target.mMuteUserContainer = (LinearLayout) safedkFindOptionalLinearLayout(source, R.id.button_container_security_menu_dialog_mute, "field 'mMuteUserContainer'", LinearLayout.class);
    view = safedkFindRequiredView(source, R.id.button_security_menu_dialog_mute, "method 'onMuteUserSelected'");
    target.mMuteUser = (Button) safedkCastButton(view, R.id.button_security_menu_dialog_mute, "field 'mMuteUser'", Button.class);
    muteUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMuteUserSelected();
      }
    });
    // The cancel button gets a listener but no target field, so it is reachable only through
    // cancelView.
    view = safedkFindRequiredView(source, R.id.button_security_menu_dialog_cancel, "method 'onNegativeButtonPressed'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativeButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before any clearing, so a second unbind
    // sees null and throws instead of clearing twice.
    SecurityMenuDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mMessageTextView = null;
    target.mClearConversationDivider = null;
    target.mClearConversation = null;
    target.mReportUser = null;
    target.mBlockUser = null;
    target.mProgress = null;
    target.mMuteUserContainer = null;
    target.mMuteUser = null;

    // Each anonymous listener captures target, so removing the listeners drops the views'
    // references to the dialog.
    clearConversationView.setOnClickListener(null);
    clearConversationView = null;
    reportUserView.setOnClickListener(null);
    reportUserView = null;
    blockUserView.setOnClickListener(null);
    blockUserView = null;
    muteUserView.setOnClickListener(null);
    muteUserView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }

  // The SafeDK wrappers below only call into ButterKnife when its SDK is enabled,
  // timing each call; otherwise they hand back an empty placeholder.

  public static Object safedkCastButton(View source, int id, String who, Class cls) {
    // Logs the wrapped call first; startMeasure and stopMeasure then bracket only the ButterKnife
    // call, so the timing excludes the enable check.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // castView casts a view that was already found to cls and fails, naming the field via "who",
    // when the type does not match.
    Object result = Utils.castView(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindOptionalLinearLayout(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // findOptionalViewAsType returns null for a missing id, and the constructor stores that null
    // unchanged.
    Object result = Utils.findOptionalViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredViewGroup(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Finds and casts in one step, unlike the Button path, which finds with safedkFindRequiredView
    // and then casts separately.
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same ButterKnife call as safedkFindRequiredViewGroup; only the placeholder type differs when
    // the SDK is disabled.
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static View safedkFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Unlike the typed wrappers, this fallback is a new View built on SafeDK's application
      // context and attached to no layout.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View result = Utils.findRequiredView(source, id, who);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return result;
  }
}
