/*
 * Wires MyProfileHeaderViewHolder to its views. The constructor looks up the profile section,
 * settings button and help button in the source view and stores the profile section in the
 * holder's field. It then gives each of the three views a debouncing click listener that calls the
 * holder's matching handler. Each lookup and cast goes through the two static helpers below, which
 * time the Butter Knife call when the "butterknife" check passes. unbind reverses this wiring and
 * can run only once.
 */
package com.meldelix.words2.myprofile.ui;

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
import com.meldelix.wwf2.free.R;

public class MyProfileHeaderViewHolder_ViewBinding implements Unbinder {
  private MyProfileHeaderViewHolder target;

  /**
   * The three view fields are kept only so unbind can remove the listeners it set.
   */
  private View profileView;

  private View settingsButtonView;

  private View helpButtonView;

  @UiThread
  public MyProfileHeaderViewHolder_ViewBinding(final MyProfileHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife puts the description string into the exception it throws when the id is not
    // found in the source view.
    view = findRequiredViewMeasured(source, R.id.section_entry_your_profile, "field 'mSectionEntryYourProfile' and method 'onProfileClicked'");
    target.mSectionEntryYourProfile = (SectionEntryYourProfile) castViewMeasured(view, R.id.section_entry_your_profile, "field 'mSectionEntryYourProfile'", SectionEntryYourProfile.class);
    profileView = view;
    // The debouncing listener ignores a second click that comes before the first has been handled,
    // so a quick double tap calls onProfileClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClicked();
      }
    });
    view = findRequiredViewMeasured(source, R.id.settings_button, "method 'onSettingsClicked'");
    settingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
    view = findRequiredViewMeasured(source, R.id.help_button, "method 'onHelpClicked'");
    helpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfileHeaderViewHolder target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionEntryYourProfile = null;

    // Removing each listener drops the anonymous class that holds target, so the views stop
    // referencing the holder.
    profileView.setOnClickListener(null);
    profileView = null;
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
    helpButtonView.setOnClickListener(null);
    helpButtonView = null;
  }

  // Measured castView; yields an empty placeholder object when the SDK is disabled
  public static Object castViewMeasured(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When the check fails, Butter Knife is not called and a generated empty
    // SectionEntryYourProfile is returned in place of the cast view.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (SectionEntryYourProfile) DexBridge.generateEmptyObject("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;");
    }
    // The timing brackets only the Utils.castView call, not the logging or the SDK check.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(source, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Measured findRequiredView; yields a new empty view when the SDK is disabled
  public static View findRequiredViewMeasured(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // When the check fails, a new View on the application context comes back, so the constructor
    // sets its listeners on a view that is not in the layout.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
