/*
 * Connects a ProfileEnabledLanguageViewHolder to its views. It fills the flags container field,
 * installs a click listener on the languages container that calls the holder's onLanguagesClicked,
 * and reads the flag padding dimension into the holder. unbind nulls the container field and
 * removes the listener from the view it remembered. The static helpers log each lookup and either
 * time it through Butter Knife or, when that library is reported disabled, return an empty
 * ViewGroup or a new plain View.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.Context;
import android.content.res.Resources;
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
import com.meldelix.wwf2.free.R;

public class ProfileEnabledLanguageViewHolder_ViewBinding implements Unbinder {
  private ProfileEnabledLanguageViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener from the same view it was set on.
   */
  private View languagesContainer;

  @UiThread
  public ProfileEnabledLanguageViewHolder_ViewBinding(final ProfileEnabledLanguageViewHolder target, View source) {
    this.target = target;

    target.mEnabledFlagsContainer = (ViewGroup) findRequiredViewGroupAsType(source, R.id.profile_enabled_flags_container, "field 'mEnabledFlagsContainer'", ViewGroup.class);
    View view;
    // The clicked view is looked up but not stored in the holder. The who string names the handler
    // method in Butter Knife's error for a missing id.
    view = findRequiredView(source, R.id.stats_enabled_languages_container, "method 'onLanguagesClicked'");
    languagesContainer = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before it re-enables
    // itself, so a quick double tap calls onLanguagesClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguagesClicked();
      }
    });
    Context context = source.getContext();
    Resources resources = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels. For example, 4dp at density
    // 1.5 gives 6 px of right padding per flag.
    target.mFlagPaddingRight = resources.getDimensionPixelSize(R.dimen.profile_enabled_language_flag_padding);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileEnabledLanguageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnabledFlagsContainer = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the unbound holder.
    languagesContainer.setOnClickListener(null);
    languagesContainer = null;
  }

  // Falls back to an empty ViewGroup when the butterknife SDK is disabled
  public static Object findRequiredViewGroupAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Falls back to a plain View when the butterknife SDK is disabled
  public static View findRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // This View is built on the application context and is not attached under source. Taps on
      // the real row therefore reach no listener.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
