/*
 * Binds the friends list layout to the fragment: the constructor looks up each view by id, assigns
 * the fragment's view fields, and attaches listeners that call the fragment's click and text
 * handlers. Views that carry listeners are also kept here so unbind can detach exactly those
 * listeners and drop every reference it set. Each lookup or cast goes through a static helper that
 * times the ButterKnife Utils call with StartTimeStats and, when the butterknife SDK is disabled,
 * returns a placeholder instead of touching the layout.
 */
package com.meldelix.wwf3.friendslist.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.meldelix.wwf3.R;

public class W3FriendsListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first, so a second unbind throws
   * instead of clearing fields twice.
   */
  private W3FriendsListFragment target;

  /**
   * Kept with the watcher because unbind clears the fragment's mSearchEditText before removing the
   * watcher and must remove this exact instance.
   */
  private View searchEditTextView;

  private TextWatcher searchEditTextWatcher;

  /**
   * These three hold the click targets so unbind can clear their listeners; the back button has no
   * fragment field, so its field here is the only reference.
   */
  private View searchCancelButtonView;

  private View searchButtonView;

  private View headerBackButtonView;

  @UiThread
  public W3FriendsListFragment_ViewBinding(final W3FriendsListFragment target, View source) {
    this.target = target;

    target.mHeader = (HeaderWithBack) safedkFindHeaderWithBackAsType(source, R.id.header_friends_list, "field 'mHeader'", HeaderWithBack.class);
    target.mSearchLayout = (ViewGroup) safedkFindViewGroupAsType(source, R.id.framelayout_search, "field 'mSearchLayout'", ViewGroup.class);
    View view;
    view = safedkFindRequiredView(source, R.id.edittext_headerbar_search, "field 'mSearchEditText' and method 'onSearchTextChanged'");
    // The EditText is first found as a plain View so the same object can take the watcher below,
    // then cast for the field.
    target.mSearchEditText = (EditText) safedkCastViewAsEditText(view, R.id.edittext_headerbar_search, "field 'mSearchEditText'", EditText.class);
    searchEditTextView = view;
    // Forwards only onTextChanged; it runs alongside the fragment's own TextWatcher added in
    // onCreateView, so each edit reaches both onSearchTextChanged and the fragment's
    // onTextChanged.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    // With the SDK disabled the lookup returns a plain View, which fails this check, so no watcher
    // is added.
    if (view instanceof TextView) ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    view = safedkFindRequiredView(source, R.id.button_search_header_cancel, "field 'mSearchCancelButton' and method 'onCancelClicked'");
    target.mSearchCancelButton = view;
    searchCancelButtonView = view;
    // ButterKnife's debouncing listener ignores a click while an earlier click from any debouncing
    // listener still waits for its posted re-enable, so a quick double tap calls onCancelClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = safedkFindRequiredView(source, R.id.image_search, "field 'mSearchButton' and method 'onSearchClicked'");
    target.mSearchButton = (ImageView) safedkCastViewAsImageView(view, R.id.image_search, "field 'mSearchButton'", ImageView.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    // Plain findViewById: a layout without this id leaves mTabDropShadow null instead of throwing,
    // matching its @Nullable field.
    target.mTabDropShadow = source.findViewById(R.id.tab_dropshadow);
    target.mFriendsRecyclerView = (RecyclerView) safedkFindRecyclerViewAsType(source, R.id.friends_list_recycler, "field 'mFriendsRecyclerView'", RecyclerView.class);
    view = safedkFindRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    headerBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3FriendsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mSearchLayout = null;
    target.mSearchEditText = null;
    target.mSearchCancelButton = null;
    target.mSearchButton = null;
    target.mTabDropShadow = null;
    target.mFriendsRecyclerView = null;

    // Uses the saved view because target.mSearchEditText was just cleared; the instanceof check
    // mirrors the one used when adding.
    if (searchEditTextView instanceof TextView) ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditTextView = null;
    // Listeners are cleared before the references are dropped, so these views no longer call into
    // the fragment even if they outlive this binding.
    searchCancelButtonView.setOnClickListener(null);
    searchCancelButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    headerBackButtonView.setOnClickListener(null);
    headerBackButtonView = null;
  }

  // The helpers below wrap ButterKnife's Utils with SafeDK logging and timing,
  // returning placeholder views when the SDK is disabled.
  public static Object safedkCastViewAsEditText(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // No lookup happens on this path: the placeholder comes from DexBridge and the incoming view
      // is ignored.
      return (EditText) DexBridge.generateEmptyObject("Landroid/widget/EditText;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // startMeasure and stopMeasure bracket only the Utils call with the same method key, so the
    // log line and the enabled check are not timed.
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same pattern with an ImageView placeholder; castView only checks the type of a view that was
   * already found.
   */
  public static Object safedkCastViewAsImageView(View view, int id, String who, Class cls) {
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

  /**
   * findRequiredViewAsType looks up and casts in one call; it is used for the views that get no
   * listener.
   */
  public static Object safedkFindRecyclerViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindHeaderWithBackAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (HeaderWithBack) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/header/HeaderWithBack;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindViewGroupAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static View safedkFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is a new, unattached View on SafeDK's application context, so listeners
      // set on it never fire from user input and it fails the TextView check in the constructor.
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
