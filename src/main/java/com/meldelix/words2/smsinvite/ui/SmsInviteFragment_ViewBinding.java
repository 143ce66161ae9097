/*
 * Binds views of a SmsInviteFragment layout to its fields and wires two listeners, then undoes all
 * of it in unbind. The constructor finds each required view by id under the root view, casts it
 * and stores it on the target. The search field gets a TextWatcher that forwards text to
 * onSearchTextChanged, and the cancel view gets a debounced click listener that calls
 * onSearchCancelClicked. Every lookup goes through a static wrapper that logs the call and checks
 * with DexBridge whether the butterknife SDK is enabled. If it is, the wrapper times the real
 * Butter Knife call; if not, it returns an object built by DexBridge instead.
 */
package com.meldelix.words2.smsinvite.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.meldelix.words2.common.header.HeaderWithBackSmall;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.wwf2.free.R;

public class SmsInviteFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private SmsInviteFragment target;

  /**
   * Kept alongside searchTextWatcher so unbind removes the same watcher from the same view it was
   * added to.
   */
  private View searchTextView;

  private TextWatcher searchTextWatcher;

  private View searchCancelView;

  @UiThread
  public SmsInviteFragment_ViewBinding(final SmsInviteFragment target, View source) {
    this.target = target;

    // When the SDK is enabled, Butter Knife's required lookups throw if the id is absent under
    // source, and the string names the field in that error.
    target.mRecyclerView = (RecyclerView) safedk_Utils_findRequiredViewAsType_RecyclerView(source, R.id.sms_invite_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingSpinner = (Words2ProgressView) safedk_Utils_findRequiredViewAsType_Words2ProgressView(source, R.id.sms_list_loading, "field 'mLoadingSpinner'", Words2ProgressView.class);
    // Cast to the fragment's nested Button type, unlike the cancel view below, which uses
    // android.widget.Button.
    target.mSendButton = (SmsInviteFragment.Button) safedk_Utils_findRequiredViewAsType_SmsInviteFragmentButton(source, R.id.sms_invite_send, "field 'mSendButton'", SmsInviteFragment.Button.class);
    target.mNoContactView = safedk_Utils_findRequiredView(source, R.id.sms_invite_no_contacts, "field 'mNoContactView'");
    target.mHeader = (HeaderWithBackSmall) safedk_Utils_findRequiredViewAsType_HeaderWithBackSmall(source, R.id.sms_invite_header, "field 'mHeader'", HeaderWithBackSmall.class);
    View view;
    // Fetched once as a plain View and then cast, because the one view backs both the mSearchText
    // field and the text listener; the description names both for the error message.
    view = safedk_Utils_findRequiredView(source, R.id.sms_search, "field 'mSearchText' and method 'onSearchTextChanged'");
    target.mSearchText = (EditText) safedk_Utils_castView_EditText(view, R.id.sms_search, "field 'mSearchText'", EditText.class);
    searchTextView = view;
    // Only onTextChanged forwards anything, passing the text as it now stands; the other two
    // callbacks are empty, so the fragment is told once per edit.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    // When findRequiredView returned a bare View because the SDK is disabled, this check skips the
    // watcher instead of throwing a ClassCastException.
    if (view instanceof TextView) ((TextView) view).addTextChangedListener(searchTextWatcher);
    view = safedk_Utils_findRequiredView(source, R.id.sms_search_cancel, "field 'mSearchCancelButton' and method 'onSearchCancelClicked'");
    target.mSearchCancelButton = (Button) safedk_Utils_castView_Button(view, R.id.sms_search_cancel, "field 'mSearchCancelButton'", Button.class);
    searchCancelView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onSearchCancelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling this.target first makes a repeated unbind fail with
    // IllegalStateException.
    SmsInviteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingSpinner = null;
    target.mSendButton = null;
    target.mNoContactView = null;
    target.mHeader = null;
    target.mSearchText = null;
    target.mSearchCancelButton = null;

    // Uses the same instanceof check as the add, so a view that never got the watcher is skipped.
    if (searchTextView instanceof TextView) ((TextView) searchTextView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchTextView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }

  /**
   * Wraps Utils.findRequiredViewAsType. It logs the call, and if DexBridge reports butterknife
   * disabled it returns DexBridge.generateEmptyObject for RecyclerView without any lookup;
   * otherwise it brackets the real lookup with startMeasure and stopMeasure and returns the
   * result.
   */
  public static Object safedk_Utils_findRequiredViewAsType_RecyclerView(View source, int id, String fieldName, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (RecyclerView)DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object returnedObject = Utils.findRequiredViewAsType(source, id, fieldName, type);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return returnedObject;
  }

  /**
   * Same as the RecyclerView wrapper, with a HeaderWithBackSmall object for the disabled case.
   */
  public static Object safedk_Utils_findRequiredViewAsType_HeaderWithBackSmall(View source, int id, String fieldName, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (HeaderWithBackSmall)DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/header/HeaderWithBackSmall;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object returnedObject = Utils.findRequiredViewAsType(source, id, fieldName, type);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return returnedObject;
  }

  /**
   * Same pattern, returning a Words2ProgressView object when the SDK is disabled.
   */
  public static Object safedk_Utils_findRequiredViewAsType_Words2ProgressView(View source, int id, String fieldName, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (Words2ProgressView)DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Words2ProgressView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object returnedObject = Utils.findRequiredViewAsType(source, id, fieldName, type);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return returnedObject;
  }

  /**
   * Same pattern, returning an object of the fragment's nested Button type when the SDK is
   * disabled.
   */
  public static Object safedk_Utils_findRequiredViewAsType_SmsInviteFragmentButton(View source, int id, String fieldName, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (SmsInviteFragment.Button)DexBridge.generateEmptyObject("Lcom/meldelix/words2/smsinvite/ui/SmsInviteFragment$Button;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object returnedObject = Utils.findRequiredViewAsType(source, id, fieldName, type);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return returnedObject;
  }

  /**
   * When disabled, returns a new View on the SafeDK application context; it is not a TextView, so
   * the constructor attaches no text watcher, though the click listener is still set on it.
   */
  public static View safedk_Utils_findRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) return new View(SafeDK.getInstance().getApplicationContext());
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View returnedObject = Utils.findRequiredView(source, id, who);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return returnedObject;
  }

  /**
   * Wraps Utils.castView, which casts a view already found. When disabled it returns a DexBridge
   * EditText rather than the view passed in, so mSearchText and searchTextView can differ.
   */
  public static Object safedk_Utils_castView_EditText(View source, int id, String fieldName, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (EditText)DexBridge.generateEmptyObject("Landroid/widget/EditText;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object returnedObject = Utils.castView(source, id, fieldName, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return returnedObject;
  }

  /**
   * Same as the EditText wrapper, returning a Button from DexBridge when the SDK is disabled.
   */
  public static Object safedk_Utils_castView_Button(View source, int id, String fieldName, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (Button)DexBridge.generateEmptyObject("Landroid/widget/Button;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object returnedObject = Utils.castView(source, id, fieldName, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return returnedObject;
  }
}
