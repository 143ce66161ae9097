/*
 * Wires a W2FriendsListFragment to its inflated layout. The constructor looks up each required
 * view under the given root, stores it in a fragment field, and attaches listeners that forward to
 * fragment methods: a text watcher on the search box, and debounced click listeners on the cancel,
 * search and header back views. Every lookup and cast goes through a static wrapper. When
 * DexBridge reports the butterknife SDK disabled, the wrapper returns an object built by
 * DexBridge, or a bare View, without calling ButterKnife. Otherwise it times the ButterKnife call
 * with StartTimeStats. The views that got listeners are kept in fields so unbind can detach those
 * listeners, null the fragment's fields, and reject a second call.
 */
package com.meldelix.words2.friendslist.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

/**
 * Holds the listener registrations made in the constructor; call unbind once when the fragment's
 * views go away so the fragment stops receiving callbacks from them.
 */
public class W2FriendsListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that it was
   * already called.
   */
  private W2FriendsListFragment target;

  /**
   * Kept with the watcher below so unbind removes that same TextWatcher instance from that same
   * view; removal matches by instance, so a newly built watcher would not detach the old one.
   */
  private View searchEditTextView;

  private TextWatcher searchEditTextWatcher;

  /**
   * This field and the two below are kept only so unbind can clear the click listeners set on
   * them.
   */
  private View searchCancelButtonView;

  private View searchButtonView;

  private View headerBackButtonView;

  /**
   * Must run on the UI thread. Each required lookup goes through ButterKnife, which throws if the
   * id is missing or the view has the wrong type, so the layout must contain every id used here
   * except tab_dropshadow.
   */
  @UiThread
  public W2FriendsListFragment_ViewBinding(final W2FriendsListFragment target, View source) {
    this.target = target;

    View view;
    target.mHeader = (HeaderWithBack) safedkFindRequiredHeaderWithBack(source, R.id.header_friends_list, "field 'mHeader'", HeaderWithBack.class);
    target.mSearchLayout = (ViewGroup) safedkFindRequiredViewGroup(source, R.id.framelayout_search, "field 'mSearchLayout'", ViewGroup.class);
    // The description names both the field and the method so ButterKnife's error, if the view is
    // missing, points at both uses.
    view = safedkFindRequiredView(source, R.id.edittext_headerbar_search, "field 'mSearchEditText' and method 'onSearchTextChanged'");
    // Casts the view found above rather than looking it up again, so the field and the watcher
    // share one instance.
    target.mSearchEditText = (EditText) safedkCastViewAsEditText(view, R.id.edittext_headerbar_search, "field 'mSearchEditText'", EditText.class);
    searchEditTextView = view;
    // Only onTextChanged forwards, passing the full current text; the before and after callbacks
    // do nothing.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onSearchTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    // EditText is a TextView, so the check passes after a real lookup; unbind uses the same check
    // when removing the watcher.
    if (view instanceof TextView) ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    view = safedkFindRequiredView(source, R.id.button_search_header_cancel, "field 'mSearchCancelButton' and method 'onCancelClicked'");
    target.mSearchCancelButton = (TextView) safedkCastViewAsTextView(view, R.id.button_search_header_cancel, "field 'mSearchCancelButton'", TextView.class);
    searchCancelButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so
    // a double tap runs onCancelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    // No cast is made, so the field accepts whatever view type has this id.
    view = safedkFindRequiredView(source, R.id.image_search, "field 'mSearchButton' and method 'onSearchClicked'");
    target.mSearchButton = view;
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.mViewPager = (ViewPager) safedkFindRequiredViewPager(source, R.id.friends_list_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSlidingTabLayout = (SlidingTabLayout) safedkFindRequiredSlidingTabLayout(source, R.id.friends_list_pager_title_strip, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    // Plain findViewById rather than a required lookup, so a layout without tab_dropshadow leaves
    // the field null instead of throwing.
    target.mTabDropShadow = source.findViewById(R.id.tab_dropshadow);
    // Bound only for its click; no fragment field receives this view.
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
    W2FriendsListFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of touching the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mSearchLayout = null;
    target.mSearchEditText = null;
    target.mSearchCancelButton = null;
    target.mSearchButton = null;
    target.mViewPager = null;
    target.mSlidingTabLayout = null;
    target.mTabDropShadow = null;

    // Removing the same watcher instance stops onSearchTextChanged calls after unbinding.
    if (searchEditTextView instanceof TextView) ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditTextView = null;
    // These views came from required lookups, so they are non-null unless unbind already ran,
    // which the check above rules out.
    searchCancelButtonView.setOnClickListener(null);
    searchCancelButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    headerBackButtonView.setOnClickListener(null);
    headerBackButtonView = null;
  }

  // SafeDK wrappers around ButterKnife calls: return an empty stand-in when the SDK is disabled,
  // otherwise delegate to ButterKnife while measuring the call.

  public static Object safedkCastViewAsEditText(View p0, int p1, String p2, Class p3) {
    // Logs the intercepted call, then either skips ButterKnife when the SDK is disabled or
    // brackets Utils.castView between startMeasure and stopMeasure and returns its result. For
    // example, with the SDK enabled, casting the found search box returns that same EditText.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (EditText) DexBridge.generateEmptyObject("Landroid/widget/EditText;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.castView(p0, p1, p2, p3);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Same flow as the EditText cast wrapper; only the type of the object built in the disabled
   * branch differs.
   */
  public static Object safedkCastViewAsTextView(View p0, int p1, String p2, Class p3) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.castView(p0, p1, p2, p3);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Wraps Utils.findRequiredViewAsType, which both finds and type-checks the view; the disabled
   * branch builds a HeaderWithBack through DexBridge.
   */
  public static Object safedkFindRequiredHeaderWithBack(View p0, int p1, String p2, Class p3) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (HeaderWithBack) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/header/HeaderWithBack;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(p0, p1, p2, p3);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Same find-and-check flow as the header wrapper, producing a ViewGroup when the SDK is
   * disabled.
   */
  public static Object safedkFindRequiredViewGroup(View p0, int p1, String p2, Class p3) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(p0, p1, p2, p3);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Same find-and-check flow, producing a SlidingTabLayout when the SDK is disabled.
   */
  public static Object safedkFindRequiredSlidingTabLayout(View p0, int p1, String p2, Class p3) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (SlidingTabLayout) DexBridge.generateEmptyObject("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(p0, p1, p2, p3);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Same find-and-check flow, producing a ViewPager when the SDK is disabled.
   */
  public static Object safedkFindRequiredViewPager(View p0, int p1, String p2, Class p3) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewPager) DexBridge.generateEmptyObject("Landroidx/viewpager/widget/ViewPager;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(p0, p1, p2, p3);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * In the disabled branch this builds a new View from SafeDK's application context, which is not
   * part of the fragment's layout, so listeners attached to it are not reachable from the screen.
   */
  public static View safedkFindRequiredView(View p0, int p1, String p2) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(p0, p1, p2);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
