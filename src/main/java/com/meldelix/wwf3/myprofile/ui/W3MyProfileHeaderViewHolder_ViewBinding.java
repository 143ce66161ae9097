/*
 * Connects W3MyProfileHeaderViewHolder to its layout. The constructor looks up the profile
 * section, settings and help views inside source, stores the profile section in the holder's
 * field, and attaches debouncing click listeners that call the holder's three click methods.
 * unbind reverses all of this and may run only once. The two static helpers wrap ButterKnife's
 * view lookup and cast in SafeDK timing, bracketing each call with startMeasure and stopMeasure.
 * When SafeDK reports the butterknife SDK as disabled, they return placeholder objects instead.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.view.View;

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
import com.meldelix.wwf3.R;

public class W3MyProfileHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a second unbind is detected.
   */
  private W3MyProfileHeaderViewHolder target;

  /**
   * The three listener views are kept only so that unbind can remove their listeners.
   */
  private View profileView;

  private View settingsView;

  private View helpView;

  @UiThread
  public W3MyProfileHeaderViewHolder_ViewBinding(final W3MyProfileHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    // Each description string names the field and method bound to that id; ButterKnife's Utils
    // puts it in the error message when a required view is missing or has the wrong type.
    view = findRequiredViewMeasured(source, R.id.section_entry_your_profile, "field 'mSectionEntryYourProfile' and method 'onProfileClicked'");
    target.mSectionEntryYourProfile = (SectionEntryYourProfile) castViewMeasured(view, R.id.section_entry_your_profile, "field 'mSectionEntryYourProfile'", SectionEntryYourProfile.class);
    profileView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so taps in quick succession reach onProfileClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileClicked();
      }
    });
    // The settings and help buttons are looked up only to attach click listeners; no field on the
    // holder receives them.
    view = findRequiredViewMeasured(source, R.id.settings_button, "method 'onSettingsClicked'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsClicked();
      }
    });
    view = findRequiredViewMeasured(source, R.id.help_button, "method 'onHelpClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3MyProfileHeaderViewHolder target = this.target;
    // The target is copied into a local and the field is set to null first, so a second unbind
    // throws IllegalStateException instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionEntryYourProfile = null;

    // Removing the listeners drops the references that the anonymous classes hold back to the
    // holder.
    profileView.setOnClickListener(null);
    profileView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }

  /** Wraps Utils.castView with SafeDK timing; yields an empty object when the SDK is disabled. */
  public static Object castViewMeasured(View view, int id, String description, Class<?> cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // On the disabled path no timing is recorded and Utils.castView is not called; the placeholder
    // object is created through DexBridge.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (SectionEntryYourProfile) DexBridge.generateEmptyObject("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;");
    }
    // startMeasure and stopMeasure bracket only the ButterKnife call, and the same signature
    // string is used as the key in both.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /** Wraps Utils.findRequiredView with SafeDK timing; yields a blank view when the SDK is disabled. */
  public static View findRequiredViewMeasured(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // On the disabled path the caller gets a new empty View built on the application context,
      // with no children and not attached to source.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, description);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
