/*
 * Binds the views of one find-more-games list cell onto a FindMoreGamesCellViewHolder, and clears
 * them again on unbind. The constructor looks up each required child by resource id through static
 * wrappers. When the "butterknife" SDK flag is on, each wrapper times the ButterKnife Utils lookup
 * with StartTimeStats; when it is off, the wrapper returns a placeholder object without searching
 * the layout. The constructor also wires the checkbox's checked-change event to the holder's
 * onCheckChanged and the call-to-action click to onCTAClicked. The checkbox and CTA views are kept
 * so that unbind can detach those listeners; unbind works once, and a second call throws.
 */
package com.meldelix.words2.reactdialog.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class FindMoreGamesCellViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FindMoreGamesCellViewHolder holder;
  /**
   * Kept only so unbind can remove the checked-change listener from the same view it was set on.
   */
  private View checkBoxView;
  /**
   * Kept only so unbind can remove the click listener set on the CTA.
   */
  private View ctaView;

  @UiThread
  public FindMoreGamesCellViewHolder_ViewBinding(final FindMoreGamesCellViewHolder holder, View view) {
    this.holder = holder;
    holder.mContainer = safedkFindRequiredView(view, R.id.find_more_games_cell_container, "field 'mContainer'");
    holder.mAvatarView = (AvatarView) safedkFindRequiredAvatarView(view, R.id.find_more_games_cell_avatar, "field 'mAvatarView'", AvatarView.class);
    holder.mTextViewTitle = (TextView) safedkFindRequiredTextView(view, R.id.find_more_games_cell_title, "field 'mTextViewTitle'", TextView.class);
    holder.mTextViewDescription = (TextView) safedkFindRequiredTextView(view, R.id.find_more_games_cell_description, "field 'mTextViewDescription'", TextView.class);
    // The checkbox is found once as a plain View and cast in a separate step, so one object both
    // fills mCheckBox and carries the listener below.
    View checkBoxFound = safedkFindRequiredView(view, R.id.find_more_games_cell_checkbox, "field 'mCheckBox' and method 'onCheckChanged'");
    holder.mCheckBox = (CheckBox) safedkCastViewToCheckBox(checkBoxFound, R.id.find_more_games_cell_checkbox, "field 'mCheckBox'", CheckBox.class);
    checkBoxView = checkBoxFound;
    ((CompoundButton) checkBoxFound).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the new checked state is forwarded; the CompoundButton argument is dropped.
        holder.onCheckChanged(isChecked);
      }
    });
    View ctaFound = safedkFindRequiredView(view, R.id.find_more_games_cell_cta, "field 'mCTA' and method 'onCTAClicked'");
    holder.mCTA = ctaFound;
    ctaView = ctaFound;
    // DebouncingOnClickListener drops any click that arrives before its reset, posted to the main
    // thread, has run, so rapid taps lead to a single onCTAClicked.
    ctaFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        holder.onCTAClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMoreGamesCellViewHolder holder = this.holder;
    // A second unbind finds holder already null and throws instead of clearing the fields twice.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so any later unbind fails at the
    // check above.
    this.holder = null;
    holder.mContainer = null;
    holder.mAvatarView = null;
    holder.mTextViewTitle = null;
    holder.mTextViewDescription = null;
    holder.mCheckBox = null;
    holder.mCTA = null;
    ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
    checkBoxView = null;
    // Each listener is detached before its view reference is cleared, so the views no longer call
    // back into a holder whose fields are now null.
    ctaView.setOnClickListener(null);
    ctaView = null;
  }

  // SafeDK-measured wrapper; yields an empty CheckBox when the SDK is disabled.
  public static Object safedkCastViewToCheckBox(View source, int id, String who, Class cls) {
    // The log line is written before the flag check, so it appears whether or not the cast runs.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // With the flag off, source is ignored and a DexBridge placeholder CheckBox is returned,
    // whatever cls is.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (CheckBox) DexBridge.generateEmptyObject("Landroid/widget/CheckBox;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Utils.castView casts source to cls and raises an error naming who and the id when the type
    // does not match.
    Object result = Utils.castView(source, id, who, cls);
    // Reached only when castView returns normally; it closes the measure opened with the same
    // signature above.
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-measured wrapper; yields an empty TextView when the SDK is disabled.
  public static Object safedkFindRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is always a TextView, regardless of the cls argument.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Searches the source hierarchy for id, then casts the result to cls; a missing view raises an
    // error that includes who.
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-measured wrapper; yields an empty AvatarView when the SDK is disabled.
  public static Object safedkFindRequiredAvatarView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The same scheme as the TextView wrapper; only the placeholder type differs.
      return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The same Utils call as the TextView wrapper, timed under the same signature.
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-measured wrapper; yields a plain View when the SDK is disabled.
  public static View safedkFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The fallback is a new View that is not attached to anything, built on the application
      // context held by SafeDK.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // Utils.findRequiredView returns the view without a type cast and raises an error naming who
    // when id is not found.
    View found = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return found;
  }
}
