/*
 * Connects a TheirProfileHeaderViewHolder to its inflated layout. The constructor looks up the
 * header container, the profile entry and the create button, stores them in the holder, and puts a
 * debounced click listener on the button that calls the holder's onCreateGameClicked. unbind()
 * reverses this by nulling the holder's fields and detaching the listener, and it can run only
 * once. Each lookup helper logs the call and checks DexBridge for the butterknife SDK. If the SDK
 * is enabled it times the Butter Knife lookup with StartTimeStats; otherwise it returns a fallback
 * object.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.wwf2.free.R;

public class TheirProfileHeaderViewHolder_ViewBinding implements Unbinder {
  private TheirProfileHeaderViewHolder target;

  /**
   * Kept separately so unbind() can still reach the button to remove its listener after the
   * holder's field is cleared.
   */
  private View createButtonView;

  @UiThread
  public TheirProfileHeaderViewHolder_ViewBinding(final TheirProfileHeaderViewHolder target,
      View source) {
    this.target = target;

    target.mHeaderLayout = (ViewGroup) findRequiredViewGroupMeasured(source, R.id.their_profile_header_container, "field 'mHeaderLayout'", ViewGroup.class);
    target.mProfileEntry = (SectionEntryYourProfile) findRequiredProfileEntryMeasured(source, R.id.section_entry_their_profile, "field 'mProfileEntry'", SectionEntryYourProfile.class);
    // The create button is fetched as a plain View, so no cast or type check is applied to it.
    View view = findRequiredViewMeasured(source, R.id.button_their_profile_section_create, "field 'mCreateButton' and method 'onCreateGameClicked'");
    target.mCreateButton = view;
    createButtonView = view;
    // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive in quick
    // succession, so a fast double tap reaches onCreateGameClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter, not the field, so it still reaches the holder
        // after unbind() clears the field. Detaching the listener in unbind() is what stops it.
        target.onCreateGameClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TheirProfileHeaderViewHolder target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLayout = null;
    target.mProfileEntry = null;
    target.mCreateButton = null;

    // createButtonView is set only in the constructor, so this relies on the constructor having
    // run.
    createButtonView.setOnClickListener(null);
    createButtonView = null;
  }

  // Falls back to an empty placeholder view when the SDK is disabled.
  public static Object findRequiredViewGroupMeasured(View source, int id, String description,
      Class cls) {
    // Logged on every call, before the SDK check.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Disabled path: returns an empty ViewGroup from DexBridge.generateEmptyObject, without
      // touching source or timing anything.
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // With the SDK enabled, this throws if the id is missing or the view is not a ViewGroup.
    Object view = Utils.findRequiredViewAsType(source, id, description, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // Falls back to an empty placeholder view when the SDK is disabled.
  public static Object findRequiredProfileEntryMeasured(View source, int id, String description,
      Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (SectionEntryYourProfile) DexBridge.generateEmptyObject("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Throws if the id is missing or the view is not a SectionEntryYourProfile.
    Object view = Utils.findRequiredViewAsType(source, id, description, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // Falls back to a new blank view when the SDK is disabled.
  public static View findRequiredViewMeasured(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Disabled path: builds a new View from the application context. It is not part of source,
      // so the listener the constructor attaches lands on this View.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // Untyped required lookup: it throws only when the id is missing.
    View view = Utils.findRequiredView(source, id, description);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
